/*
 * Holds the settings object read from the server; every property is nullable, so an absent or null
 * key leaves that property null and does not fail the read.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each Json name maps a snake_case key to a property, e.g. contact_email to contactEmail.
 */
@JsonClass(generateAdapter = true)
data class NetworkSettings(
    @Json(name = "can_switch_pause") val canSwitchPause: Boolean?,
    @Json(name = "subscribe_insurance_url") val subscribeInsuranceUrl: String?,
    @Json(name = "help_find_siret_url") val helpSiretUrl: String?,
    @Json(name = "help_micro_entrepreneur_url") val helpMicroUrl: String?,
    @Json(name = "contact_email") val contactEmail: String?,
    @Json(name = "contact_phone_number") val contactPhoneNumber: String?,
    @Json(name = "quit_reason_items") val quitReasonItems: List<NetworkQuitReasonItem>?,
    @Json(name = "links") val links: List<NetworkLink>?,
    @Json(name = "edition_links") val editionLinks: List<NetworkEditionLink>?
)
