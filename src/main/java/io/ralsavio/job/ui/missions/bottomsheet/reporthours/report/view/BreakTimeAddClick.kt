/*
 * Click handler that hides the break-time add button, shows the break-time section in its place,
 * then lets the fragment react to the break time now being shown.
 */
package io.ralsavio.job.ui.missions.bottomsheet.reporthours.report.view

import android.view.View
import androidx.core.view.isVisible
import io.ralsavio.job.databinding.FragmentBottomSheetReportHoursBinding

class BreakTimeAddClick(private val binding: FragmentBottomSheetReportHoursBinding,
                             private val fragment: BottomSheetReportHoursFragment) : (View) -> Unit{
    override fun invoke(it: View) {
        binding.bottomSheetDeclaHoursBreaktimeAddCta.isVisible = false
        binding.bottomSheetDeclaHoursBreaktime.isVisible = true
        fragment.manageBreaktimeAdded()
    }
}
