/*
 * Collects the app's deep link URI strings as compile-time constants, so that annotations such as
 * @DeepLink in DeeplinkIntents can reference them.
 */
package io.ralsavio.job.module.deeplink

object DeepLinkConstant {

    const val REQUEST_DEEPLINK = 900
    const val BASE_DEEPLINK_USER_JOB = "ralsavio://user_job/"
    /**
     * The {id} segment uses DeepLinkDispatch's syntax for a path parameter and is not matched
     * literally.
     */
    const val DEEPLINK_USER_JOB_QUIZ = "ralsavio://user_job/{id}/quiz"
    const val DEEPLINK_PROFILE_HARDSKILLS = "ralsavio://hardskills"
    const val DEEPLINK_PROFILE_BALANCE = "ralsavio://balance"
    const val DEEPLINK_PROFILE = "ralsavio://profile"
    const val DEEPLINK_SCHEME = "ralsavio://"
    const val DEEPLINK_PROFILE_CUSTOMER_FEEDBACK = "ralsavio://customers_feedback"
    const val DEEPLINK_PROFILE_PICTURE = "ralsavio://interstitial/profile_picture"
    const val DEEPLINK_LIFE_INSURANCE = "ralsavio://interstitial/life_insurance"
    const val DEEPLINK_IDENTITY_CARD = "ralsavio://interstitial/identity_card"
    const val DEEPLINK_SIRET = "ralsavio://interstitial/siret"


}
