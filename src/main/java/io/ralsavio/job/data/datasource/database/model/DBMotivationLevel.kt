/*
 * Room table of motivation levels, keyed by level number, where each row holds an integer min and
 * max.
 */
package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val TABLE_MOTIVATION_LEVEL = "motivation_level"
const val TABLE_MOTIVATION_LEVEL_LEVEL = "motivation_level_level"
const val TABLE_MOTIVATION_LEVEL_MAX = "motivation_level_max"
const val TABLE_MOTIVATION_LEVEL_MIN = "motivation_level_min"

/**
 * None of the fields has a default, so callers must pass all three; level is supplied rather than
 * generated, and columns map by name regardless of argument order.
 */
@Entity(tableName = TABLE_MOTIVATION_LEVEL)
class DBMotivationLevel(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = TABLE_MOTIVATION_LEVEL_LEVEL) var level: Int,
    @ColumnInfo(name = TABLE_MOTIVATION_LEVEL_MIN) var min: Int,
    @ColumnInfo(name = TABLE_MOTIVATION_LEVEL_MAX) var max: Int
)
