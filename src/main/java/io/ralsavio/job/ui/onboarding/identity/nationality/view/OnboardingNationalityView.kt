/*
 * Callbacks the nationality screen implements to show all nationalities, a filtered list, or a
 * loading error.
 */
package io.ralsavio.job.ui.onboarding.identity.nationality.view

import io.ralsavio.job.domain.entity.Nationality
import io.ralsavio.job.ui.base.view.BaseView

interface OnboardingNationalityView : BaseView {

    fun showGetNationalitiesErrorMessage(error: Throwable)
    fun showFilterList(nationalities: List<Nationality>)
    fun showNationalities(nationalities: List<Nationality>)
}
