/*
 * Holds the one required navigation argument of the full screen picture screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key arg_from_onboarding. Both readers throw
 * IllegalArgumentException when the key is missing instead of falling back to a default value.
 */
package io.ralsavio.job.ui.profile.modal.picture.fullscreen.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FullScreenProfilePictureFragmentArgs(
  public val argFromOnboarding: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("arg_from_onboarding", this.argFromOnboarding)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("arg_from_onboarding", this.argFromOnboarding)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FullScreenProfilePictureFragmentArgs {
      bundle.setClassLoader(FullScreenProfilePictureFragmentArgs::class.java.classLoader)
      val argFromOnboarding : Boolean
      // The key is checked first because getBoolean returns false for a missing key, which would
      // hide the missing required argument.
      if (bundle.containsKey("arg_from_onboarding")) {
        argFromOnboarding = bundle.getBoolean("arg_from_onboarding")
      } else {
        throw IllegalArgumentException("Required argument \"arg_from_onboarding\" is missing and does not have an android:defaultValue")
      }
      return FullScreenProfilePictureFragmentArgs(argFromOnboarding)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FullScreenProfilePictureFragmentArgs {
      val argFromOnboarding : Boolean?
      if (savedStateHandle.contains("arg_from_onboarding")) {
        argFromOnboarding = savedStateHandle["arg_from_onboarding"]
        // A key that is present but holds null is rejected as well, because the non-null Boolean
        // field cannot store it.
        if (argFromOnboarding == null) {
          throw IllegalArgumentException("Argument \"arg_from_onboarding\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_from_onboarding\" is missing and does not have an android:defaultValue")
      }
      return FullScreenProfilePictureFragmentArgs(argFromOnboarding)
    }
  }
}
