/*
 * Builds phone input mask listeners, picking the mask by whether the number starts with "+" and by
 * the session user's country code. "BE" selects the Belgian patterns. Any other code, or no
 * current user, falls back to the French ones. Each call returns a new listener.
 */
package io.ralsavio.job.utils

import com.santalu.maskara.Mask
import com.santalu.maskara.MaskChangedListener
import io.ralsavio.job.data.session.StudentSession
import timber.log.Timber

object MaskChangedListenerUtils {

    private const val PHONE_MASK_ZERO_FR = "## ## ## ## ##"
    private const val PHONE_MASK_ZERO_BE = "#### ## ## ##"
    private const val PHONE_MASK_PLUS_FR = "+## # ## ## ## ##"
    private const val PHONE_MASK_PLUS_BE = "+## ### ## ## ##"

    /**
     * Always uses the French national pattern and ignores the user's country.
     */
    fun getMaskChangedListenerWithoutNationality(): MaskChangedListener{
        Timber.d("getMaskChangedListenerWithoutNationality")
        return MaskChangedListener(
            Mask(PHONE_MASK_ZERO_FR)
        )
    }

    fun getMaskChangedListener(phone: String): MaskChangedListener {
        Timber.d("getMaskChangedListener")
        // For example "+32..." takes the plus branch and "04..." the zero branch; the country code
        // then picks FR or BE spacing.
        return if(phone.startsWith("+")){
            MaskChangedListener(
                Mask(getPhoneMaskPlus())
            )
        }else{
            MaskChangedListener(
                Mask(getPhoneMaskZero())
            )
        }
    }

    /**
     * A null current user gives the French pattern, like any non-"BE" country.
     */
    private fun getPhoneMaskZero(): String{
        Timber.d("getPhoneMaskZero")
        val currentUser= StudentSession.currentUser

        return if (currentUser?.countryCode == "BE") {
            PHONE_MASK_ZERO_BE
        } else PHONE_MASK_ZERO_FR

    }

    private fun getPhoneMaskPlus(): String{
        Timber.d("getPhoneMaskPlus")

        val currentUser= StudentSession.currentUser

        return if (currentUser?.countryCode == "BE") {
            PHONE_MASK_PLUS_BE
        } else PHONE_MASK_PLUS_FR
    }
}
