/*
 * Carries one search outcome: the query, the matching schools, and any failure.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.school.presenter

import io.ralsavio.job.domain.entity.HardSkillSchoolResult

data class ResultData(
        val throwable: Throwable? = null,
        val query: String,
        val results: List<HardSkillSchoolResult>
)
