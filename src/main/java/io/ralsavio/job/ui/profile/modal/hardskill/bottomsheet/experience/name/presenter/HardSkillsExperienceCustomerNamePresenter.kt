package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.name.presenter

import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.name.view.HardSkillsExperienceCustomerNameView

import timber.log.Timber

class HardSkillsExperienceCustomerNamePresenter<V : HardSkillsExperienceCustomerNameView> : BasePresenter<V>() {
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //region > main methods
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Check if we can activate next button or not.
     *
     * @param firstname Firstname.
     * @param name Name.
     */
    fun canActivateNextButton(firstname: String, name: String) {
        Timber.d("canActivateNextButton")
        // Both fields need at least two characters. For example, "Al" and "Bo" activate the
        // button, while "A" and "Bob" deactivate it. Length is not trimmed, so two spaces pass.
        if (firstname.length >= CHECK_LENGTH_LIMIT && name.length >= CHECK_LENGTH_LIMIT) {
            // When no view is attached, mView is null and neither callback runs.
            mView?.activateNextButton()
        } else {
            mView?.deactivateNextButton()
        }
    }
    //endregion

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //region > inner class
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    companion object {
        // Check limit (length), to activate "next" button or not.
        private const val CHECK_LENGTH_LIMIT = 2
    }
    //endregion
}
