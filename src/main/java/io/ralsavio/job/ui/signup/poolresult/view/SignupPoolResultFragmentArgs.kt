/*
 * Holds the two optional navigation arguments of the pool-result screen and converts them to and
 * from a Bundle or a SavedStateHandle under fixed string keys. The to-methods write both keys. The
 * from-methods read them back and fall back to null and false when a key is absent, so a round
 * trip gives an equal instance. The key strings must match exactly in both directions, or the
 * values are silently dropped and replaced by the defaults.
 */
package io.ralsavio.job.ui.signup.poolresult.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignupPoolResultFragmentArgs(
  val argSubStatus: String? = null,
  val argForceShowPoolOpenScreen: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("arg_sub_status", this.argSubStatus)
    result.putBoolean("arg_force_show_pool_open_screen", this.argForceShowPoolOpenScreen)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("arg_sub_status", this.argSubStatus)
    result.set("arg_force_show_pool_open_screen", this.argForceShowPoolOpenScreen)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignupPoolResultFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = SignupPoolResultFragmentArgs::class.java.classLoader
      val __argSubStatus : String?
      if (bundle.containsKey("arg_sub_status")) {
        __argSubStatus = bundle.getString("arg_sub_status")
      } else {
        __argSubStatus = null
      }
      val __argForceShowPoolOpenScreen : Boolean
      // A missing key gives false, the same as the constructor default.
      if (bundle.containsKey("arg_force_show_pool_open_screen")) {
        __argForceShowPoolOpenScreen = bundle.getBoolean("arg_force_show_pool_open_screen")
      } else {
        __argForceShowPoolOpenScreen = false
      }
      return SignupPoolResultFragmentArgs(__argSubStatus, __argForceShowPoolOpenScreen)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SignupPoolResultFragmentArgs {
      val __argSubStatus : String?
      if (savedStateHandle.contains("arg_sub_status")) {
        __argSubStatus = savedStateHandle["arg_sub_status"]
      } else {
        __argSubStatus = null
      }
      // Declared nullable because the handle lookup can return null, which is checked just below.
      val __argForceShowPoolOpenScreen : Boolean?
      if (savedStateHandle.contains("arg_force_show_pool_open_screen")) {
        __argForceShowPoolOpenScreen = savedStateHandle["arg_force_show_pool_open_screen"]
        // A key that is present but mapped to null is rejected here, while the String argument
        // accepts null.
        if (__argForceShowPoolOpenScreen == null) {
          throw IllegalArgumentException("Argument \"arg_force_show_pool_open_screen\" of type boolean does not support null values")
        }
      } else {
        __argForceShowPoolOpenScreen = false
      }
      return SignupPoolResultFragmentArgs(__argSubStatus, __argForceShowPoolOpenScreen)
    }
  }
}
