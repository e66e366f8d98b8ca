/*
 * Zero-pads numbers to at least two digits, so 7 becomes "07" while 123 stays "123".
 */
package io.ralsavio.job.utils.extension

const val FORMAT_2_NUMBER = "%02d"
fun Int.format2Number(): String {
    return String.format(FORMAT_2_NUMBER, this)
}

fun Long.format2Number(): String {
    return String.format(FORMAT_2_NUMBER, this)
}
