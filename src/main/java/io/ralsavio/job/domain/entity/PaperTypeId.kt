/*
 * Lists paper type constants, each carrying a lowercase snake_case string id that spells out its
 * constant name.
 */
package io.ralsavio.job.domain.entity

enum class PaperTypeId(val id: String) {
    EU_RESIDENT_CARD("eu_resident_card"),
    EU_RESIDENT_PASSPORT("eu_resident_passport"),
    RESIDENT("resident"),
    STUDENT_VISA("student_visa"),
    SEJOUR_ENTREPRENEUR("sejour_entrepreneur"),
    SEJOUR_ETUDIANT("sejour_etudiant"),
    SEJOUR_PRIVEE("sejour_privee"),
    RECEPISSE_SEJOUR("recepisse_sejour"),
    RECEPISSE_SEJOUR_RENEW("recepisse_sejour_renew")
}
