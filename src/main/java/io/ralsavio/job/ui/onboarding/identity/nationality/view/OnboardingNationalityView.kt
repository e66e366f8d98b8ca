package io.ralsavio.job.ui.onboarding.identity.nationality.view

import io.ralsavio.job.domain.entity.Nationality
import io.ralsavio.job.ui.base.view.BaseView

/**
 * showFilterList takes a MutableList, so the implementer may change the list it receives.
 */
interface OnboardingNationalityView : BaseView {

    fun showGetNationalitiesErrorMessage(error: Throwable)
    fun showFilterList(nationalities: MutableList<Nationality>)
    fun showNationalities(nationalities: List<Nationality>)
}
