/*
 * Animator listener for the start-time picker's expand/collapse animation, mirroring the end
 * listener. The picker's height when the run starts decides, when it ends, how the start time
 * text, the save control and the label style change. Every path detaches all listeners from the
 * animator and asks the fragment to recheck the save button.
 */
package io.ralsavio.job.ui.missions.bottomsheet.reporthours.report.view

import android.animation.Animator
import android.view.View
import androidx.core.view.isVisible
import com.airbnb.paris.extensions.style
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentBottomSheetReportHoursBinding

class StartContainerExpandListener(private val fragment: BottomSheetReportHoursFragment) : Animator.AnimatorListener {

    private var isExpandAtStart: Boolean = false

    override fun onAnimationStart(animation: Animator) {
        val binding = fragment.mBinding as FragmentBottomSheetReportHoursBinding
        // Captured before the animation alters the height, so a picker that was already open reads
        // true.
        isExpandAtStart = binding.bottomSheetDeclaHoursStartPicker.height != 0
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val binding = fragment.mBinding as FragmentBottomSheetReportHoursBinding

        if(binding.bottomSheetDeclaHoursStartTime.visibility == View.VISIBLE &&
            isExpandAtStart) {
            binding.bottomSheetDeclaHoursStartSave.isVisible = false
        } else if(isExpandAtStart && binding.bottomSheetDeclaHoursStartTime.text.isNotEmpty()) {
            binding.bottomSheetDeclaHoursStartSave.isVisible = false
            binding.bottomSheetDeclaHoursStartTime.isVisible = true
            animation.removeAllListeners()
            fragment.checkStateSaveButton()
            return
        } else if(isExpandAtStart){
            binding.bottomSheetDeclaHoursStartSave.isVisible = false
            binding.bottomSheetDeclaHoursStartText.style(R.style.Text18SFPTMSilver)
        } else {
            binding.bottomSheetDeclaHoursStartTime.isVisible = false
            binding.bottomSheetDeclaHoursStartSave.isVisible = true
            binding.bottomSheetDeclaHoursStartText.style(R.style.Text18SFPDBBlack)
        }
        animation.removeAllListeners()

        // check cta state save button
        fragment.checkStateSaveButton()
    }

    override fun onAnimationCancel(animation: Animator) {}
}
