/*
 * Computes a display code for the job-ending modal by adding, for each of the job's additional
 * info items, a decimal weight from FinalizationFragment chosen by the item's type. The fragment
 * calls getEndingToFill once and compares the sum with its companion codes to pick texts and
 * navigation.
 */
package io.ralsavio.job.ui.missions.modal.finalization.presenter

import io.ralsavio.job.domain.entity.UserJobDetail
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.missions.modal.finalization.view.FinalizationFragment
import io.ralsavio.job.ui.missions.modal.finalization.view.FinalizationView
import timber.log.Timber

class FinalizationPresenter<V : FinalizationView> : BasePresenter<V>() {


    fun getEndingToFill(userJobDetail: UserJobDetail): Int {
        Timber.d("getEndingToFill")

        var homework = 0

        // A null info or item list returns 0. Unknown types add nothing, and a repeated type adds
        // its weight again, so two feedback items give 2.
        userJobDetail.additionalJobInfo?.additionalJobInfoItems?.let { jobUserInfoItems ->

            jobUserInfoItems.forEach { item ->
                when (item.type) {
                    "reporting" ->
                        homework += FinalizationFragment.VALUE_TYPE_REPORTING

                    "hours_adjustment",
                    "extra_hours" ->
                        homework += FinalizationFragment.VALUE_TYPE_EXTRA_HOURS

                    "refund" ->
                        homework += FinalizationFragment.VALUE_TYPE_REFUND

                    "feedback" ->
                        homework += FinalizationFragment.VALUE_TYPE_FEEDBACK
                }
            }
        }

        Timber.d("showFinalizationFragment - $homework")

        return homework
    }
}
