package io.ralsavio.job.domain.entity

/**
 * Administrative documents to send: the SIRET and its proof, the student card and the identity
 * paper (uploaded pictures' URLs), the nationality and the paper's type and expiration date.
 */
data class AdministrativeData(
    val siret: String? = null,
    val urlDocument: String? = null,
    val urlAttestationRecto: String? = null,
    val urlAttestationVerso: String? = null,
    val urlCni: String? = null,
    val urlCniVerso: String? = null,
    val nationality: String? = null,
    val paperType: String? = null,
    val paperExpirationDate: String? = null,
) {
    val siretProofPicture: String? get() = urlDocument
    val pendingStudentCardPicture: String? get() = urlAttestationRecto
    val pendingStudentCardPictureVerso: String? get() = urlAttestationVerso
    val pendingIdentityPicture: String? get() = urlCni
    val pendingIdentityPictureVerso: String? get() = urlCniVerso
}
