/*
 * Carries the three navigation arguments for the mission webview screen and converts them to and
 * from a Bundle or a SavedStateHandle. Both writers store the same three snake_case keys that both
 * readers look up. So a value written by toBundle or toSavedStateHandle comes back unchanged
 * through the matching from method. The readers accept no defaults: a missing key or a null string
 * ends in IllegalArgumentException rather than a partly filled object.
 */
package io.ralsavio.job.ui.missions.modal.webview.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All three properties are non-null and required, and argUserJobId is a plain Int, so none of them
 * can be absent once an instance exists.
 */
data class MissionWebviewFragmentArgs(
        val argLink: String,
        val argAdditionalJobInfoId: String,
        val argUserJobId: Int
) : NavArgs {
    @Suppress("MemberVisibilityCanBePrivate")
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("arg_link", this.argLink)
        __outBundle.putString("arg_additional_job_info_id", this.argAdditionalJobInfoId)
        __outBundle.putInt("arg_user_job_id", this.argUserJobId)
        return __outBundle
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle["arg_link"] = this.argLink
        __outSavedStateHandle["arg_additional_job_info_id"] = this.argAdditionalJobInfoId
        __outSavedStateHandle["arg_user_job_id"] = this.argUserJobId
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MissionWebviewFragmentArgs {
            // Set before the first read so the bundle unmarshals its contents with this app's
            // class loader.
            bundle.setClassLoader(MissionWebviewFragmentArgs::class.java.classLoader)
            val __argLink : String?
            if (bundle.containsKey("arg_link")) {
                __argLink = bundle.getString("arg_link")
                if (__argLink == null) {
                    throw IllegalArgumentException("Argument \"arg_link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_link\" is missing and does not have an android:defaultValue")
            }
            val __argAdditionalJobInfoId : String?
            if (bundle.containsKey("arg_additional_job_info_id")) {
                __argAdditionalJobInfoId = bundle.getString("arg_additional_job_info_id")
                if (__argAdditionalJobInfoId == null) {
                    throw IllegalArgumentException("Argument \"arg_additional_job_info_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_additional_job_info_id\" is missing and does not have an android:defaultValue")
            }
            val __argUserJobId : Int
            if (bundle.containsKey("arg_user_job_id")) {
                // No null check is needed here: getInt returns a primitive, and containsKey above
                // has already shown the key exists.
                __argUserJobId = bundle.getInt("arg_user_job_id")
            } else {
                throw IllegalArgumentException("Required argument \"arg_user_job_id\" is missing and does not have an android:defaultValue")
            }
            return MissionWebviewFragmentArgs(__argLink, __argAdditionalJobInfoId, __argUserJobId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MissionWebviewFragmentArgs {
            val __argLink : String?
            if (savedStateHandle.contains("arg_link")) {
                __argLink = savedStateHandle["arg_link"]
                if (__argLink == null) {
                    throw IllegalArgumentException("Argument \"arg_link\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_link\" is missing and does not have an android:defaultValue")
            }
            val __argAdditionalJobInfoId : String?
            if (savedStateHandle.contains("arg_additional_job_info_id")) {
                __argAdditionalJobInfoId = savedStateHandle["arg_additional_job_info_id"]
                if (__argAdditionalJobInfoId == null) {
                    throw IllegalArgumentException("Argument \"arg_additional_job_info_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_additional_job_info_id\" is missing and does not have an android:defaultValue")
            }
            val __argUserJobId : Int?
            if (savedStateHandle.contains("arg_user_job_id")) {
                // Unlike getInt, the handle's lookup can yield null, so the integer needs its own
                // null check below.
                __argUserJobId = savedStateHandle["arg_user_job_id"]
                if (__argUserJobId == null) {
                    throw IllegalArgumentException("Argument \"arg_user_job_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_user_job_id\" is missing and does not have an android:defaultValue")
            }
            return MissionWebviewFragmentArgs(__argLink, __argAdditionalJobInfoId, __argUserJobId)
        }
    }
}
