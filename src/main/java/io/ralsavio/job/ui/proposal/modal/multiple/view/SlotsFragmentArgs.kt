/*
 * Carries one integer job-offer id to the slots fragment, writing it under the key
 * "arg_job_offer_id" into a Bundle or SavedStateHandle and reading it back. Both readers fall back
 * to 0 when the key is absent, which matches the constructor default, so an empty Bundle gives
 * argJobOfferId 0.
 */
package io.ralsavio.job.ui.proposal.modal.multiple.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * @param argJobOfferId le JobOffer identifiant
 */
data class SlotsFragmentArgs(
    val argJobOfferId: Int = 0

) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("arg_job_offer_id", this.argJobOfferId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("arg_job_offer_id", this.argJobOfferId)
        return result
    }

    companion object {
        @Suppress("CanBeVal", "LocalVariableName", "RedundantSuppression")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SlotsFragmentArgs {
            bundle.setClassLoader(SlotsFragmentArgs::class.java.classLoader)
            val __argJobOfferId : Int
            // Uses containsKey rather than getInt's built-in default, so a present key is always
            // read as stored.
            if (bundle.containsKey("arg_job_offer_id")) {
                __argJobOfferId = bundle.getInt("arg_job_offer_id")
            } else {
                __argJobOfferId = 0
            }
            return SlotsFragmentArgs(__argJobOfferId)
        }

        @Suppress("CanBeVal", "LocalVariableName", "RedundantSuppression")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SlotsFragmentArgs {
            val __argJobOfferId : Int?
            if (savedStateHandle.contains("arg_job_offer_id")) {
                __argJobOfferId = savedStateHandle["arg_job_offer_id"]
                // A key that is present but mapped to null is rejected, unlike a missing key,
                // which falls back to 0.
                if (__argJobOfferId == null) {
                    throw IllegalArgumentException("Argument \"arg_job_offer_id\" of type integer does not support null values")
                }
            } else {
                __argJobOfferId = 0
            }
            return SlotsFragmentArgs(__argJobOfferId)
        }
    }
}
