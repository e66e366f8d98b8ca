/*
 * Maps each job offer type to a snake_case string code. The code for TYPE_HOME_OFFICE, "at_home",
 * differs from the constant's name.
 */
package io.ralsavio.job.domain.entity

enum class JobOfferType(val type: String) {
    TYPE_BRIEFING("briefing"),
    TYPE_FAKE("fake"),
    TYPE_HOME_OFFICE("at_home"),
    TYPE_FLEXIBLE_HOURS("flexible_hours"),
    TYPE_FLEXIBLE_PLACES("flexible_places"),
    TYPE_REPORTING_HOURS("reporting_hours"),
    TYPE_POOL_CREATION("pool_creation"),
    TYPE_STUDENT_HOURS_DECLARATION("student_hours_declaration")
}
