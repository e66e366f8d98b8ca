/*
 * Lists summary types, each tied to the string that getIndexOfType matches against
 * OnboardingSummary.type.
 */
package io.ralsavio.job.domain.entity

enum class OnboardingSummaryType(val type: String) {
    PROFILE_PICTURE("profile_picture"),
    SIRET("siret"),
    IDENTITY_CARD("identity_card"),
    STUDENT_CARD("student_card"),
    CONTRACT("contract"),
    CONTRACT_INSURANCE("contract_insurance"),
    INSURANCE("insurance"),
}
