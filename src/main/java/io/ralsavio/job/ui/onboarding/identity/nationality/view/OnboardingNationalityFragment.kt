/*
 * Displays a searchable list of nationalities during onboarding or signup and moves on to the
 * paper-type screen once the user picks one. When the view is created, it sets up the header and
 * the search listener and then asks the presenter for the nationalities. Results come back through
 * showNationalities, showFilterList or showGetNationalitiesErrorMessage. The adapter and its
 * SelectionTracker are built only once and kept in fields, along with the binding, so they survive
 * view recreation. A selection observed by the tracker triggers the navigation, carrying the
 * launch arguments forward.
 */
package io.ralsavio.job.ui.onboarding.identity.nationality.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentOnboardingNationalityBinding
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.Nationality
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.domain.entity.getIndexOfType
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.onboarding.identity.nationality.adapter.OnboardingNationalityAdapter
import io.ralsavio.job.ui.onboarding.identity.nationality.adapter.OnboardingNationalityKeyProvider
import io.ralsavio.job.ui.onboarding.identity.nationality.adapter.OnboardingNationalityLookup
import io.ralsavio.job.ui.onboarding.identity.nationality.presenter.OnboardingNationalityPresenter
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class OnboardingNationalityFragment :
    BaseFragment<OnboardingNationalityView, OnboardingNationalityPresenter<OnboardingNationalityView>>(
        "OnboardingNationalityFragment"
    ),
    OnboardingNationalityView {

    companion object {
        /**
         * Selection id handed to SelectionTracker.Builder, which needs an id unique within its
         * host to save and restore selection state.
         */
        private const val TRACKER_SELECTION_ID = "tracker_selection_id"
        /**
         * Pause in showFilterList between assigning the filtered list and revealing the
         * RecyclerView again.
         */
        private const val DELAY_LIST_DISPLAYED_MS = 400L
    }

    /**
     * Nullable so that initAdapter can tell whether the adapter and tracker have already been
     * built; once set, it is kept across view recreations.
     */
    private var mAdapter: OnboardingNationalityAdapter? = null

    /**
     * Assigned only in initAdapter. mSelectionObserver reads it, but that observer is registered
     * on this same tracker, so it cannot run before the assignment.
     */
    private lateinit var mTracker: SelectionTracker<Nationality>

    /**
     * A null value makes initHeader use the identity-card title without progress, and the
     * onboarding navigation forwards null.
     */
    private val mArgOnboardingSummaries: OnboardingSummaries? by lazy {
        arguments?.getParcelable("arg_onboarding_summaries")
    }

    /**
     * Forwarded as isForOnboardingValidation in the non-signup navigation only.
     */
    private val mArgFromOnboardingValidation: Boolean by lazy {
        arguments?.getBoolean("arg_from_onboarding_validation") ?: false
    }

    /**
     * Selects the header with a close button (unless signup is set) and is forwarded in the
     * non-signup navigation.
     */
    private val mArgFromDeeplink: Boolean by lazy {
        arguments?.getBoolean("arg_from_deeplink") ?: false
    }

    /**
     * Takes priority over every other flag: it picks the analytics event, the first header branch
     * and the signup navigation action.
     */
    private val mArgIsSignup: Boolean by lazy {
        arguments?.getBoolean("arg_is_signup") ?: false
    }

    private val mFilter = object : SearchView.OnQueryTextListener {
        // Submitting only logs; returning true marks the submit as handled.
        override fun onQueryTextSubmit(s: String?): Boolean {
            Timber.d("onQueryTextSubmit - s $s")
            return true
        }

        // Runs on every text change, with no debounce here. Clicks are blocked and the
        // RecyclerView is made INVISIBLE, which keeps its layout space, until showFilterList
        // reveals it again.
        override fun onQueryTextChange(text: String): Boolean {
            Timber.d("onQueryTextChange - text: $text")
            showProgressBar()
            (mBinding as FragmentOnboardingNationalityBinding).onboardingNationalityRv.visibility = View.INVISIBLE
            (mPresenter as OnboardingNationalityPresenter<BaseView>).filterList(text)
            return true
        }
    }

    /**
     * With single selection, first() is the only selected key. The emptiness check skips the
     * callback that fires when the selection is cleared.
     */
    private val mSelectionObserver = object : SelectionTracker.SelectionObserver<Nationality>() {
        override fun onSelectionChanged() {
            if (!mTracker.selection.isEmpty) {
                val nationality = mTracker.selection.first()
                showPaperTypeScreen(nationality)
            }
        }
    }

    /**
     * Only logs an analytics event, and the safe call skips it when mixpanelManager is null.
     */
    override fun init(state: Bundle?) {
        Timber.d("init")
        if (mArgIsSignup) {
            StudentApplication.instance.mixpanelManager?.eventSignupIdCheckNationalityDisplayed()
        } else {
            StudentApplication.instance.mixpanelManager?.eventIdCheckNationalityDisplayed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Timber.d("onCreateView")
        // When the view is recreated, for example on returning from the paper-type screen, the
        // existing binding root is returned so the list, adapter and tracker stay attached.
        if (binding != null) return mBinding.root
        this.binding = FragmentOnboardingNationalityBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        // The header and search listener are set before the fetch, so the search is wired even
        // while clicks are blocked. The fetch runs on every view creation; when the adapter
        // already exists, initAdapter only shows the list.
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        initSearchQuery()
        getNationalities()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        (mBinding as FragmentOnboardingNationalityBinding).onboardingNationalitySearch.setOnQueryTextListener(null)
        super.onDestroyView()
    }

    /**
     * Méthodes
     */

    private fun initHeader() {
        Timber.d("initHeader")
        // The branches are checked in order: signup, then deeplink, then missing summaries, then
        // summaries with a step counter.
        when {
            mArgIsSignup -> (mBinding as FragmentOnboardingNationalityBinding).apply {
                signupHeaderTitle.text =
                    R.string.signup_header_text.getResourceWithGender(mParentActivity)
                signupHeaderProgress.apply {
                    isVisible = true
                    text = R.string.signup_header_steps_four.getResourceWithGender(
                            mParentActivity
                    )
                }
            }
            mArgFromDeeplink -> (mBinding as FragmentOnboardingNationalityBinding).apply {
                signupHeaderTitle.text = R.string.onboarding_steps_summary_identity_card.getResourceWithGender(
                        mParentActivity
                )
                signupHeaderClose.apply {
                    isVisible = true
                    setSafeOnClickListener { mParentActivity.leaveFragmentModal(true) }
                }
            }
            mArgOnboardingSummaries == null -> (mBinding as FragmentOnboardingNationalityBinding).signupHeaderTitle.text =
                R.string.onboarding_steps_summary_identity_card.getResourceWithGender(
                    mParentActivity
                )
            else -> (mBinding as FragmentOnboardingNationalityBinding).apply {
                signupHeaderTitle.text =
                    R.string.onboarding_header_title.getResourceWithGender(mParentActivity)
                signupHeaderProgress.apply {
                    isVisible = true
                    // The step counter is formatted with the identity-card entry's index and the
                    // number of summaries. For example, with five summaries the second argument is
                    // "5".
                    text = R.string.onboarding_header_steps.getResourceWithGender(
                            mParentActivity,
                            mArgOnboardingSummaries?.getIndexOfType(OnboardingSummaryType.IDENTITY_CARD),
                            mArgOnboardingSummaries?.onboardingSummaries?.size?.toString()
                    )
                }
            }
        }
    }

    private fun initSearchQuery() {
        Timber.d("initSearchQuery")
        with(mBinding as FragmentOnboardingNationalityBinding) {
            onboardingNationalitySearch.apply {
                setOnQueryTextListener(mFilter)
                // Gaining focus runs the container's transition to its end state; losing focus
                // does not reverse it here.
                setOnQueryTextFocusChangeListener { _, hasFocus ->
                    if (hasFocus) onboardingNationalityContainer.transitionToEnd()
                }
            }
        }
    }

    private fun initAdapter(nationalities: List<Nationality>) {
        Timber.d("initAdapter")
        // After the first call, the adapter keeps its contents and the list passed in is not
        // applied; only showList runs.
        if (mAdapter == null) {
            val rv = (mBinding as FragmentOnboardingNationalityBinding).onboardingNationalityRv
            mAdapter = OnboardingNationalityAdapter(nationalities).apply {
                // Keep the list scrolled to the top whenever its content changes
                registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                        Timber.d("onItemRangeChanged")
                        super.onItemRangeChanged(positionStart, itemCount)
                        rv.scrollToPosition(0)
                    }

                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        Timber.d("onItemRangeInserted")
                        super.onItemRangeInserted(positionStart, itemCount)
                        rv.scrollToPosition(0)
                    }

                    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                        Timber.d("onItemRangeRemoved")
                        super.onItemRangeRemoved(positionStart, itemCount)
                        rv.scrollToPosition(0)
                    }
                })
            }
            rv.apply {
                isNestedScrollingEnabled = false
                adapter = mAdapter
            }
            mAdapter?.let {
                // Keys are the Nationality objects themselves, stored as Parcelables.
                // createSelectSingleAnything allows at most one selected item at a time.
                mTracker = SelectionTracker.Builder(
                    TRACKER_SELECTION_ID,
                    rv,
                    OnboardingNationalityKeyProvider(it),
                    OnboardingNationalityLookup(rv),
                    StorageStrategy.createParcelableStorage(
                        Nationality::class.java
                    )
                )
                    .withSelectionPredicate(SelectionPredicates.createSelectSingleAnything())
                    .build().apply {
                        // Registering the observer here is what routes a tap on a row to
                        // showPaperTypeScreen.
                        addObserver(mSelectionObserver)
                    }
            }
            // The adapter gets the tracker only after it has been built, which is why this happens
            // after the let block.
            mAdapter?.tracker = mTracker
        }
        showList()
    }

    private fun getNationalities() {
        Timber.d("getNationalities")
        // Clicks stay blocked until showNationalities or the error handler unblocks them.
        showProgressBar()
        (mPresenter as OnboardingNationalityPresenter<BaseView>).getNationalities()
    }

    /**
     * Gestion de l'affichage de l'interface
     */

    private fun showList() {
        Timber.d("showList")
        (mBinding as FragmentOnboardingNationalityBinding).onboardingNationalityResultGroup.visibility = View.VISIBLE
        (mBinding as FragmentOnboardingNationalityBinding).onboardingNationalityRv.scrollToPosition(0)
    }

    private fun showProgressBar() {
        Timber.d("showProgressBar")
        // Only blocks clicks through the base class; nothing in this fragment shows a separate
        // progress view.
        blockClickOnView(true)
    }

    private fun hideProgressBar() {
        Timber.d("hideProgressBar")
        unblockClickOnView()
    }

    /**
     * Navigation
     */

    private fun showPaperTypeScreen(nationality: Nationality) {
        Timber.d("showPaperTypeScreen")
        // The signup route passes only the signup flag and the nationality. The onboarding route
        // also forwards the summaries, the validation and deeplink flags and the identity-card
        // type.
        if (mArgIsSignup) {
            findNavController().navigateSafely(
                R.id.action_signupNationalityFragment_to_signupPaperTypeFragment,
                bundleOf(
                    "arg_is_signup" to true,
                    "arg_administrative" to ArgAdministrative(nationality = nationality),
                )
            )
        } else {
            findNavController().navigateSafely(
                R.id.action_onboardingNationalityFragment_to_onboardingPaperTypeFragment,
                bundleOf(
                    "arg_onboarding_summaries" to mArgOnboardingSummaries,
                    "arg_administrative" to ArgAdministrative(
                        isForOnboardingValidation = mArgFromOnboardingValidation,
                        onboardingType = OnboardingSummaryType.IDENTITY_CARD.type,
                        nationality = nationality
                    ),
                    "arg_from_deeplink" to mArgFromDeeplink,
                )
            )
        }
    }

    /**
     * BasePresenter
     */

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The unchecked cast matches the base class's BasePresenter<BaseView> signature.
        return OnboardingNationalityPresenter<OnboardingNationalityView>() as BasePresenter<BaseView>
    }

    /**
     * BaseView
     */

    override fun showNationalities(nationalities: List<Nationality>) {
        Timber.d("showNationalities")
        // The adapter and tracker are set up before clicks are unblocked, so a tap cannot reach a
        // half-built list.
        initAdapter(nationalities)
        hideProgressBar()
    }

    override fun showFilterList(nationalities: List<Nationality>) {
        Timber.d("showFilterList")
        // The filtered list is assigned while the RecyclerView is still invisible. After 400 ms,
        // clicks are unblocked and the list is shown scrolled to the top. The coroutine lives in
        // the fragment's lifecycleScope.
        lifecycleScope.launch {
            // If filtering finishes before the first load, mAdapter is still null and nothing is
            // assigned, but the RecyclerView is still revealed.
            mAdapter?.list = nationalities
            delay(DELAY_LIST_DISPLAYED_MS)
            hideProgressBar()
            (mBinding as FragmentOnboardingNationalityBinding).onboardingNationalityRv.apply {
                visibility = View.VISIBLE
                scrollToPosition(0)
            }
        }
    }

    override fun showGetNationalitiesErrorMessage(error: Throwable) {
        Timber.e("showGetNationalitiesErrorMessage")
        hideProgressBar()
        // The retry lambda calls getNationalities again, which blocks clicks once more and repeats
        // the whole load.
        showError(error) { getNationalities() }
    }
}
