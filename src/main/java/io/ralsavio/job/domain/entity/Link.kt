/*
 * Holds a set of optional link strings read from a JSON object, one property per snake_case key.
 * Moshi builds the parser for it, and each @Json name fixes which key fills which property. Every
 * property is a nullable String, so a key that is missing or set to null gives null instead of
 * failing the whole object.
 */
package io.ralsavio.job.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
    @Json(name = "help_intercom")
    val helpIntercom: String?,
    @Json(name = "help_intercom_student")
    val helpIntercomStudent: String?,
    @Json(name = "help_intercom_enterprise")
    val helpIntercomEnterprise: String?,
    @Json(name = "help_intercom_micro_legal_status")
    val helpIntercomMicroLegalStatus: String?,
    @Json(name = "help_intercom_micro_subscription")
    val helpIntercomMicroSubscription: String?,
    @Json(name = "help_intercom_siret_find")
    val helpIntercomSiretFind: String?,
    @Json(name = "help_intercom_siret_hidden")
    val helpIntercomSiretHidden: String?,
    @Json(name = "help_intercom_contract")
    val helpIntercomContract: String?,
    @Json(name = "help_intercom_insurance")
    val helpIntercomInsurance: String?,
    @Json(name = "help_intercom_declaration")
    val helpIntercomDeclaration: String?,
    @Json(name = "help_intercom_unsubscribe")
    val helpIntercomUnsubscribe: String?,
    @Json(name = "help_intercom_prepare_mission")
    val helpIntercomPrepareMission: String?,
    @Json(name = "help_intercom_cookie")
    val helpIntercomCookie: String?,
    @Json(name = "help_intercom_location")
    val helpIntercomLocation: String?,
    @Json(name = "help_intercom_payment")
    val helpIntercomPayment: String?,
    @Json(name = "help_intercom_pool_creation")
    val helpIntercomPoolCreation: String?,
    @Json(name = "help_intercom_transfer")
    val helpIntercomTransfer: String?,
    @Json(name = "help_intercom_decla_hours")
    val helpIntercomDeclaHours: String?,
    @Json(name = "help_chatbot")
    val helpChatbot: String?,
)
