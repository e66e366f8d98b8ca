/*
 * Reacts to the end-time picker's expand/collapse animation. The picker's height when the run
 * starts decides what happens when it ends: show the chosen end time, restore the fragment's
 * default end view, or reveal the save control. Every branch detaches all listeners from the
 * animator, so it handles a single run and must be attached again for the next.
 */
package io.ralsavio.job.ui.missions.bottomsheet.reporthours.report.view

import android.animation.Animator
import android.view.View
import androidx.core.view.isVisible
import com.airbnb.paris.extensions.style
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentBottomSheetReportHoursBinding
import io.ralsavio.job.utils.extension.scrollDownWithDelay

class EndContainerExpandListener(private val fragment: BottomSheetReportHoursFragment) : Animator.AnimatorListener {

    private var isExpandAtStart: Boolean = false

    override fun onAnimationStart(animation: Animator) {
        val binding = fragment.mBinding as FragmentBottomSheetReportHoursBinding
        // The height is read before the animation changes it, so true means the picker was open
        // when this run began.
        isExpandAtStart = binding.bottomSheetDeclaHoursEndPicker.height != 0
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val binding = fragment.mBinding as FragmentBottomSheetReportHoursBinding
        if(binding.bottomSheetDeclaHoursEndTime.visibility == View.VISIBLE &&
            isExpandAtStart) {
            binding.bottomSheetDeclaHoursEndSave.isVisible = false
        } else if(isExpandAtStart && binding.bottomSheetDeclaHoursEndTime.text.isNotEmpty()) {
            binding.bottomSheetDeclaHoursEndSave.isVisible = false
            binding.bottomSheetDeclaHoursEndTime.isVisible = true
            animation.removeAllListeners()
            return
        } else if(isExpandAtStart){
            fragment.defaultEndView()
        } else{
            binding.bottomSheetDeclaHoursEndTime.isVisible = false
            binding.bottomSheetDeclaHoursEndSave.isVisible = true
            binding.bottomSheetDeclaHoursEndText.style(R.style.Text18SFPDBBlack)

            // We scroll down at the bottom of view
            binding.bottomSheetDeclaHoursScrollview.scrollDownWithDelay(delay = 0)
        }
        animation.removeAllListeners()
    }

    override fun onAnimationCancel(animation: Animator) {}


}
