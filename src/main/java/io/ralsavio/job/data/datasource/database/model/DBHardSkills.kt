/*
 * Declares the column names for the hard_skills table and a Room entity that stores one row of
 * skill lists. There are seven categories, and each has a list of DBHardSkill and an integer
 * minimum-select count in its own named column. Every constructor argument has a default, so an
 * empty instance can be built.
 */
package io.ralsavio.job.data.datasource.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Const area
 */
const val TABLE_HARD_SKILLS = "hard_skills"
/**
 * These strings are the stored column names, so renaming one changes the table schema.
 */
const val TABLE_HARD_SKILLS_ID = "id"
/**
 * List columns have no ColumnInfo, so Room names them after the property, which matches these
 * values.
 */
const val TABLE_HARD_SKILLS_SCHOOL = "school"
const val TABLE_HARD_SKILLS_SCHOOL_MINIMUM_SELECT = "school_minimum_select"
const val TABLE_HARD_SKILLS_LANGUAGE = "language"
const val TABLE_HARD_SKILLS_LANGUAGE_MINIMUM_SELECT = "language_minimum_select"
const val TABLE_HARD_SKILLS_DEGREE = "degree"
const val TABLE_HARD_SKILLS_DEGREE_MINIMUM_SELECT = "degree_minimum_select"
const val TABLE_HARD_SKILLS_SOFTWARE = "software"
const val TABLE_HARD_SKILLS_SOFTWARE_MINIMUM_SELECT = "software_minimum_select"
const val TABLE_HARD_SKILLS_TRANSPORT = "transport"
const val TABLE_HARD_SKILLS_TRANSPORT_MINIMUM_SELECT = "transport_minimum_select"
const val TABLE_HARD_SKILLS_MATERIAL = "material"
const val TABLE_HARD_SKILLS_MATERIAL_MINIMUM_SELECT = "material_minimum_select"
const val TABLE_HARD_SKILLS_EXPERIENCE = "experience"
/**
 * This is the exact column name used for experienceMinimumSelect in the stored table.
 */
const val TABLE_HARD_SKILLS_EXPERIENCE_MINIMUM_SELECT = "experienceminimum_select"

@Entity(tableName = TABLE_HARD_SKILLS)
class DBHardSkills(
    @PrimaryKey var id: Int = 0,
    val school: List<DBHardSkill> = listOf(),
    @ColumnInfo(name = TABLE_HARD_SKILLS_SCHOOL_MINIMUM_SELECT) val schoolMinimumSelect: Int = 0,
    val language: List<DBHardSkill> = listOf(),
    @ColumnInfo(name = TABLE_HARD_SKILLS_LANGUAGE_MINIMUM_SELECT) val languageMinimumSelect: Int = 0,
    val degree: List<DBHardSkill> = listOf(),
    @ColumnInfo(name = TABLE_HARD_SKILLS_DEGREE_MINIMUM_SELECT) val degreeMinimumSelect: Int = 0,
    val software: List<DBHardSkill> = listOf(),
    @ColumnInfo(name = TABLE_HARD_SKILLS_SOFTWARE_MINIMUM_SELECT) val softwareMinimumSelect: Int = 0,
    val transport: List<DBHardSkill> = listOf(),
    @ColumnInfo(name = TABLE_HARD_SKILLS_TRANSPORT_MINIMUM_SELECT) val transportMinimumSelect: Int = 0,
    val material: List<DBHardSkill> = listOf(),
    @ColumnInfo(name = TABLE_HARD_SKILLS_MATERIAL_MINIMUM_SELECT) val materialMinimumSelect: Int = 0,
    val experience: List<DBHardSkill> = listOf(),
    @ColumnInfo(name = TABLE_HARD_SKILLS_EXPERIENCE_MINIMUM_SELECT) val experienceMinimumSelect: Int = 0,
)
