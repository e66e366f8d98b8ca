/*
 * Callbacks through which EditInfoPresenter delivers the current user or an error.
 */
package io.ralsavio.job.ui.profile.modal.editinfo.view

import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.ui.base.view.BaseView

interface EditInfoView : BaseView {
    fun onUserUpdated(user: User)
    fun onUserError(error: Throwable)
}
