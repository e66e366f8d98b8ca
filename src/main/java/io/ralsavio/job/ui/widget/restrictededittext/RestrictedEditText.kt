package io.ralsavio.job.ui.widget.restrictededittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText
import timber.log.Timber

class RestrictedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    companion object {
        private const val UNKNOWN_POSITION = -1 // Unknown selection position
    }

    /**
     * Until setStartPosition is called this stays UNKNOWN_POSITION and no selection is moved.
     */
    private var mStartPosition = UNKNOWN_POSITION
    /**
     * Restricted by default, so a set start position pins the cursor to it.
     */
    private var mRestrictedState = true

    /**
     * When selection has been made, should it be moved to another position.
     * @param start the new selection anchor index
     * @param end the new selection edge index
     */
    override fun onSelectionChanged(start: Int, end: Int) {
        Timber.d("onSelectionChanged")

        super.onSelectionChanged(start, end)

        // Keep the cursor at or after the start position while restricted
        text?.let {
            // While restricted, any selection not touching index 0 collapses onto the start
            // position, even one after it; unrestricted, only selections before it move. The
            // length check keeps setSelection inside the text.
            if (mStartPosition != UNKNOWN_POSITION && start != 0 && end != 0
                    && mStartPosition <= it.length && (start < mStartPosition || mRestrictedState)) {
                setSelection(mStartPosition)
            }
        }
    }

    /**
     * Sets the minimum position to be changed
     * @param start minimum index
     */
    fun setStartPosition(start: Int) {
        Timber.d("setStartPosition")

        mStartPosition = start
    }

    fun changeRestriction(state: Boolean) {
        Timber.d("changeRestriction")

        mRestrictedState = state
    }

    /**
     * Gets the current restriction state
     * @return true - state restricted, false - state not restricted
     */
    fun getRestrictionState(): Boolean = mRestrictedState

}
