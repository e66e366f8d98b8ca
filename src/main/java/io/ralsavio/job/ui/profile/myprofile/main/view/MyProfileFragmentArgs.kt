/*
 * Carries the profile screen's two navigation arguments, the starting tab and a deep link, and
 * converts them to and from a Bundle or a SavedStateHandle. Both directions use the keys
 * tab_selected and deepLink, which MyProfileFragment reads from its arguments. Missing keys fall
 * back to the constructor defaults of 0 and an empty string.
 */
package io.ralsavio.job.ui.profile.myprofile.main.view

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyProfileFragmentArgs(
    val tabSelected: Int = 0,
    val deepLink: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("tab_selected", this.tabSelected)
        result.putString("deepLink", this.deepLink)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("tab_selected", this.tabSelected)
        result.set("deepLink", this.deepLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyProfileFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = MyProfileFragmentArgs::class.java.classLoader
            val __tabSelected : Int
            // For example, a bundle holding only deepLink "x" yields tabSelected 0 and deepLink
            // "x".
            if (bundle.containsKey("tab_selected")) {
                __tabSelected = bundle.getInt("tab_selected")
            } else {
                __tabSelected = 0
            }
            val __deepLink : String?
            if (bundle.containsKey("deepLink")) {
                // A key that is present but maps to null throws, instead of falling back to the
                // empty default.
                __deepLink = bundle.getString("deepLink")
                if (__deepLink == null) {
                    throw IllegalArgumentException("Argument \"deepLink\" is marked as non-null but was passed a null value.")
                }
            } else {
                __deepLink = ""
            }
            return MyProfileFragmentArgs(__tabSelected, __deepLink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MyProfileFragmentArgs {
            // The tab value is read as a nullable Int, so a stored null for tab_selected also
            // throws. This differs from the Bundle path, where getInt cannot return null.
            val __tabSelected : Int?
            if (savedStateHandle.contains("tab_selected")) {
                __tabSelected = savedStateHandle["tab_selected"]
                if (__tabSelected == null) {
                    throw
                    IllegalArgumentException("Argument \"tab_selected\" of type integer does not support null values")
                }
            } else {
                __tabSelected = 0
            }
            val __deepLink : String?
            if (savedStateHandle.contains("deepLink")) {
                __deepLink = savedStateHandle["deepLink"]
                if (__deepLink == null) {
                    throw
                    IllegalArgumentException("Argument \"deepLink\" is marked as non-null but was passed a null value")
                }
            } else {
                __deepLink = ""
            }
            return MyProfileFragmentArgs(__tabSelected, __deepLink)
        }
    }
}
