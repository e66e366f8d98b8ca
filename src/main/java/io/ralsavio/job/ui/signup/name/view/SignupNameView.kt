/*
 * Callbacks the name presenter uses to toggle the next button.
 */
package io.ralsavio.job.ui.signup.name.view

import io.ralsavio.job.ui.base.view.BaseView

interface SignupNameView : BaseView {
    fun activateNextButton()
    fun deactivateNextButton()
}
