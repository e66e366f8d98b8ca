/*
 * Interstitial screen content. Every text field defaults to empty and id to zero, while actions
 * has no default and must be passed, possibly as null.
 */
package io.ralsavio.job.data.datasource.database.model

import org.json.JSONObject

class DBFlowStepInterstitialContent(
    var id: Int = 0,
    var type: String = "",
    var level: String = "",
    var helpUrl: String = "",
    var helpLabel: String = "",
    var header: String = "",
    var title: String = "",
    var image: String = "",
    var subtitle: String = "",
    var body: String = "",
    var actions: List<DBFlowStepInterstitialAction>?,
    var tracking: JSONObject = JSONObject()
)
