/*
 * Marker view contract for the reporting sheet, adding nothing to the base.
 */
package io.ralsavio.job.ui.missions.bottomsheet.reporting.view

import io.ralsavio.job.ui.base.view.BaseBottomSheetView

interface BottomSheetReportingView : BaseBottomSheetView
