/*
 * Holds the summary screen's required interview date and converts it to and from a Bundle or
 * SavedStateHandle under the "dateInterview" key. Unlike the schedule screen's optional link, this
 * value has no default. Reading therefore throws IllegalArgumentException instead of producing an
 * empty value.
 */
package io.ralsavio.job.ui.signup.interview.summary.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignupInterviewSummaryFragmentArgs(
    val dateInterview: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("dateInterview", this.dateInterview)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("dateInterview", this.dateInterview)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignupInterviewSummaryFragmentArgs {
            bundle.classLoader = SignupInterviewSummaryFragmentArgs::class.java.classLoader
            val __dateInterview : Long
            if (bundle.containsKey("dateInterview")) {
                // The containsKey check above decides presence, because getLong alone cannot tell
                // a missing key from a stored value.
                __dateInterview = bundle.getLong("dateInterview")
            } else {
                // A missing key is rejected, since the constructor takes a non-null Long and there
                // is no fallback.
                throw IllegalArgumentException("Required argument \"dateInterview\" is missing and does not have an android:defaultValue")
            }
            return SignupInterviewSummaryFragmentArgs(__dateInterview)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignupInterviewSummaryFragmentArgs {
            val __dateInterview : Long?
            if (savedStateHandle.contains("dateInterview")) {
                __dateInterview = savedStateHandle["dateInterview"]
                // A SavedStateHandle can hold null under a present key; that case throws with its
                // own message, separate from the missing-key case below.
                if (__dateInterview == null) {
                    throw IllegalArgumentException("Argument \"dateInterview\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dateInterview\" is missing and does not have an android:defaultValue")
            }
            return SignupInterviewSummaryFragmentArgs(__dateInterview)
        }
    }
}
