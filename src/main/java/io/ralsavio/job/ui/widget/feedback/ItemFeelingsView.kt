/*
 * Selectable feeling tile with an image and a gender-resolved label. initView sets the content and
 * the starting selection, and wires a toggle on the image background that reports each new state
 * to the caller. unSelect clears the selection from outside.
 */
package io.ralsavio.job.ui.widget.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import io.ralsavio.job.databinding.ItemFeelingBinding
import io.ralsavio.job.utils.extension.getResourceWithGender
import timber.log.Timber

class ItemFeelingsView: ConstraintLayout {

    // region PRIVATE PROPERTY -------------------------------------------------------------------
    private val mBinding = ItemFeelingBinding.inflate(LayoutInflater.from(context), this)
    // endregion

    // region CONSTRUCTOR ------------------------------------------------------------------------
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    // endregion

    // region PUBLIC FUNCTION --------------------------------------------------------------------
    fun initView(@DrawableRes image: Int, @StringRes feelingText: Int, shouldSelect: Boolean = false, ctaListener: (isSelected: Boolean) -> Unit) {
        Timber.d("initView")
        mBinding.feelingImage.setImageResource(image)
        mBinding.feelingLabel.text = feelingText.getResourceWithGender(context)

        mBinding.feelingImageBg.apply {
            isSelected = shouldSelect
            setOnClickListener {
                // Toggles first and then reports the new value, so the listener gets true on the
                // tap that selects the tile.
                isSelected = isSelected.not()
                ctaListener.invoke(isSelected)
            }
        }
    }

    fun unSelect() {
        Timber.d("unSelect")
        // Changes only the visual state and does not call ctaListener, so a caller can clear other
        // tiles without receiving their callbacks.
        mBinding.feelingImageBg.isSelected = false
    }
    // endregion
}
