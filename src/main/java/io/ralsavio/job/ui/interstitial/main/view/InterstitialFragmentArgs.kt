/*
 * Carries the interstitial screen's single navigation argument, an interstitial id. It converts
 * the id to and from a Bundle or a SavedStateHandle under the same key. Whenever the key is
 * missing, the id becomes -1, so -1 means no id was given.
 */
package io.ralsavio.job.ui.interstitial.main.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InterstitialFragmentArgs(
        val interstitialIdToDisplayed: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("interstitialIdToDisplayed", this.interstitialIdToDisplayed)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("interstitialIdToDisplayed", this.interstitialIdToDisplayed)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InterstitialFragmentArgs {
            // The bundle is given this class's class loader before any key is read, so
            // unparcelling its contents uses that loader.
            bundle.classLoader = InterstitialFragmentArgs::class.java.classLoader
            val __interstitialIdToDisplayed : Int
            if (bundle.containsKey("interstitialIdToDisplayed")) {
                __interstitialIdToDisplayed = bundle.getInt("interstitialIdToDisplayed")
            } else {
                __interstitialIdToDisplayed = -1
            }
            return InterstitialFragmentArgs(__interstitialIdToDisplayed)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InterstitialFragmentArgs {
            val __interstitialIdToDisplayed : Int?
            if (savedStateHandle.contains("interstitialIdToDisplayed")) {
                __interstitialIdToDisplayed = savedStateHandle["interstitialIdToDisplayed"]
                if (__interstitialIdToDisplayed == null) {
                    throw IllegalArgumentException("Argument \"interstitialIdToDisplayed\" of type integer does not support null values")
                }
            } else {
                __interstitialIdToDisplayed = -1
            }
            return InterstitialFragmentArgs(__interstitialIdToDisplayed)
        }
    }
}
