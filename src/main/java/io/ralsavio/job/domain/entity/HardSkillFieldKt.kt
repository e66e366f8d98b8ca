/*
 * String constants for two field validation types and two special field identifiers.
 */
package io.ralsavio.job.domain.entity

const val VALIDATION_TYPE_DOWNLOAD_FILE = "download_file"

const val VALIDATION_TYPE_SWORN_STATEMENT = "sworn_statement"

const val UNKNOWN_FIELD = "-1"

const val UNKNOWN_FIELD_CHILDREN = "-2"
