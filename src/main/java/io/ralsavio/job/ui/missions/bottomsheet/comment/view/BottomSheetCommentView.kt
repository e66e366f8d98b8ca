/*
 * Callbacks the comment presenter uses to report a withdrawal's returned job detail or its
 * failure.
 */
package io.ralsavio.job.ui.missions.bottomsheet.comment.view

import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.view.BaseBottomSheetView

interface BottomSheetCommentView : BaseBottomSheetView {
    fun withdrawOnSuccess(userJobDetail: UserJobDetail)

    fun showErrorWithMessageForWithdrawFailed(error: Throwable)
}
