/*
 * Replaces a null float with -1f as a sentinel value.
 */
package io.ralsavio.job.utils.extension

fun Float?.fillIfItsNull(): Float {
    if (this == null) return -1f
    return this
}
