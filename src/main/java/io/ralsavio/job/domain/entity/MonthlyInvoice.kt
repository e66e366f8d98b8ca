/*
 * Parcelable record of one month's invoice data, with an attached list of user jobs that is kept
 * out of the parcel.
 */
package io.ralsavio.job.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class MonthlyInvoice(
        val id: String,
        val date: Date?,
        val invoiceAvailableAt: Date?,
        val amount: Double = 0.0,
        val countJob: Int?,
        var invoiceList: List<String>?,
        val hasInvoice: Boolean
): Parcelable {
        /**
         * Declared outside the primary constructor, so it is left out of equals, hashCode, copy
         * and the parcel; after unparceling it is null.
         */
        @IgnoredOnParcel
        var userJobs: List<UserJob>? = null

        constructor(
                id: String,
                date: Date?,
                invoiceAvailableAt: Date?,
                amount: Double,
                countJob: Int?,
                invoiceList: List<String>?,
                hasInvoice: Boolean,
                userJobs: List<UserJob>?
        ): this(id, date, invoiceAvailableAt, amount, countJob, invoiceList, hasInvoice) {
                this.userJobs = userJobs
        }
}
