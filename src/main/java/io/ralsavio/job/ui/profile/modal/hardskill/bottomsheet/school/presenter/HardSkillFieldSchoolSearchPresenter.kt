package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.school.presenter

import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.SearchView

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.sentry.Sentry
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.school.view.HardSkillFieldSchoolSearchView
import io.ralsavio.job.utils.extension.getException

import java.util.concurrent.TimeUnit

import timber.log.Timber

class HardSkillFieldSchoolSearchPresenter<V : HardSkillFieldSchoolSearchView> : BasePresenter<V>() {

    companion object {
        /**
         * A query passes only after 300 ms with no further typing.
         */
        private const val DEBOUNCE_DURATION_MS: Long = 300
    }

    /**
     * Nothing is replayed, so text typed before getHardSkillsSchoolsSearchResults subscribes is
     * never searched.
     */
    private val mSubject: PublishSubject<String> = PublishSubject.create()

    fun initSearch(searchView: SearchView, progressBar: ProgressBar) {
        Timber.d("initSearch")
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                Timber.d("onQueryTextSubmit - s $s")
                // Returning true consumes the submit; searching happens only on text changes.
                return true
            }

            override fun onQueryTextChange(text: String): Boolean {
                Timber.d("onQueryTextChange - text: $text")
                progressBar.visibility = View.VISIBLE
                mSubject.onNext(text)
                return true
            }
        })
    }

    /**
     * Hardskill schools fetcher
     *
    <p>Searching for Hard skills fields with a query and output a list of matching results</p>

     1. Wait for 300ms while querying
     2. Filter the queries in order to post only query with some characters
     3. Switch to the remote search of the latest query
     4. Go in main thread
     5. Subscribe for post safe results in the view
     6. Add the subscription to the composite disposable
     */
    fun getHardSkillsSchoolsSearchResults() {
        Timber.d("getHardSkillsSchoolsSearchResults")
        // Each call adds another subscription to the same subject, so results are delivered once
        // per call.
        mCompositeDisposable.add(
                mSubject.debounce(DEBOUNCE_DURATION_MS, TimeUnit.MILLISECONDS)
                        .switchMap { query ->
                            // A cleared query gives an empty result that clears the list on the
                            // main thread, and is never sent to the remote search.
                            if (query.isEmpty()) {
                                //Show  empty view
                                Observable.just(ResultData(results = emptyList(), query = ""))
                            } else
                            mInteractor.hardSkillsInteractor
                                    .getHardSkillsSchoolsSearchResultsInRemote(query)
                                    .map { schoolsResult -> ResultData(query = query, results = schoolsResult) }
                                    .toObservable()
                                    .distinctUntilChanged()
                                    .doOnError { throwable ->
                                        Timber.e("getHardSkillsSchoolsSearchResults doOnError ${throwable.message}")
                                        mView?.showNetworkErrorMessage(throwable)
                                    }
                                    .onErrorReturn { throwable ->
                                        doOnError(throwable)
                                        ResultData(query = "", results = emptyList(), throwable = throwable)
                                    }
                        }
                        .compose(mSchedulerProvider.ioToMainObservableScheduler())
                        .subscribe({ schoolsResult ->
                            Timber.d("getHardSkillsSchoolsSearchResults success")
                            // Failed searches carry a throwable and leave the current list
                            // untouched.
                            if (null == schoolsResult.throwable) {
                                mView?.showResult(schoolsResult)
                            }
                        }) { throwable ->
                            Timber.e("getHardSkillsSchoolsSearchResults doOnError ${throwable.message}")
                            // An error reaching here ends the stream, and later text changes are
                            // not searched.
                            doOnError(throwable)
                        })
    }


    private fun doOnError(throwable: Throwable) {
        Timber.d("doOnError")
        mView?.showNetworkErrorMessage(throwable)
        Sentry.captureException(throwable.getException())
    }
}
