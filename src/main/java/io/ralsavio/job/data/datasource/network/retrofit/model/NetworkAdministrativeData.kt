/*
 * Holds administrative identity and document details read from JSON. Each property is a nullable
 * String whose JSON key is set by its @Json name.
 */
package io.ralsavio.job.data.datasource.network.retrofit.model

import com.squareup.moshi.Json

/**
 * Dates and paper types stay as raw strings, and nothing here parses or checks them.
 */
data class NetworkAdministrativeData(
    @Json(name = "siret") val siret: String?,
    @Json(name = "siret_proof_picture") val siretProofPicture: String?,
    @Json(name = "pending_student_card_picture") val pendingStudentCardPicture: String?,
    @Json(name = "pending_student_card_picture_verso") val pendingStudentCardPictureVerso: String?,
    @Json(name = "pending_identity_picture") val pendingIdentityPicture: String?,
    @Json(name = "pending_identity_picture_verso") val pendingIdentityPictureVerso: String?,
    @Json(name = "nationality") val nationality: String?,
    @Json(name = "paper_type") val paperType: String?,
    @Json(name = "paper_expiration_date") val paperExpirationDate: String?,
)
