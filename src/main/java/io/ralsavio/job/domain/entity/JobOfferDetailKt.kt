/*
 * Returns the first additional description whose title equals the required-profile key, or null if
 * none matches.
 */
@file:JvmName("JobOfferDetailKt")

package io.ralsavio.job.domain.entity

val JobOfferDetail.tagForHardSkills: AdditionalDescription?
        get() {
            additionalDescriptions.forEach {
                if (it.title == "job_detail_info_required_profile_title") return it
            }
            return null
        }
