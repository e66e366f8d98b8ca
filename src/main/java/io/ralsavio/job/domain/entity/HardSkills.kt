/*
 * Seven skill categories, each a HardSkill list paired with its own MinimumSelect integer.
 */
package io.ralsavio.job.domain.entity

/**
 * As a data class, equality and copy cover all fourteen properties.
 */
data class HardSkills(
    val school: List<HardSkill>,
    val schoolMinimumSelect: Int,
    val language: List<HardSkill>,
    val languageMinimumSelect: Int,
    val degree: List<HardSkill>,
    val degreeMinimumSelect: Int,
    val software: List<HardSkill>,
    val softwareMinimumSelect: Int,
    val transport: List<HardSkill>,
    val transportMinimumSelect: Int,
    val material: List<HardSkill>,
    val materialMinimumSelect: Int,
    val experience: List<HardSkill>,
    val experienceMinimumSelect: Int
)
