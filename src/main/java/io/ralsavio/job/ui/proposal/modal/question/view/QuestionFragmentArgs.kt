/*
 * Holds the optional SkillQuestion navigation argument under the key "question" and converts it to
 * and from a Bundle or a SavedStateHandle. Writers check at runtime which interface SkillQuestion
 * implements, trying Parcelable before Serializable, and store the value in that form. Readers
 * accept either form and cast it back, and a missing key gives a null question.
 */
package io.ralsavio.job.ui.proposal.modal.question.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.SkillQuestion
import java.io.Serializable

data class QuestionFragmentArgs(
        val question: SkillQuestion? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If SkillQuestion implements neither interface, nothing is stored, so reading the Bundle
        // back gives a null question instead of an error.
        if (Parcelable::class.java.isAssignableFrom(SkillQuestion::class.java)) {
            result.putParcelable("question", this.question as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SkillQuestion::class.java)) {
            result.putSerializable("question", this.question as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SkillQuestion::class.java)) {
            result.set("question", this.question as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SkillQuestion::class.java)) {
            result.set("question", this.question as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionFragmentArgs {
            // The class loader is set so that the Bundle can unmarshal the app's SkillQuestion
            // class when the value is read.
            bundle.classLoader = QuestionFragmentArgs::class.java.classLoader
            val __question : SkillQuestion?
            if (bundle.containsKey("question")) {
                if (Parcelable::class.java.isAssignableFrom(SkillQuestion::class.java) ||
                        Serializable::class.java.isAssignableFrom(SkillQuestion::class.java)) {
                    // A key that is present but holds null also gives a null question.
                    __question = bundle.get("question") as SkillQuestion?
                } else {
                    // The exception is thrown only when the key is present and SkillQuestion
                    // implements neither interface, unlike toBundle, which silently skips the
                    // value.
                    throw UnsupportedOperationException(SkillQuestion::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __question  = null
            }
            return QuestionFragmentArgs(__question)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuestionFragmentArgs {
            val __question : SkillQuestion?
            if (savedStateHandle.contains("question")) {
                if (Parcelable::class.java.isAssignableFrom(SkillQuestion::class.java) ||
                        Serializable::class.java.isAssignableFrom(SkillQuestion::class.java)) {
                    // The same rules apply here as in fromBundle, without setting a class loader.
                    __question = savedStateHandle.get<SkillQuestion?>("question")
                } else {
                    throw UnsupportedOperationException(SkillQuestion::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __question  = null
            }
            return QuestionFragmentArgs(__question)
        }
    }
}
