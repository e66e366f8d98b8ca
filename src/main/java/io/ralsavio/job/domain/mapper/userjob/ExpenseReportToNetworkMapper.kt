/*
 * Builds the upload body for one expense. It reads the receipt picture, Base64-encodes it together
 * with its file name, and wraps it with the amount and type as the only item in the report's list.
 */
package io.ralsavio.job.domain.mapper.userjob

import android.util.Base64

import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkExpenseReport
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkExpenseReportItem
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkReceipt
import io.ralsavio.job.domain.entity.ExpenseReport
import io.ralsavio.job.domain.mapper.Mapper

class ExpenseReportToNetworkMapper : Mapper<ExpenseReport, NetworkExpenseReport> {
    override fun map(input: ExpenseReport, vararg params: String): NetworkExpenseReport {
        // The whole picture is read into memory, and nothing here catches a read failure, so it
        // reaches the caller. Base64.DEFAULT also inserts line breaks into the encoded text.
        val file = input.pictureFile.readBytes()
        val receipt = NetworkReceipt(
            fileName = input.pictureFile.name,
            file = Base64.encodeToString(file, Base64.DEFAULT)
        )
        return NetworkExpenseReport(
            listOf(
                NetworkExpenseReportItem(
                    amount = input.amount,
                    type = input.type,
                    receipt = receipt
                )
            )
        )
    }
}
