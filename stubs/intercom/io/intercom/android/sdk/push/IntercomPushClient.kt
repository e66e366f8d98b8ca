// Stand-in for the Intercom Android SDK (14.0.0 not served here): only what the app calls.
package io.intercom.android.sdk.push

import android.app.Application

/** Intercom pushes carry receiver=intercom_sdk in their data, as the SDK's own check reads. */
class IntercomPushClient {

    companion object {
        /** The last push token handed over, or null. */
        @JvmStatic
        var token: String? = null
            private set
    }

    fun sendTokenToIntercom(application: Application, token: String) {
        IntercomPushClient.token = token
    }

    fun isIntercomPush(message: Map<String, String>): Boolean = message["receiver"] == "intercom_sdk"
}
