/*
 * Shows the onboarding steps summary. It reads the OnboardingSummaries passed as a navigation
 * argument, sends one analytics event for the step that will open first, and fills a header with
 * progress text and a RecyclerView of steps. Both the CTA and a tap on a list item go through
 * openFragment, which picks the navigation destination from a type string. An RxBus subscription
 * replaces the step list whenever EventUpdateOnboardingSummaries arrives. It lives from the first
 * onViewCreated until onDestroy, while the adapter lives only as long as the view.
 */
package io.ralsavio.job.ui.onboarding.summary.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentOnboardingStepsSummaryBinding
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.domain.entity.OnboardingSummaries
import io.ralsavio.job.domain.entity.OnboardingSummaryType
import io.ralsavio.job.domain.entity.getFirstTypeToOpen
import io.ralsavio.job.domain.entity.getIndexOfFirstEmpty
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.onboarding.summary.adapter.OnboardingSummaryStepsAdapter
import io.ralsavio.job.ui.widget.itemdecoration.MarginBottomItemDecoration
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

class OnboardingStepsSummaryFragment :
    BaseFragment<FragmentOnboardingStepsSummaryBinding, BasePresenter<BaseView>>("OnboardingStepsSummaryFragment") {

    /**
     * Argument keys. Only ARG_ONBOARDING_DATA is read here; the other two keys are not read in
     * this class.
     */
    companion object {
        const val ARG_ONBOARDING_DATA = "arg_onboarding_summaries"
        const val ARG_ADMINISTRATIVE = "arg_administrative"
        const val ARG_ONBOARDING_SUMMARY_TYPE = "arg_onboarding_summary_type"
    }

    // To init all arguments from navigation
    private val mArgOnboardingSummaries by lazy {
        // Evaluated on first access and then cached, so the event handler changes this same
        // object. It is null if there are no arguments or the key is missing.
        arguments?.getParcelable<OnboardingSummaries>(ARG_ONBOARDING_DATA)
    }
    /**
     * Set in initAdapter and cleared in onDestroyView, so it must be null-checked wherever it can
     * run without a view, such as in the bus handler.
     */
    private var mOnboardingSummaryStepsAdapter: OnboardingSummaryStepsAdapter? = null
    /**
     * Kept across view recreation. The null check in initOnboardingValidationDisposable stops a
     * second subscription when onViewCreated runs again.
     */
    private var mOnboardingSummaryDisposable: Disposable? = null

    //region LIFE CYCLE
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        Timber.d("onCreateView")
        setBinding(
            FragmentOnboardingStepsSummaryBinding.inflate(
                inflater,
                container,
                false
            )
        )

        // Valid only after setBinding above, because mBinding is the binding that was just
        // inflated.
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Mixpanel, onboarding steps displayed
        val firstType = mArgOnboardingSummaries?.getFirstTypeToOpen()
        // A null summaries object, or a type matching none of the four branches, falls into else
        // and records the contract event.
        when {
            firstType == OnboardingSummaryType.PROFILE_PICTURE.type -> {
                StudentApplication.instance.mixpanelManager?.eventOnboardingStepsPictureDisplayed()
            }
            firstType == OnboardingSummaryType.SIRET.type -> {
                StudentApplication.instance.mixpanelManager?.eventOnboardingStepsSiretDisplayed()
            }
            firstType == OnboardingSummaryType.IDENTITY_CARD.type -> {
                StudentApplication.instance.mixpanelManager?.eventOnboardingStepsIdCheckDisplayed()
            }
            firstType == OnboardingSummaryType.STUDENT_CARD.type -> {
                StudentApplication.instance.mixpanelManager?.eventOnboardingStepsStudentProofDisplayed()
            }
            else -> {
                StudentApplication.instance.mixpanelManager?.eventOnboardingStepsContractDisplayed()
            }
        }

        // Leave the modal on back press
        mParentActivity.onBackPressed(true) { mParentActivity.leaveFragmentModal() }
        // Init view
        initHeader()
        // Must run before initNextButton and the observer, because item clicks and bus updates
        // both use the adapter this creates.
        initAdapter()
        initNextButton()
        // Init observer
        initOnboardingValidationDisposable()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        super.onDestroyView()
        // Drops the adapter with the view. The bus subscription stays alive, so updates received
        // now only change mArgOnboardingSummaries, and the next initAdapter builds its list from
        // that updated data.
        mOnboardingSummaryStepsAdapter = null
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // Dispose observer
        disposeOnboardingSummaryDisposable()
        // The subscription is disposed before super.onDestroy, so no bus event reaches this
        // fragment after it is destroyed.
        super.onDestroy()
    }
    //endregion

    //region PUBLIC FUNCTION
    override fun initPresenter(): BasePresenter<BaseView>? = null

    //endregion

    //region PRIVATE FUNCTION
    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentOnboardingStepsSummaryBinding).onboardingStepsHeader.apply {
            // Both strings are resolved through getResourceWithGender using the parent activity.
            signupHeaderTitle.text =
                R.string.onboarding_header_title.getResourceWithGender(mParentActivity)
            signupHeaderProgress.visibility = View.VISIBLE
            // The progress format takes two values: the result of getIndexOfFirstEmpty and the
            // number of steps as a string. With four summaries, the second argument is "4".
            signupHeaderProgress.text =
                R.string.onboarding_header_steps.getResourceWithGender(
                    mParentActivity,
                    mArgOnboardingSummaries?.getIndexOfFirstEmpty(),
                    mArgOnboardingSummaries?.onboardingSummaries?.size.toString()
                )
        }
    }

    private fun initAdapter() {
        Timber.d("initAdapter")
        // Instantiation
        mOnboardingSummaryStepsAdapter = OnboardingSummaryStepsAdapter(
            mArgOnboardingSummaries?.onboardingSummaries ?: emptyList(),
            ::openFragment
        )
        // Apply on view
        (mBinding as FragmentOnboardingStepsSummaryBinding).onboardingStepsRv.apply {
            // Uses fixed size, because list updates replace the adapter's data but do not change
            // the RecyclerView's own size. The margin decoration adds a bottom spacing of
            // item_decoration_margin_15 pixels to each item.
            isFocusable = false
            adapter = mOnboardingSummaryStepsAdapter
            setHasFixedSize(true)
            val spaceBottom =
                resources.getDimension(R.dimen.item_decoration_margin_15).toInt()
            addItemDecoration(
                MarginBottomItemDecoration(spaceBottom)
            )
        }
    }

    // To init on click listener on next button
    private fun initNextButton() {
        Timber.d("initNextButton")
        (mBinding as FragmentOnboardingStepsSummaryBinding).onboardingStepsCta.setSafeOnClickListener { // Open a fragment according to onboarding summaries
            // If there are no summaries, the button falls back to the profile picture step.
            openFragment(
                mArgOnboardingSummaries?.getFirstTypeToOpen() ?: OnboardingSummaryType.PROFILE_PICTURE.type
            )
        }
    }

    // To open a fragment according to type
    private fun openFragment(type: String){
        // Reached from both the CTA and the adapter's item callback, so every step opens through
        // this one mapping.
        Timber.d("openFragment - type: $type")

        when (type) {
            OnboardingSummaryType.PROFILE_PICTURE.type -> {
                // Mixpanel, onboarding steps picture clicked
                StudentApplication.instance.mixpanelManager?.eventOnboardingStepsPictureClicked()
                findNavController().navigateSafely(
                    OnboardingStepsSummaryFragmentDirections.actionOnboardingStepsSummaryFragmentToOnboardingFullscreenProfilePictureFragment(
                        true
                    )
                )
            }

            // The SIRET and identity card destinations receive the whole summaries object, which
            // may be null.
            OnboardingSummaryType.SIRET.type -> {
                // Mixpanel, onboarding steps siret clicked
                StudentApplication.instance.mixpanelManager?.eventOnboardingStepsSiretClicked()
                findNavController().navigateSafely(
                    OnboardingStepsSummaryFragmentDirections.actionOnboardingStepsSummaryFragmentToOnboardingSiretQuestionFragment(
                        mArgOnboardingSummaries
                    )
                )
            }

            OnboardingSummaryType.IDENTITY_CARD.type -> {
                // Mixpanel, onboarding steps Id check clicked
                StudentApplication.instance.mixpanelManager?.eventOnboardingStepsIdCheckClicked()
                findNavController().navigateSafely(
                    OnboardingStepsSummaryFragmentDirections.actionOnboardingStepsSummaryFragmentToOnboardingNationalityFragment(
                        mArgOnboardingSummaries
                    )
                )
            }

            // The student card step instead receives a new ArgAdministrative, with its type set to
            // STUDENT_CARD and the two booleans set to false.
            OnboardingSummaryType.STUDENT_CARD.type -> {
                // Mixpanel, onboarding steps student proof clicked
                StudentApplication.instance.mixpanelManager?.eventOnboardingStepsStudentProofClicked()
                findNavController().navigateSafely(
                    OnboardingStepsSummaryFragmentDirections.actionOnboardingStepsSummaryFragmentToOnboardingUploadFragment(
                        ArgAdministrative(
                            false,
                            false,
                            null,
                            null,
                            OnboardingSummaryType.STUDENT_CARD.type,
                        )
                    )
                )
            }

            // CONTRACT and INSURANCE each go to their own presentation screen and send no click
            // event. Any other type opens the contract presentation with CONTRACT_INSURANCE.
            OnboardingSummaryType.CONTRACT.type ->{
                // Open SP contract fragment
                findNavController().navigateSafely(
                    OnboardingStepsSummaryFragmentDirections.actionOnboardingStepsSummaryFragmentToOnboardingSpContractPresentationFragment(
                        OnboardingSummaryType.CONTRACT,
                        mArgOnboardingSummaries
                    ))
            }

            OnboardingSummaryType.INSURANCE.type ->{
                // Open insurance fragment
                findNavController().navigateSafely(
                    OnboardingStepsSummaryFragmentDirections.actionOnboardingStepsSummaryFragmentToOnboardingInsurancePresentationFragment(
                        OnboardingSummaryType.INSURANCE,
                        mArgOnboardingSummaries
                    ))
            }

            else ->{
                // Open SP contract fragment for contract and insurance
               findNavController().navigateSafely(
                    OnboardingStepsSummaryFragmentDirections.actionOnboardingStepsSummaryFragmentToOnboardingSpContractPresentationFragment(
                        OnboardingSummaryType.CONTRACT_INSURANCE,
                        mArgOnboardingSummaries
                    ))
            }
        }
    }
    //endregion

    //region ON BOARDING VALIDATION OBSERVER
    // To init observer
    private fun initOnboardingValidationDisposable(){
        Timber.d("initOnboardingValidationDisposable")
        // This guard only stops a second subscription while the field is still set. After disposal
        // the field is not reset to null.
        if (mOnboardingSummaryDisposable == null) {
            // The handler overwrites the argument's list first and then the adapter's list. The
            // argument update is what lets a recreated view show the latest steps.
            mOnboardingSummaryDisposable =
                RxBus.listen(RxEvent.EventUpdateOnboardingSummaries::class.java).subscribe { event ->
                    Timber.d("initOnboardingValidationDisposable - EventUpdateOnboardingValidation")
                    // Update onboarding list
                    mArgOnboardingSummaries?.onboardingSummaries = event.onboardingSummaries.onboardingSummaries
                    // Set list in adapter
                    mOnboardingSummaryStepsAdapter?.list = event.onboardingSummaries.onboardingSummaries
                }
        }
    }
    // To dispose observer
    private fun disposeOnboardingSummaryDisposable(){
        Timber.d("disposeOnboardingSummaryDisposable")
        // Does nothing if no subscription was ever created.
        mOnboardingSummaryDisposable?.dispose()
    }
    //endregion
}
