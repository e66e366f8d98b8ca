package io.ralsavio.job.data.datasource.database.model

/**
 * Holder for one interstitial action: title, action, target and an external-target flag.
 */
class DBFlowStepInterstitialAction(
    var title: String = "",
    var action: String = "",
    var target: String = "",
    var externalTarget: Boolean = false
)
