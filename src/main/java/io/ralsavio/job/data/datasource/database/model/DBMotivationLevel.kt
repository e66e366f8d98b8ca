package io.ralsavio.job.data.datasource.database.model

/**
 * Keys for a level and its min and max bounds.
 */
const val TABLE_MOTIVATION_LEVEL = "motivation_level"
const val TABLE_MOTIVATION_LEVEL_LEVEL = "motivation_level_level"
const val TABLE_MOTIVATION_LEVEL_MAX = "motivation_level_max"
const val TABLE_MOTIVATION_LEVEL_MIN = "motivation_level_min"
