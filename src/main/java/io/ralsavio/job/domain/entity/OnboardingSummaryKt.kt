/*
 * Helpers that find summaries by comparing raw status and type strings with the enum values.
 */
@file:JvmName("OnboardingSummaryKt")

package io.ralsavio.job.domain.entity

fun OnboardingSummary.isEmpty() = status == OnboardingSummaryStatus.EMPTY.status

/**
 * Throws NoSuchElementException if no summary is empty.
 */
fun OnboardingSummaries.getFirstTypeToOpen() = onboardingSummaries.first {
    it.status == OnboardingSummaryStatus.EMPTY.status
}.type

fun OnboardingSummaries.getIndexOfFirstEmpty() = (
        onboardingSummaries.indexOfFirst {
            it.status == OnboardingSummaryStatus.EMPTY.status
        } + 1
).toString()

fun OnboardingSummaries.getIndexOfType(
    onboardingSummaryType: OnboardingSummaryType
) = (
        onboardingSummaries.indexOfFirst {
            it.type == onboardingSummaryType.type
        } + 1
).toString()
