/*
 * Treats a coordinate at exactly 0.0, 0.0 as unset.
 */
@file:JvmName("CoordinateKt")

package io.ralsavio.job.domain.entity

fun Coordinate.isValid() : Boolean{
    return latitude != 0.0 || longitude != 0.0
}

fun List<Coordinate>.areValid(): Boolean {
    return all { it.isValid() }
}
