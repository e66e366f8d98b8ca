package io.ralsavio.job.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import io.ralsavio.job.R
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.utils.extension.getResourceWithGender
import timber.log.Timber
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.sign

internal object CurrencyUtils {

    /**
     * Separator and decimals are drawn at 60% of the surrounding text size.
     */
    private const val CURRENCY_PROPORTION_SIZE = 0.6f

    /**
     *Formats a given double value as a currency string with two decimal places.
     * For example, if the input is 123.456, the method returns "123.46".
     * If the input is 0.1, the method returns "0.10".
     *
     * @param balance The double value to be formatted as a currency string.
     * @return A string representation of the input value formatted as a currency with two decimal places.
     */
    fun formatCurrencyDoubleToString(balance: Double?): String {
        Timber.d("formatCurrencyDoubleToString")
        // Default locale, so the separator may be a comma; rounds half-up, and a null balance
        // prints "null".
        return String.format("%.2f", balance)
    }

    /**
     *  Formats a given double value as a currency string with a decimal point if necessary.
     *  For example, if the input is 100.00, the method returns "100". If the input is 100.50, the method returns "100.50".
     *
     * @param balance The double value to be formatted as a currency string with a decimal point if necessary.
     * @return A string representation of the input value formatted as a currency with a decimal point if necessary.
     */
    fun formatCurrencyWithDecimalManagementToString(balance: Double?): String {
        Timber.d("formatCurrencyWithDecimalManagementToString")
        // A null balance is treated as whole and prints "null".
        val decimal = if (balance != null) {
            // Kotlin % keeps the dividend's sign: -2.5 % 1 is -0.5.
            val decimalPart = balance % 1
            // Shifting a negative fraction by 1 keeps it non-zero for the check below: -0.5
            // becomes 0.5.
            if (decimalPart == 0.0 || decimalPart.sign == 1.0.sign) decimalPart else decimalPart + 1
        } else {
            0.0
        }

        // Whole values drop decimals: 100.0 gives "100", 100.5 gives "100.50", and 100.004 still
        // prints "100.00".
        return if (decimal == 0.0) {
            String.format("%.0f", balance)
        } else {
            formatCurrencyDoubleToString(balance)
        }
    }

    /**
     * Formats a given float value as a currency string with two decimal places, the decimal separator and decimal part being displayed in a smaller font.
     * For example, if the input is 123.456, the integer part "123" is followed by the separator and "46" in a smaller font.
     *
     * @param context The context of the activity or fragment from which this method is called.
     * @param balance The float value to be formatted as a currency string.
     * @return A SpannableStringBuilder object containing the formatted currency string with the decimal part displayed in a smaller font.
     */
    fun formatCurrencyToStringWithLittleDecimal(context: Context, balance: Float): SpannableStringBuilder {
        Timber.d("formatCurrencyToStringWithLittleDecimal")
        val stringCurrency = formatCurrencyDoubleToString(balance.toDouble())
        // The default locale decides whether %.2f writes '.' or ','; the split is at whichever is
        // present.
        val currencyAtomic = if (stringCurrency.contains(".")) {
            stringCurrency.indexOf(".")
        } else {
            stringCurrency.lastIndexOf(",")
        }

        val baseString = stringCurrency.substring(0, currencyAtomic)
        // The separator stays with the small part: 123.456 gives "123" and ".46".
        val smallerString = stringCurrency.substring(currencyAtomic)
        val spany = SpannableStringBuilder()
            .append(baseString)


        val sizeSpan = RelativeSizeSpan(CURRENCY_PROPORTION_SIZE)
        val start = spany.length
        // Only the text appended from the resource gets the span; the base string stays full size.
        spany.append(R.string.profile_balance_amount.getResourceWithGender(context, smallerString))
        spany.setSpan(sizeSpan, start, spany.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spany
    }

    /**
     * Appends the currency symbol and an optional space to the given string.
     * For example, if the user's currency is "USD" and shouldAddSpaceBetweenValueAndCurrency is false,
     * the method returns the input string with the "$" symbol appended to it. If shouldAddSpaceBetweenValueAndCurrency is true, a space is added between the input string and the "$" symbol.
     *
     * @param shouldAddSpaceBetweenValueAndCurrency A boolean flag indicating whether to add a space between the input string and the currency symbol (default is false).
     * @return A string containing the input string with the currency symbol appended, and a space added between the input string and the currency symbol if shouldAddSpaceBetweenValueAndCurrency is true.
     */
    fun String.addCurrencySymbol(shouldAddSpaceBetweenValueAndCurrency: Boolean = false): String {
        return StringBuilder().apply {
            append(this@addCurrencySymbol)
            if (shouldAddSpaceBetweenValueAndCurrency){
                append(" ")
            }
            // Only the country code picks the currency; a null user or code is passed as the text
            // "null".
            append(NumberFormat.getCurrencyInstance(Locale("", StudentSession.currentUser?.countryCode.toString(), "")).currency?.symbol)
        }.toString()
    }

}
