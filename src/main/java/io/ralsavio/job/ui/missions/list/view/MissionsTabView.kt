/*
 * Contract that a mission list tab implements, so a presenter can send it paged user jobs with
 * section headers, job and action-required counts split by progress state, errors, an empty state,
 * and shimmer and footer progress control.
 */
package io.ralsavio.job.ui.missions.list.view

import androidx.paging.PagedList

import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.widget.stickyheader.section.Section

interface MissionsTabView: BaseView {
    fun showUserJobList(userJobs: PagedList<UserJob>,
                        sections: List<Section>)
    fun showUserJobCount(inProgress: Boolean,
                         jobCount: Int,
                         actionRequiredCount: Int)

    fun showErrorMessage(error: Throwable)
    fun showEmptyList()
    fun onRefreshError(error: Throwable)
    fun dismissShimmerProgress()
    fun updateActionRequiredCount(actionRequiredCount: Int)
    fun showFooterProgress()
    fun hideFooterProgress()
    fun isEmptyViewShouldShow()
}
