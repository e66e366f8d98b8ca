/*
 * Phone validators as String extensions, exposed to Java as PhoneNumberUtilsKt. One checks
 * prefixes against the session user's country, one uses the FR/BE regexes with no user, one uses
 * the Android PHONE pattern and one uses libphonenumber over the listed regions. They differ in
 * strictness. The country-based check only looks at the start of the string.
 */
@file:JvmName("PhoneNumberUtilsKt")

package io.ralsavio.job.utils

import android.util.Patterns
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.utils.PhoneNumberUtils.BELGIUM_PHONE_REGEX
import io.ralsavio.job.utils.PhoneNumberUtils.FRENCH_PHONE_REGEX
import io.ralsavio.job.utils.PhoneNumberUtils.PHONE_VALID_04
import io.ralsavio.job.utils.PhoneNumberUtils.PHONE_VALID_06
import io.ralsavio.job.utils.PhoneNumberUtils.PHONE_VALID_07
import io.ralsavio.job.utils.PhoneNumberUtils.PHONE_VALID_32
import io.ralsavio.job.utils.PhoneNumberUtils.PHONE_VALID_33
import timber.log.Timber

/**
 * Returns false when there is no current user or the country is neither FR nor BE. For FR, "0712"
 * passes on its prefix alone, since length is not checked here.
 */
fun String.isPhoneNumberValid(): Boolean{
    val currentUser = StudentSession.currentUser
    return ( (currentUser?.countryCode == "FR" && isStartFrenchMobilePhone())
            || (StudentSession.currentUser?.countryCode == "BE" && isStartBelgianMobilePhone()))
}

fun String.isPhoneNumberValidWithoutNationality(): Boolean {
    // Each call compiles the two patterns again; "33612345678" matches the French one.
    return matches((FRENCH_PHONE_REGEX).toRegex()) ||
            matches((BELGIUM_PHONE_REGEX).toRegex())
}

fun String.isStartFrenchMobilePhone(): Boolean{
    return startsWith(PHONE_VALID_06)
            || startsWith(PHONE_VALID_07)
            || startsWith(PHONE_VALID_33)
}

fun String.isStartBelgianMobilePhone(): Boolean{
    return startsWith(PHONE_VALID_32)
            || startsWith(PHONE_VALID_04)
}

/**
 * Null or empty input gives false before the pattern is used.
 */
fun CharSequence?.isValidPhoneNumber(): Boolean =
        !isNullOrEmpty() && Patterns.PHONE.matcher(this).matches()



fun String.isPhoneNumberValidWithDefineList(): Boolean {
    Timber.d("isPhoneNumberValidWithDefineList - phone = $this")

    val phoneUtil = PhoneNumberUtil.getInstance()

    // Tries each region in turn and returns on the first valid parse. A parse error is logged and
    // the next region is tried; false means no region accepted the number.
    for (regionCode in PhoneNumberUtils.phoneNumberRegion) {
        try {
            val isValid = phoneUtil.isValidNumber(phoneUtil.parse(this, regionCode))
            if (isValid || phoneUtil.isValidNumber(phoneUtil.parse(this, regionCode))) {
                return true
            }
        } catch (e: NumberParseException) {
            Timber.e("isPhoneNumberValidWithDefineList - $e")
        }
    }

    return false
}
