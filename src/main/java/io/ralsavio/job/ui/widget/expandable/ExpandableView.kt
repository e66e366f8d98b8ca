/*
 * Row with a title, a subtitle, a switch and an optional tools text that can be expanded once.
 * initView sets everything from its arguments. getSwitch hands the switch to callers, who handle
 * its checked state themselves.
 */
package io.ralsavio.job.ui.widget.expandable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundExpandableBinding
import timber.log.Timber

class ExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    // region PRIVATE PROPERTY -----------------------------------------------------------------------
    private val mBinding = CompoundExpandableBinding.inflate(LayoutInflater.from(context), this)
    // endregion


    // region PUBLIC FUNCTION ------------------------------------------------------------------------
    fun initView(title: String, subtitle: String, tools: String? = null, isLocked: Boolean = false, displaySeparator: Boolean = true) {
        Timber.d("initView")

        // A locked row shows a lock icon and forces the switch on and disabled, with its own track
        // tint. Nothing here undoes that when isLocked is false.
        if (isLocked) {
            mBinding.expandableTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock, 0)
            mBinding.expandableSwitch.apply {
                trackTintList = AppCompatResources.getColorStateList(context, R.color.cookie_essential_switch_track_color)
                isChecked = true
                isEnabled = false
            }
        }

        mBinding.expandableTitle.text = title
        mBinding.expandableSubtitle.text = subtitle

        if (!tools.isNullOrEmpty()){
            // Each comma becomes a line break, so "a,b" shows as two lines. Tapping the collapsed
            // text hides it and shows this expanded text, and there is no way back.
            mBinding.expandableExpandedText.text = tools.replace(",", "\n")
            mBinding.expandableCollapsedText.setOnClickListener {
                mBinding.expandableCollapsedText.visibility = View.GONE
                mBinding.expandableExpandedText.visibility = View.VISIBLE
            }
        }
        else {
            // INVISIBLE keeps the collapsed text's space in the layout, while the expanded text is
            // removed entirely.
            mBinding.expandableCollapsedText.visibility = View.INVISIBLE
            mBinding.expandableExpandedText.visibility = View.GONE
        }

        mBinding.expandableSeparator.visibility = if (displaySeparator) View.VISIBLE else View.GONE
    }

    fun getSwitch(): SwitchCompat {
        return mBinding.expandableSwitch
    }
    // endregion
}
