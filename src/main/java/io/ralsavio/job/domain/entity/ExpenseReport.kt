/*
 * Describes one refund claim: an amount, a type string such as the four constants below, and a
 * picture file.
 */
package io.ralsavio.job.domain.entity

import java.io.File

const val TYPE_REFUND_TRANSPORT = "refund_transport"
const val TYPE_REFUND_MEAL = "refund_meal"
const val TYPE_REFUND_MATERIAL = "refund_material"
const val TYPE_REFUND_OTHER = "refund_other"

data class ExpenseReport (
    val amount: Float,
    val type: String,
    var pictureFile: File
)
