/*
 * Carries the single onboarding flag for the brief picture screen. It converts the flag to and
 * from a Bundle or a SavedStateHandle under the key arg_from_onboarding, the same key the fragment
 * reads directly.
 */
package io.ralsavio.job.ui.profile.modal.picture.brief.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BriefProfilePictureFragmentArgs(
    val argFromOnboarding: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("arg_from_onboarding", this.argFromOnboarding)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("arg_from_onboarding", this.argFromOnboarding)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BriefProfilePictureFragmentArgs {
            // Sets the class loader before any read so the bundle can unparcel its values with
            // this class's loader.
            bundle.setClassLoader(BriefProfilePictureFragmentArgs::class.java.classLoader)
            val __argFromOnboarding : Boolean
            if (bundle.containsKey("arg_from_onboarding")) {
                __argFromOnboarding = bundle.getBoolean("arg_from_onboarding")
            } else {
                // A missing key is an error rather than a false default, unlike the fragment's own
                // read, which falls back to false.
                throw IllegalArgumentException("Required argument \"arg_from_onboarding\" is missing and does not have an android:defaultValue")
            }
            return BriefProfilePictureFragmentArgs(__argFromOnboarding)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BriefProfilePictureFragmentArgs {
            val __argFromOnboarding : Boolean?
            if (savedStateHandle.contains("arg_from_onboarding")) {
                __argFromOnboarding = savedStateHandle["arg_from_onboarding"]
                // The handle can hold null under a present key, and a null Boolean cannot become
                // the non-null field, so it is rejected.
                if (__argFromOnboarding == null) {
                    throw IllegalArgumentException("Argument \"arg_from_onboarding\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_from_onboarding\" is missing and does not have an android:defaultValue")
            }
            return BriefProfilePictureFragmentArgs(__argFromOnboarding)
        }
    }
}
