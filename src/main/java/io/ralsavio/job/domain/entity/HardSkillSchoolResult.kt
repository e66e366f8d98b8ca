/*
 * School entry with a name, city and optional address id; every field has a default, so the class
 * can be built with no arguments.
 */
package io.ralsavio.job.domain.entity

data class HardSkillSchoolResult(
    val addressId: String? = null,
    val name: String = "",
    val city: String = ""
)
