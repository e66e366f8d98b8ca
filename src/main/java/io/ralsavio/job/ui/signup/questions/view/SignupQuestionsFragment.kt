/*
 * Runs the signup step where the user picks question items from a list and submits them. The
 * questions come from the fragment arguments and fill a SignupQuestionsAdapter built from their
 * olympicGame field. A SelectionTracker keyed by SignupQuestion records which items are picked.
 * onViewCreated sets up the header, then the list and tracker, then the confirm button, whose
 * click sends the tracker's current selection to the presenter. The fragment implements
 * SignupQuestionsView, so the presenter can move it on to the check-pool screen or show an error;
 * both paths read or use state built during setup.
 */
package io.ralsavio.job.ui.signup.questions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentSignupQuestionsBinding
import io.ralsavio.job.domain.entity.SignupQuestions
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.signup.questions.adapter.SignupQuestionsAdapter
import io.ralsavio.job.ui.signup.questions.adapter.SignupQuestionsKeyProvider
import io.ralsavio.job.ui.signup.questions.adapter.SignupQuestionsLookup
import io.ralsavio.job.ui.signup.questions.presenter.SignupQuestionsPresenter
import io.ralsavio.job.ui.widget.itemdecoration.MarginGapItemDecoration
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.navigateSafely
import timber.log.Timber

class SignupQuestionsFragment :
    BaseFragment<SignupQuestionsView, SignupQuestionsPresenter<SignupQuestionsView>>("SignupQuestionsFragment"),
    SignupQuestionsView {

    // <editor-fold desc="Attributes">

    private val mArgQuestions by lazy {
        // Computed once on first access; if the arguments Bundle or its "arg_questions" entry is
        // missing, an empty SignupQuestions() is used instead of throwing, unlike
        // SignupQuestionsFragmentArgs.fromBundle.
        arguments?.getParcelable<SignupQuestions>(ARG_QUESTIONS) ?: SignupQuestions()
    }
    /**
     * Nullable so initAdapter can tell whether the adapter was already built; it lives as long as
     * the fragment instance, not just the view.
     */
    private var mAdapter: SignupQuestionsAdapter? = null
    /**
     * Assigned only inside initAdapter; reading it before that, from the click handler or
     * navigateToCheckPoolScreen, throws UninitializedPropertyAccessException.
     */
    lateinit var mTracker: SelectionTracker<SignupQuestions.SignupQuestion>

    // </editor-fold>

    // <editor-fold desc="Lifecycle">

    override fun init(state: Bundle?) {
        Timber.d("init")
        // The ?. call skips the analytics event when the application has no manager.
        StudentApplication.instance.mixpanelManager?.eventSignupBonusQuestionDisplayed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")
        // When binding is already set, the earlier root view is returned instead of inflating a
        // second tree, so views keep their prior state.
        return if (binding != null) {
            mBinding.root
        } else {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            binding = FragmentSignupQuestionsBinding.inflate(inflater, container, false)
            mBinding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initAdapter assigns mTracker, which the button's click listener from
        // initButton reads.
        initHeader()
        initAdapter()
        initButton()
    }

    // </editor-fold>

    // <editor-fold desc="Initializer">

    private fun initHeader() {
        Timber.d("initHeader")
        // The cast is needed because mBinding is held with the base class's binding type.
        val headerBinding = (mBinding as FragmentSignupQuestionsBinding).signupQuestionsHeader
        headerBinding.signupHeaderTitle.text = R.string.signup_header_text.getResourceWithGender(
            mParentActivity
        )
        headerBinding.signupHeaderProgress.visibility = View.VISIBLE
        headerBinding.signupHeaderProgress.text = R.string.signup_header_steps_eight.getResourceWithGender(
            mParentActivity
        )
    }

    private fun initAdapter() {
        Timber.d("initAdapter")
        // Guard keeps one adapter, one item decoration and one tracker; without it each pass would
        // add another MarginGapItemDecoration to the same RecyclerView and stack the spacing.
        if (mAdapter == null) {
            (mBinding as FragmentSignupQuestionsBinding).signupQuestionsRv.also { recyclerview ->
                mAdapter = SignupQuestionsAdapter(mArgQuestions.olympicGame)
                with(recyclerview) {
                    // getDimension returns pixels as a Float; toInt truncates, so 12.75 becomes
                    // 12.
                    val spacing =
                        resources.getDimension(io.ralsavio.job.R.dimen.item_decoration_margin_12)
                            .toInt()
                    recyclerview.addItemDecoration(MarginGapItemDecoration(spacing))
                    isNestedScrollingEnabled = false
                    // The label is needed because inside with(recyclerview) this refers to the
                    // RecyclerView, not the fragment.
                    adapter = this@SignupQuestionsFragment.mAdapter
                }
                mAdapter?.let {
                    // Keys are SignupQuestion objects supplied by the key provider, touches are
                    // resolved by the lookup, and parcelable storage lets the selection be written
                    // to saved state. createSelectAnything allows any number of items, including
                    // none.
                    mTracker = SelectionTracker.Builder<SignupQuestions.SignupQuestion>(
                        TRACKER_SELECTION_ID,
                        recyclerview,
                        SignupQuestionsKeyProvider(it),
                        SignupQuestionsLookup(recyclerview),
                        StorageStrategy.createParcelableStorage(SignupQuestions.SignupQuestion::class.java)
                    ).withSelectionPredicate(SelectionPredicates.createSelectAnything()).build()
                }
                // Set after build because the tracker needs the adapter first, through the key
                // provider, so the two cannot be created in one step.
                mAdapter?.tracker = mTracker
            }
        }
    }

    private fun initButton() {
        Timber.d("initButton")
        (mBinding as FragmentSignupQuestionsBinding).signupQuestionsConfirmationCta.also {
            it.initProgressButtonView(
                text = R.string.signup_questions_olympic_button.getResourceWithGender(
                    mParentActivity
                )
            )
            // The selection sent may be empty, since the predicate accepts any count.
            it.setOnClickListener {
                it.animateProgress()
                (mPresenter as SignupQuestionsPresenter<BaseView>).sendSignupQuestion(mTracker.selection)
            }
        }
    }

    // </editor-fold>

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // Unchecked cast to the base type that BaseFragment works with.
        return SignupQuestionsPresenter<SignupQuestionsView>() as BasePresenter<BaseView>
    }

    // <editor-fold desc="Override methods">

    override fun navigateToCheckPoolScreen() {
        Timber.d("navigateToCheckPoolScreen")
        // Reports the selection size, for example 3 when three items are picked; the tracker still
        // holds what was submitted.
        StudentApplication.instance.mixpanelManager?.eventSignupBonusChoiceSubmitted(mTracker.selection.size())
        findNavController().navigateSafely(SignupQuestionsFragmentDirections.actionSignupQuestionsFragmentToSignupCheckPoolFragment())
    }

    override fun showErrorMessage(error: Throwable) {
        Timber.e("showErrorMessage")
        (mBinding as FragmentSignupQuestionsBinding).signupQuestionsConfirmationCta.clearAnimation()
        showError(error)
    }

    // </editor-fold>

    // <editor-fold desc="Inner class">

    companion object {
        /**
         * Must match the "arg_questions" key that SignupQuestionsFragmentArgs writes and reads, or
         * the lazy read falls back to the empty default.
         */
        private const val ARG_QUESTIONS = "arg_questions"
        /**
         * Identifies this tracker's selection within saved state.
         */
        private const val TRACKER_SELECTION_ID = "tracker_selection_id"
    }

    // </editor-fold>
}
