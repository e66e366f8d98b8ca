/*
 * View contract for the signup screen, adding nothing to BaseView.
 */
package io.ralsavio.job.ui.signup.main.view

import io.ralsavio.job.ui.base.view.BaseView

interface SignupView: BaseView
