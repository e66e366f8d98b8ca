package io.ralsavio.job.data.datasource.network.retrofit.model

/**
 * These are compared as exact, case-sensitive text against the raw type string.
 */
const val TYPE_SOFTWARE = "software"

const val TYPE_LANGUAGE = "language"

const val TYPE_DEGREE = "degree"

const val TYPE_MATERIAL = "material"

const val TYPE_SCHOOL = "school"

const val TYPE_TRANSPORT = "transport"

const val TYPE_EXPERIENCE = "experience"
