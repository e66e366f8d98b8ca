package io.ralsavio.job.data.datasource.database.model

/**
 * onboardingSteps and interstitialContent have no defaults, so both must be passed, even as null.
 */
class DBUserFlowStep(
    var id: String = "",

    var userId: Int = 0,

    var type: String = "",

    var completed: Boolean = false,

    var url: String = "",

    var onboardingSteps: List<DBFlowStepOnboardingStep>?,

    var interstitialContent: DBFlowStepInterstitialContent?
)
