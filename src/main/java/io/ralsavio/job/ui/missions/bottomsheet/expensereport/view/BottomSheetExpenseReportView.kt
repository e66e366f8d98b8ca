/*
 * Declares the callbacks a presenter uses to drive the expense report bottom sheet: show picked
 * gallery items, report whether sending succeeded or failed, and signal that image compression
 * failed.
 */
package io.ralsavio.job.ui.missions.bottomsheet.expensereport.view

import io.ralsavio.job.domain.entity.GalleryItem
import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.view.BaseBottomSheetView

interface BottomSheetExpenseReportView : BaseBottomSheetView {
    /**
     * Display gallery
     *
     * @param galleryItems
     * @param fromCamera
     */
    fun displayGallery(galleryItems: List<GalleryItem>, fromCamera: Boolean)

    fun onSendExpenseReportSuccess(userJobDetail: UserJobDetail)

    fun onSendExpenseReportError(error: Throwable)

    fun compressionFailed()
}
