/*
 * Extends MotionLayout so that its transition endpoints and position survive a save and restore of
 * view state. onSaveInstanceState wraps the parent state, the start and end state ids and
 * targetPosition in a private Parcelable. onRestoreInstanceState unwraps it, restores the parent
 * state first, then reapplies the transition and sets progress from the saved position.
 */
package io.ralsavio.job.ui.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * Saving [start, end, progress] state of [MotionLayout]
 */
open class SavingMotionLayout @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {

	override fun onSaveInstanceState(): Parcelable? {
		return SaveState(
			super.onSaveInstanceState(),
			this.startState,
			this.endState,
			this.targetPosition
		)
	}

	override fun onRestoreInstanceState(state: Parcelable?) {
		(state as? SaveState)?.let { saveState ->

			val superParcel = saveState.superParcel
			super.onRestoreInstanceState(superParcel)

			// The transition is set before progress, so the progress applies to the saved start
			// and end states.
			this.setTransition(saveState.startState, saveState.endState)
			this.progress = saveState.progress
		}
	}

	private class SaveState : Parcelable {
		val superParcel: Parcelable?
		val startState: Int
		val endState: Int
		val progress: Float

		constructor(superParcel: Parcelable?, startState: Int, endState: Int, progress: Float) {
			this.superParcel = superParcel
			this.startState = startState
			this.endState = endState
			this.progress = progress
		}

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			// The write order must match the read order in createFromParcel: parent state, start,
			// end, progress.
			parcel.writeParcelable(superParcel, flags)
			parcel.writeInt(startState)
			parcel.writeInt(endState)
			parcel.writeFloat(progress)
		}

		companion object CREATOR : Parcelable.Creator<SaveState> {
			override fun createFromParcel(parcel: Parcel): SaveState {
				return SaveState(
					parcel.readParcelable(SaveState::class.java.classLoader),
					parcel.readInt(),
					parcel.readInt(),
					parcel.readFloat()
				)
			}

			override fun newArray(size: Int): Array<SaveState?> {
				return arrayOfNulls(size)
			}
		}
	}

}
