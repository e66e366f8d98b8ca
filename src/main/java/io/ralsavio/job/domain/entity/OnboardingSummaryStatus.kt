/*
 * Holds the string values matched against OnboardingSummary.status; the helpers look for EMPTY.
 */
package io.ralsavio.job.domain.entity

enum class OnboardingSummaryStatus(val status: String) {
    EMPTY("empty"),
    FILLED("filled"),
}
