/*
 * One onboarding step: type, label, url and a completed flag that starts false.
 */
package io.ralsavio.job.data.datasource.database.model

class DBFlowStepOnboardingStep(
    var type: String = "",
    var completed: Boolean = false,
    var label: String = "",
    var url: String = ""
)
