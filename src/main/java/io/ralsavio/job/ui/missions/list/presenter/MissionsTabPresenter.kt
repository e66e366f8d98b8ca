package io.ralsavio.job.ui.missions.list.presenter

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder

import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.ralsavio.job.R
import io.ralsavio.job.data.datasource.network.NetworkConstant
import io.ralsavio.job.domain.entity.UserJob
import io.ralsavio.job.domain.interactor.UserJobInteractor
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.missions.list.adapter.SectionItemUserJob
import io.ralsavio.job.ui.missions.list.view.MissionsTabView
import io.ralsavio.job.ui.widget.stickyheader.section.Section
import io.ralsavio.job.ui.widget.stickyheader.section.SectionHeader
import io.ralsavio.job.utils.extension.getDateRange
import io.ralsavio.job.utils.extension.getResourceWithGender

import timber.log.Timber

/**
 * Presenter of a missions tab
 */
class MissionsTabPresenter<V : MissionsTabView> : BasePresenter<V>() {

    /**
     * This is set only in attachView, so onPresenterDestroy before attachView would throw.
     */
    private lateinit var mCompositeDisposableRx2: CompositeDisposable

    // Can we retrieve UserJob count by making network call ?
    var mRetrieveInfoFromApi: Boolean = false

    // Interactors
    private val mUserJobInteractor: UserJobInteractor = mInteractor.userJobInteractor

    // Current page loaded by the adapter
    var mCurrentNetworkPage = 1

    // Count of user jobs in database
    private var mCurrentUserJobsInDBSize = 30

    override fun attachView(view: V, viewLifecycle: Lifecycle) {
        Timber.d("attachView")
        super.attachView(view, viewLifecycle)
        // A fresh container is created on each attach, because anything added to a disposed
        // CompositeDisposable is disposed at once.
        mCompositeDisposableRx2 = CompositeDisposable()
    }

    override fun onPresenterDestroy() {
        Timber.d("onPresenterDestroy")
        super.onPresenterDestroy()
        mCompositeDisposableRx2.dispose()
        mCompositeDisposableRx2.clear()
    }

    /**
     * Build sections of user job list
     *
     * @param context Context to get string
     * @param userJobList List of user jobs
     * @return list of sections to display
     */
    private fun buildSections(context: Context, userJobList: List<UserJob>, inProgress: Boolean): List<Section> {
        Timber.d("buildSections - inProgress: $inProgress")
        val sections = ArrayList<Section>()

        var section: SectionHeader
        var title: String
        var sectionItem: SectionItemUserJob
        var index = 0
        var itemIndex = 0
        for (userJob in userJobList) {
            val i = index++

            Timber.d("buildSections - index: $i - id: ${userJob.id}")

            // All jobs awaiting finalization share one title, so they land under a single header
            // whatever their date.
            title = if (isUserJobStatusIsFinalization(userJob)){
                R.string.job_list_time_to_finalize.getResourceWithGender(context)
            }else{
                // A job with a null jobDate still yields a title, so all such jobs share one
                // header.
                userJob.jobDate?.getDateRange(context).toString()
            }

            // Check if header has already been created, if that is the case we only create an item section
            // attached to the last created header
            if (!isSectionHeaderCreated(sections, title)){
                // Add section header
                itemIndex = sections.size
                section = SectionHeader(itemIndex, title)
                sections.add(section)
            }

            // Add section item
            sectionItem = SectionItemUserJob(itemIndex, i, userJob)
            sections.add(sectionItem)
        }

        return sections
    }

    /**
     * Check if the section header that we want to add is already included in the list
     *
     * @param headerSections Section to add
     * @param title Title to check
     * @return true is the list contains the title, false otherwise
     */
    private fun isSectionHeaderCreated(headerSections: List<Section>, title: String): Boolean{
        Timber.v("isSectionHeaderCreated")
        // Item sections have an empty title, so only headers can match a non-empty title.
        return headerSections.any { it.title == title }
    }

    /**
     * Check if userJob status is finalization, status can be pending finalization
     * or pending student approval.
     *
     * @param userJob User job
     * @return true if status is finalization, false otherwise
     */
    private fun isUserJobStatusIsFinalization(userJob: UserJob): Boolean{
        Timber.v("isUserJobStatusIsFinalization")
        return ("user_job_pending_finalization" == userJob.status
                || "user_job_pending_student_approval" == userJob.status)
    }

    /**
     * Initialize database data source, this data source will be consume by paged list
     * which will display user job in the RecyclerView
     *
     * @param context Context
     * @param inProgress true if you want user jobs in progress, false for user jobs finalized
     */
    fun initDataSource(context: Context, inProgress: Boolean) {
        Timber.d("initDataSource - inProgress: $inProgress")
        val factory = if (inProgress) {
            mUserJobInteractor.userJobsInProgressPagerInLocal
        } else {
            mUserJobInteractor.userJobsFinalizedPagerInLocal
        }

        // Page size 30 must match the divisor 30 used for network pages. Placeholders are off, so
        // the list size counts only loaded jobs, and mCurrentUserJobsInDBSize relies on that. The
        // initial load can pull up to MAX_LOAD_SIZE cached jobs at once.
        val pagedListConfig = PagedList.Config.Builder()
            .setPrefetchDistance(1)
            .setPageSize(NetworkConstant.DEFAULT_USER_JOBS_PAGE_LIMIT)
            .setInitialLoadSizeHint(MAX_LOAD_SIZE)
            .setEnablePlaceholders(false)
            .build()

        val reactiveListUserJob = RxPagedListBuilder(factory, pagedListConfig)
            .setBoundaryCallback(initBoundaryCallbacks(inProgress))
            .buildFlowable(BackpressureStrategy.LATEST)
            .compose(mSchedulerProvider.ioToMainFlowableScheduler2())

        // This subscription goes into mCompositeDisposableRx2, while API calls go into
        // mCompositeDisposable.
        reactiveListUserJob
            .subscribe({ userJobs ->

                Timber.d("initDataSource success - inProgress: $inProgress - size ${userJobs.size}")
                manageUserJobListResultFromDB(context, inProgress, userJobs)

            }) { e ->
                Timber.e("initDataSource doOnError ${e.message}")
            }
            .also { mCompositeDisposableRx2.add(it) }
    }

    /**
     * Each time a event occur in the paged list, paging library call some callbacks,
     * they are used to load more user jobs from the API when needed.
     */
    private fun initBoundaryCallbacks(inProgress: Boolean): PagedList.BoundaryCallback<UserJob> {
        Timber.d("initBoundaryCallbacks - inProgress: $inProgress")
        return object : PagedList.BoundaryCallback<UserJob>() {
            override fun onItemAtEndLoaded(itemAtEnd: UserJob) {
                Timber.d("onItemAtEndLoaded - inProgress: $inProgress")

                // No network call is made once the loaded size equals the stored count for this
                // tab.
                if (isLastPage(inProgress)) {
                    // Do nothing
                    return
                }

                // Show footer progress while network call to discover if there is
                // more items to load in list
                mView?.showFooterProgress()

                // mCurrentNetworkPage was already advanced by manageUserJobListResultFromDB, so
                // this requests the next page.
                getUserJobListFromApi(inProgress, mCurrentNetworkPage)
            }

            override fun onZeroItemsLoaded() {
                Timber.d("onZeroItemsLoaded - inProgress: $inProgress")
                // An empty cache always restarts from the first network page.
                mCurrentNetworkPage = 1
                getUserJobListFromApi(inProgress, mCurrentNetworkPage)
            }

            override fun onItemAtFrontLoaded(itemAtFront: UserJob) {
                Timber.d("onItemAtFrontLoaded - inProgress: $inProgress")
            }
        }
    }

    /**
     * Each this method is called when we get updates on reactive paged list.
     * This method computes the next network page to load
     * and set data to recycler view adapter
     */
    fun manageUserJobListResultFromDB(context: Context, inProgress: Boolean, userJobs: PagedList<UserJob>) {
        Timber.d("manageUserJobListResultFromDB - inProgress: $inProgress - size: ${userJobs.size}")

        var unreadCount = 0

        // Compute the network page from the count of user jobs in database
        mCurrentUserJobsInDBSize = userJobs.size
        // The next page comes from loaded size / 30. Examples: size 0 gives 1. Size 30 with page 1
        // gives 2. Size 45 with page 2 stays 2. Size 60 with page 2 gives 3.
        var divResult: Int = mCurrentUserJobsInDBSize / NetworkConstant.DEFAULT_USER_JOBS_PAGE_LIMIT

        Timber.d("manageUserJobListResultFromDB - inProgress: $inProgress - divResult $divResult - mCurrentNetworkPage $mCurrentNetworkPage")
        if (divResult == 0 && mCurrentUserJobsInDBSize == 0) {
            // When cache is empty then we need to load first network page
            divResult = 1
        } else if (divResult <= mCurrentNetworkPage) {
            // we can increment current page
            divResult += 1
        }
        // Save last network page loaded
        mCurrentNetworkPage = divResult

        // Update data of adapter
        Timber.d("manageUserJobListResultFromDB - inProgress: $inProgress - new mCurrentNetworkPage $mCurrentNetworkPage")
        mView?.showUserJobList(userJobs, buildSections(context, userJobs, inProgress))

        // Retrieve count from API if we can make network call based on boolean
        // Display user job count reading database if is it not possible to make network call
        if (mRetrieveInfoFromApi) {
            // Retrieve API info
            unreadCount = getUserJobActionRequiredCount()
            mView?.showUserJobCount(inProgress, getUserJobCount(inProgress), unreadCount)
        } else {
            // Retrieve DB info
            for (userJob in userJobs) {
                if (userJob.actionRequired) {
                    unreadCount++
                }
            }
            mView?.showUserJobCount(inProgress, userJobs.size, unreadCount)
        }

        // Update action required count for the in progress tab
        if (inProgress){
            // Only the in-progress tab updates the action-required badge.
            this.mView?.updateActionRequiredCount(unreadCount)
        }

        // Dismiss current progress view in order to stop shimmer and show RecyclerView
        mView?.dismissShimmerProgress()

        // Hide progress displayed at the bottom of the RecyclerView
        mView?.hideFooterProgress()
    }

    /**
     * Retrieve user job list from API
     */
    fun getUserJobListFromApi(inProgress: Boolean, pageNumber: Int?, limit: Int? = null) {
        Timber.d("getUserJobListFromApi - inProgress: $inProgress - page $pageNumber - limit: $limit")
        (if (inProgress)
            mUserJobInteractor.getUserJobsInProgressInRemote(pageNumber, limit) else
            mUserJobInteractor.getUserJobsFinalizedInRemote(pageNumber, limit))
            .compose(mSchedulerProvider.ioToMainSingleScheduler())
            .subscribe({ userJobs ->
                Timber.d("getUserJobListFromApi success")
                // Show empty list when the first page loaded from API is empty
                if (userJobs.isEmpty() && null != pageNumber && pageNumber == 1) {
                    mView?.showEmptyList()
                }

                // Stop progress
                mView?.dismissShimmerProgress()

                // We can now call API to retrieve count information
                mRetrieveInfoFromApi = true
            }) { throwable: Throwable ->
                Timber.e("getUserJobListFromApi doOnError ${throwable.message}")

                mView?.isEmptyViewShouldShow()

                // Stop progress
                mView?.dismissShimmerProgress()

                // Hide progress displayed at the bottom of the RecyclerView
                mView?.hideFooterProgress()

                // Display error message view for a regular call, or pull down error
                // message for a refresh
                if (null == limit) {
                    // Display message view when error occur
                    mView?.showErrorMessage(throwable)
                } else {
                    // Display pull down error message
                    mView?.onRefreshError(throwable)
                }

            }.also { mCompositeDisposable.add(it) }
    }

    /**
     * Try to execute the same network call again in order to get user job list
     */
    fun retryLastNetworkCallUserJobList(inProgress: Boolean) {
        Timber.d("retryLastNetworkCallUserJobList - inProgress: $inProgress")
        // This reuses the page already computed, so a retry requests the same page that failed.
        getUserJobListFromApi(inProgress, mCurrentNetworkPage, null)
    }

    /**
     * Refresh user job list from API, loading as many user jobs as the pages
     * currently in database
     */
    fun refreshUserJobList(inProgress: Boolean) {
        Timber.d("refreshUserJobList - inProgress: $inProgress")
        val limit: Int?
        val c = mCurrentUserJobsInDBSize
        // This rounds the cached count up to whole pages of 30. Examples: 60 gives 60, 45 gives
        // 60, 0 gives null, which lets the API use its default size.
        limit = if (c > 0 && c % NetworkConstant.DEFAULT_USER_JOBS_PAGE_LIMIT == 0) {
            // Load same count of user jobs as it was in the last cache
            c / NetworkConstant.DEFAULT_USER_JOBS_PAGE_LIMIT * NetworkConstant.DEFAULT_USER_JOBS_PAGE_LIMIT
        } else if (c > 0) {
            // Load count of user jobs which re-creates the last cache plus one page
            (c / NetworkConstant.DEFAULT_USER_JOBS_PAGE_LIMIT + 1) * NetworkConstant.DEFAULT_USER_JOBS_PAGE_LIMIT
        } else {
            null
        }
        // A null page with a limit reloads from the start, covering every cached page in one call.
        getUserJobListFromApi(inProgress, null, limit)
    }

    /**
     * Return if it is the last page to load or not
     *
     * @return true if it is the last page, false otherwise
     */
    fun isLastPage(inProgress: Boolean): Boolean {
        Timber.d("isLastPage - inProgress: $inProgress")
        Timber.d("isLastPage - inProgress: $inProgress - mCurrentUserJobsInDBSize:$mCurrentUserJobsInDBSize - count:${getUserJobCount(inProgress)}")
        // This is an exact equality, so it holds only when the loaded size and the stored count
        // are identical.
        return mCurrentUserJobsInDBSize == getUserJobCount(inProgress)
    }

    /**
     * Return user job count of database
     *
     * @param inProgress present user jobs in progress or not
     * @return count of user jobs depending on the status
     */
    private fun getUserJobCount(inProgress: Boolean): Int {
        Timber.d("getUserJobCount - inProgress: $inProgress")
        return if (inProgress) {
            mUserJobInteractor.userJobsInProgressCount
        } else {
            mUserJobInteractor.userJobsFinalizedCount
        }
    }

    /**
     * Return action required user job count of database, it don't take
     * into account missions tabs
     *
     * @return count of user jobs with action required in database
     */
    private fun getUserJobActionRequiredCount(): Int {
        Timber.d("getUserJobActionRequiredCount")
        // This counts across both tabs, not just the current one.
        return mUserJobInteractor.userJobActionRequiredCount
    }

    companion object{
        /**
         * This is the initial load size hint for the paged list.
         */
        private const val MAX_LOAD_SIZE = 2000
        private const val NUMBER_PAGE_TO_LOAD = 1
    }
}
