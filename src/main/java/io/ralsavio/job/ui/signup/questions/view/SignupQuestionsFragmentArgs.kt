/*
 * Converts the single SignupQuestions navigation argument to and from a Bundle or a
 * SavedStateHandle under the key "arg_questions". Writing stores it as Parcelable when
 * SignupQuestions implements Parcelable, otherwise as Serializable, and throws
 * UnsupportedOperationException when it implements neither. Reading requires the key to be present
 * with a non-null value and throws IllegalArgumentException otherwise, so there is no default
 * value here. The type checks run at runtime on every call.
 */
package io.ralsavio.job.ui.signup.questions.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.SignupQuestions
import java.io.Serializable

/**
 * As a data class, two instances are equal when their argQuestions are equal.
 */
data class SignupQuestionsFragmentArgs(
  val argQuestions: SignupQuestions
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check comes first, so a type implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SignupQuestions::class.java)) {
      result.putParcelable("arg_questions", this.argQuestions as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SignupQuestions::class.java)) {
      result.putSerializable("arg_questions", this.argQuestions as Serializable)
    } else {
      throw UnsupportedOperationException(SignupQuestions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same branching as toBundle, but the value goes into a fresh SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SignupQuestions::class.java)) {
      result.set("arg_questions", this.argQuestions as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SignupQuestions::class.java)) {
      result.set("arg_questions", this.argQuestions as Serializable)
    } else {
      throw UnsupportedOperationException(SignupQuestions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignupQuestionsFragmentArgs {
      // The app's class loader lets a Parcelable SignupQuestions be unmarshalled with the app's
      // own classes.
      bundle.classLoader = SignupQuestionsFragmentArgs::class.java.classLoader
      val argQuestions : SignupQuestions?
      if (bundle.containsKey("arg_questions")) {
        if (Parcelable::class.java.isAssignableFrom(SignupQuestions::class.java) ||
            Serializable::class.java.isAssignableFrom(SignupQuestions::class.java)) {
          // bundle.get returns whatever is stored; a value of another type under this key fails
          // the cast with ClassCastException.
          argQuestions = bundle.get("arg_questions") as SignupQuestions?
        } else {
          throw UnsupportedOperationException(SignupQuestions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, not treated as missing.
        if (argQuestions == null) {
          throw IllegalArgumentException("Argument \"arg_questions\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_questions\" is missing and does not have an android:defaultValue")
      }
      return SignupQuestionsFragmentArgs(argQuestions)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignupQuestionsFragmentArgs {
      val argQuestions : SignupQuestions?
      if (savedStateHandle.contains("arg_questions")) {
        if (Parcelable::class.java.isAssignableFrom(SignupQuestions::class.java) ||
            Serializable::class.java.isAssignableFrom(SignupQuestions::class.java)) {
          // SavedStateHandle returns the stored object directly, so no class loader setup is
          // needed.
          argQuestions = savedStateHandle.get<SignupQuestions?>("arg_questions")
        } else {
          throw UnsupportedOperationException(SignupQuestions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (argQuestions == null) {
          throw IllegalArgumentException("Argument \"arg_questions\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_questions\" is missing and does not have an android:defaultValue")
      }
      return SignupQuestionsFragmentArgs(argQuestions)
    }
  }
}
