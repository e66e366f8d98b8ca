/*
 * Converts the optional interview link between a navigation Bundle or SavedStateHandle and a typed
 * value. Writers and readers share the "interviewLink" key, so both sides must use the same
 * spelling. An absent key gives a null link rather than an error.
 */
package io.ralsavio.job.ui.signup.interview.calendly.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignupInterviewScheduleFragmentArgs(
    val interviewLink: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("interviewLink", this.interviewLink)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("interviewLink", this.interviewLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignupInterviewScheduleFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = SignupInterviewScheduleFragmentArgs::class.java.classLoader
            var __interviewLink : String?
            if (bundle.containsKey("interviewLink")) {
                __interviewLink = bundle.getString("interviewLink")
            } else {
                __interviewLink = null
            }
            return SignupInterviewScheduleFragmentArgs(__interviewLink)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignupInterviewScheduleFragmentArgs {
            var __interviewLink : String?
            if (savedStateHandle.contains("interviewLink")) {
                __interviewLink = savedStateHandle["interviewLink"]
            } else {
                __interviewLink = null
            }
            return SignupInterviewScheduleFragmentArgs(__interviewLink)
        }
    }
}
