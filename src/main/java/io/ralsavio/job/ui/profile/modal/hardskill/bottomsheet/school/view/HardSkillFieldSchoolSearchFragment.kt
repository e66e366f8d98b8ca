/*
 * Runs the school-search step inside the hard-skill bottom sheet and sends the chosen school on to
 * the years screen. onViewCreated sets up the back button, the link button and the list, then
 * gives the search field and its progress bar to the presenter and asks it for results. The
 * presenter answers through showResult or showNetworkErrorMessage, and both hand their work to the
 * UI thread. Picking a result or the link writes an addressId into the HardSkillUserSchool from
 * the navigation arguments and navigates with it. Every helper casts mBinding to this screen's
 * binding, so onCreateView must have called setBinding first.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.school.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentHardSkillsFieldSchoolSearchBinding
import io.ralsavio.job.domain.entity.HardSkillField
import io.ralsavio.job.domain.entity.HardSkillSchoolResult
import io.ralsavio.job.domain.entity.HardSkillUserSchool
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.RootHardSkillsBottomSheetFragment
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.school.adapter.HardSkillFieldSchoolSearchAdapter
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.school.presenter.HardSkillFieldSchoolSearchPresenter
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.school.presenter.ResultData
import io.ralsavio.job.ui.widget.itemdecoration.MarginTopBottomItemDecoration
import io.ralsavio.job.utils.extension.hideSoftKeyboard
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.showSoftKeyboard
import timber.log.Timber

class HardSkillFieldSchoolSearchFragment : BaseFragment<HardSkillFieldSchoolSearchView, HardSkillFieldSchoolSearchPresenter<HardSkillFieldSchoolSearchView>>(
        HardSkillFieldSchoolSearchFragment::class.java.simpleName),
        HardSkillFieldSchoolSearchView {

    /**
     * Stays null until initAdapter runs, and updateResultList uses a null-safe call, so results
     * that arrive before then are dropped.
     */
    private var mAdapter: HardSkillFieldSchoolSearchAdapter? = null

    private val args: HardSkillFieldSchoolSearchFragmentArgs by navArgs()

    /**
     * Read once from the navigation arguments. The same instance is changed in showFragmentYears
     * and then passed to the next screen.
     */
    private val mHardSkillUserSchool: HardSkillUserSchool by lazy {
        args.argHardskillUserSchool
    }

    private val mHardSkillField: HardSkillField by lazy {
        args.argHardskillField
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        setBinding(FragmentHardSkillsFieldSchoolSearchBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        initButton()
        // The adapter is built before the presenter gets the search view and is asked for results,
        // so an early showResult already finds mAdapter set.
        initAdapter()
        (mPresenter as HardSkillFieldSchoolSearchPresenter<BaseView>).initSearch(
                (mBinding as FragmentHardSkillsFieldSchoolSearchBinding).hardSkillsFieldSearchSchoolSearch,
                (mBinding as FragmentHardSkillsFieldSchoolSearchBinding).hardSkillsFieldSearchSchoolSearchProgress)
        (mPresenter as HardSkillFieldSchoolSearchPresenter<BaseView>).getHardSkillsSchoolsSearchResults()
    }

    // Expand the search view and open the keyboard when it gains focus
    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        val searchView = (mBinding as FragmentHardSkillsFieldSchoolSearchBinding).hardSkillsFieldSearchSchoolSearch
        searchView.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                mParentActivity.showSoftKeyboard(view)
            }
        }
        // Collapsed stays the default, but setting isIconified to false below opens the field
        // straight away each time the fragment resumes.
        searchView.setIconifiedByDefault(true)
        searchView.isFocusable = true
        searchView.isIconified = false
        searchView.performClick()
    }

    override fun onStop() {
        Timber.d("onStop")
        super.onStop()
        // context is null once the fragment is detached, and in that case the keyboard is left
        // alone.
        context?.let {
            it.hideSoftKeyboard((mBinding as FragmentHardSkillsFieldSchoolSearchBinding).hardSkillsFieldSearchSchoolSearch)
        }
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentHardSkillsFieldSchoolSearchBinding).hardSkillsFieldSearchSchoolBack.setOnClickListener {
            (parentFragment?.parentFragment as? RootHardSkillsBottomSheetFragment)?.goBack()
        }
    }

    private fun initButton() {
        Timber.d("initButton")
        (mBinding as FragmentHardSkillsFieldSchoolSearchBinding).hardSkillsFieldSearchSchoolLink.setOnClickListener {
            // Passes a newly built HardSkillSchoolResult instead of a search hit, so its default
            // addressId and name are what get forwarded.
            showFragmentYears(HardSkillSchoolResult())
        }
    }

    private fun initAdapter() {
        Timber.d("initAdapter")
        (mBinding as FragmentHardSkillsFieldSchoolSearchBinding).hardSkillsFieldSearchSchoolRv.run {
            mAdapter = HardSkillFieldSchoolSearchAdapter { schoolName ->
                showFragmentYears(schoolName)
            }
            isNestedScrollingEnabled = false
            adapter = mAdapter
            addItemDecoration(MarginTopBottomItemDecoration(resources.getDimension(R.dimen.item_decoration_default_margin).toInt()))
        }
    }

    private fun updateResultList(results: List<HardSkillSchoolResult>, query: String) {
        Timber.d("updateResultList")
        mAdapter?.filterList(results, query)
    }

    private fun manageListSchoolVisibility(results: List<HardSkillSchoolResult>, query: String) {
        Timber.d("manageListSchoolVisibility")
        hideSearchProgress()
        val binding = mBinding as FragmentHardSkillsFieldSchoolSearchBinding
        // An empty query hides the list and shows the empty group without touching the adapter.
        // For example, query "" with 5 results shows nothing, while query "ab" shows the list and
        // calls filterList(results, "ab").
        if (query.isEmpty()) {
            binding.hardSkillsFieldSearchListGroup.visibility = View.GONE
            binding.hardSkillsFieldSearchEmptyGroup.visibility = View.VISIBLE
        } else {
            binding.hardSkillsFieldSearchListGroup.visibility = View.VISIBLE
            binding.hardSkillsFieldSearchEmptyGroup.visibility = View.GONE
            updateResultList(results, query)
        }
    }

    private fun hideSearchProgress() {
        Timber.d("hideSearchProgress")
        (mBinding as FragmentHardSkillsFieldSchoolSearchBinding).hardSkillsFieldSearchSchoolSearchProgress.visibility = View.GONE
    }

    private fun showFragmentYears(schoolInfo: HardSkillSchoolResult) {
        Timber.d("showFragmentYears")
        // This changes the shared argument object before navigating, so the years screen receives
        // the same user-school with school set to this addressId.
        mHardSkillUserSchool.school = schoolInfo.addressId
        findNavController().navigateSafely(
                HardSkillFieldSchoolSearchFragmentDirections.actionHardSkillFieldSchoolSearchFragmentToHardSkillsFieldSchoolYearsFragment(schoolInfo.name, mHardSkillUserSchool)
        )
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The presenter is created with its concrete view type and cast to the base type that
        // BaseFragment expects.
        return HardSkillFieldSchoolSearchPresenter<HardSkillFieldSchoolSearchView>() as BasePresenter<BaseView>
    }

    override fun showResult(results: ResultData) {
        Timber.d("showResult")
        // Presenter callbacks may arrive off the main thread, so view changes are posted to the UI
        // thread.
        mParentActivity.runOnUiThread {
            manageListSchoolVisibility(results.results, results.query)
        }
    }

    override fun showNetworkErrorMessage(error: Throwable) {
        Timber.d("showNetworkErrorMessage")
        mParentActivity.runOnUiThread {
            // The progress bar is hidden on failure as well, and the error itself is shown by the
            // base fragment's showError.
            hideSearchProgress()
            showError(error)
        }
    }
}
