/*
 * Holds phone length limits, prefix and regex constants, the supported regions, and two helpers:
 * one adds a tel: prefix, the other checks a number's length and its prefix for the user's
 * country. The validation functions in this package import these constants.
 */
package io.ralsavio.job.utils

import timber.log.Timber

object PhoneNumberUtils {
    private const val PHONE_LENGTH_ZERO = 10
    private const val PHONE_LENGTH_PLUS = 12
    private const val PREFIX_TEL = "tel:"
    const val FRENCH_PHONE_REGEX = "^(33|0)(6|7)\\d{8}$"
    /**
     * Allows 32 or a leading 0, then 4 and eight digits, for example 0412345678; a "+" is not
     * accepted.
     */
    const val BELGIUM_PHONE_REGEX = "^(32|0)4\\d{8}$" //country code can by replace by the international one
    const val PHONE_VALID_06 = "06"
    const val PHONE_VALID_07 = "07"
    const val PHONE_VALID_33 = "+33"
    const val PHONE_VALID_32 = "+32"
    const val PHONE_VALID_04 = "04"
    const val PHONE_DIGITS = "0123456789+"

    /**
     * The order sets the order in which isPhoneNumberValidWithDefineList tries regions, France
     * before Belgium.
     */
    val phoneNumberRegion: List<String> = arrayListOf(
            "FR", // French
            "BE", // Belgium
    )


    fun getFormattedPhone(phone: String): String{
        // The prefix is added only once, so "tel:0612345678" comes back unchanged.
        return if (!phone.startsWith(PREFIX_TEL)) PREFIX_TEL + phone else phone
    }

    fun isPhoneValid(phone: String): Boolean {
        Timber.d("isPhoneValid")
        // Expected length follows the first character: "+33612345678" must be 12 characters and
        // "0612345678" must be 10. The prefix check then uses the session user's country.
        val size =  if(phone.startsWith("+")) PHONE_LENGTH_PLUS else PHONE_LENGTH_ZERO
        return phone.length == size && phone.isPhoneNumberValid()
    }

}
