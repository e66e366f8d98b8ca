/*
 * Carries the one required Congrats argument between navigation destinations by writing it into a
 * Bundle or SavedStateHandle and reading it back. Every method uses the same "congrats" key. Each
 * one checks at run time whether Congrats is Parcelable or Serializable to choose how it is
 * stored, and throws UnsupportedOperationException when it is neither. Both readers throw
 * IllegalArgumentException when the key is absent or holds null, since the argument has no
 * default.
 */
package io.ralsavio.job.ui.proposal.modal.congrats.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.ralsavio.job.domain.entity.Congrats
import java.io.Serializable

data class CongratsFragmentArgs(
  val congrats: Congrats
) : NavArgs {
  /**
   * The cast is guarded by the isAssignableFrom check below, so the warning that it can never
   * succeed is silenced.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Congrats::class.java)) {
      result.putParcelable("congrats", this.congrats as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Congrats::class.java)) {
      result.putSerializable("congrats", this.congrats as Serializable)
    } else {
      throw UnsupportedOperationException(Congrats::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Congrats::class.java)) {
      // Uses the same key and type order as toBundle so that fromSavedStateHandle can read the
      // value back.
      result.set("congrats", this.congrats as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Congrats::class.java)) {
      result.set("congrats", this.congrats as Serializable)
    } else {
      throw UnsupportedOperationException(Congrats::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CongratsFragmentArgs {
      // Sets the loader so that a parcelled Congrats can be rebuilt with this app's classes when
      // it is read.
      bundle.classLoader = CongratsFragmentArgs::class.java.classLoader
      val __congrats : Congrats?
      if (bundle.containsKey("congrats")) {
        if (Parcelable::class.java.isAssignableFrom(Congrats::class.java) ||
            Serializable::class.java.isAssignableFrom(Congrats::class.java)) {
          // Either storage form is read back by the same get and cast, so this branch only rejects
          // unsupported types.
          __congrats = bundle.get("congrats") as Congrats?
        } else {
          throw UnsupportedOperationException(Congrats::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is refused just like a missing key, with a
        // different message.
        if (__congrats == null) {
          throw IllegalArgumentException("Argument \"congrats\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"congrats\" is missing and does not have an android:defaultValue")
      }
      return CongratsFragmentArgs(__congrats)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CongratsFragmentArgs {
      val __congrats : Congrats?
      if (savedStateHandle.contains("congrats")) {
        if (Parcelable::class.java.isAssignableFrom(Congrats::class.java) ||
            Serializable::class.java.isAssignableFrom(Congrats::class.java)) {
          // The indexed get infers Congrats from the declared type, and unlike fromBundle no class
          // loader is set here.
          __congrats = savedStateHandle["congrats"]
        } else {
          throw UnsupportedOperationException(Congrats::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__congrats == null) {
          throw IllegalArgumentException("Argument \"congrats\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"congrats\" is missing and does not have an android:defaultValue")
      }
      return CongratsFragmentArgs(__congrats)
    }
  }
}
