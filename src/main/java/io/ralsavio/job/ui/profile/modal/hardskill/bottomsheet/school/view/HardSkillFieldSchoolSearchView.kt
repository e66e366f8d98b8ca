/*
 * Callbacks for a school search view: receive matching results as ResultData, or the Throwable
 * from a failed network request.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.school.view

import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.school.presenter.ResultData

interface HardSkillFieldSchoolSearchView : BaseView {
  fun showResult(results: ResultData)
  fun showNetworkErrorMessage(error: Throwable)
}
