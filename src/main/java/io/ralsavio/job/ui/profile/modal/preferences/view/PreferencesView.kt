/*
 * Callbacks the presenter uses to report results and failures. displayError covers the amount, and
 * displayErrorForCustomerPref covers a liked-customer call, with the customer argument defaulting
 * to null.
 */
package io.ralsavio.job.ui.profile.modal.preferences.view

import io.ralsavio.job.domain.entity.StudentLikeCustomer
import io.ralsavio.job.ui.base.view.BaseView

interface PreferencesView : BaseView {

    // =========================
    // Functions
    // =========================

    // Success
    fun showStudentPref(studentLikeCustomers: List<StudentLikeCustomer>)
    fun updateStudentPref(studentLikeCustomer: StudentLikeCustomer)
    fun displaySuccessMessage()

    // Errors
    fun displayError(error: Throwable)
    fun displayErrorForCustomerPref(error: Throwable, studentLikeCustomer: StudentLikeCustomer? = null)
}
