/*
 * String constants naming five skill property kinds, from transport to language.
 */
package io.ralsavio.job.domain.entity

const val PROPERTY_TRANSPORT = "transport"

const val PROPERTY_DEGREE = "degree"

const val PROPERTY_SOFTWARE = "software"

const val PROPERTY_MATERIAL = "material"

const val PROPERTY_LANGUAGE = "language"
