/*
 * Callbacks the profile-edit presenter uses to deliver the current user or an error.
 */
package io.ralsavio.job.ui.profile.myprofile.edit.view

import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.ui.base.view.BaseView

interface ProfileInfosView : BaseView {

    fun onUserUpdated(user: User)

    fun showErrorMessage(error: Throwable)
}
