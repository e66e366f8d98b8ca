/*
 * Shows one quiz question taken from the fragment arguments: its label becomes the title and its
 * responses fill a RecyclerView. A SelectionTracker keyed on QuizResponse objects lets the user
 * pick at most one response. onViewCreated sets the title, then builds the adapter and tracker, in
 * that order. The first non-empty selection shows a disabling overlay and passes the chosen
 * response to the hosting QuizActivity. resetTracker, called from outside, hides the overlay,
 * clears the selection and resubmits the responses in a new random order.
 */
package io.ralsavio.job.ui.missions.quiz.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentQuizQuestionsBinding
import io.ralsavio.job.domain.entity.QuizQuestion
import io.ralsavio.job.domain.entity.QuizResponse
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.missions.quiz.adapter.QuizResponseAdapter
import io.ralsavio.job.ui.missions.quiz.adapter.QuizResponseItemDetailsLookup
import io.ralsavio.job.ui.missions.quiz.adapter.QuizResponseKeyProvider
import io.ralsavio.job.ui.widget.itemdecoration.MarginGapItemDecoration
import io.ralsavio.job.utils.extension.getLabelValue
import timber.log.Timber
import io.ralsavio.job.ui.base.view.BaseView

/**
 * Quiz questions fragment
 *
 * Manage View
 */
class QuizQuestionsFragment :
        BaseFragment<BasePresenter<QuizView>, QuizView>("QuizQuestionsFragment") {

    /* VIEW */
    private var mQuizResponseAdapter: QuizResponseAdapter? = null
    /**
     * Assigned only in initAdapter when the question has responses, so resetTracker must not run
     * before onViewCreated, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var mTracker: SelectionTracker<@JvmSuppressWildcards QuizResponse>

    /* DATA */
    private val mQuizQuestion: QuizQuestion? by lazy {
        // Read from the arguments once, on first access; it is null when newInstance was not used
        // or the key is absent.
        arguments?.getParcelable(ARG_QUIZ_QUESTION)
    }

    /* LIFECYCLE */
    override fun initPresenter(): BasePresenter<BaseView>? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        Timber.d("onCreateView")

        // Binding
        setBinding(FragmentQuizQuestionsBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        initView()
        initAdapter()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")

        // The adapter is dropped together with the view, and a later onViewCreated builds a fresh
        // one through initAdapter.
        mQuizResponseAdapter = null

        super.onDestroyView()
    }

    /* METHODS */
    private fun initView() {
        Timber.d("initView")

        with(mBinding as FragmentQuizQuestionsBinding) {
            this.quizTitle.text = mQuizQuestion?.question?.getLabelValue(this.root.context)
        }
    }

    private fun initAdapter() {
        Timber.d("initAdapter")

        with(mBinding as FragmentQuizQuestionsBinding) {
            // With a null question or null responses nothing below runs, leaving the list empty
            // and mTracker unassigned. toMutableList gives the adapter its own copy of the
            // responses.
            mQuizQuestion?.quizResponses?.toMutableList()?.let {
                // Adapter
                @Suppress("DEPRECATION")
                mQuizResponseAdapter = QuizResponseAdapter(it)
                // RecyclerView
                quizAnswerRecyclerView.setHasFixedSize(false)
                quizAnswerRecyclerView.isNestedScrollingEnabled = false
                quizAnswerRecyclerView.adapter = mQuizResponseAdapter

                quizAnswerRecyclerView.addItemDecoration(
                        MarginGapItemDecoration(
                                spaceHeight = quizAnswerRecyclerView.resources.getDimension(R.dimen.item_decoration_margin_10).toInt()
                        ))

                // Tracker
                mQuizResponseAdapter?.let { quizResponseAdapter ->
                    mTracker = SelectionTracker.Builder<@JvmSuppressWildcards QuizResponse>(
                            TRACKER_SELECTION_ID,
                            quizAnswerRecyclerView,
                            QuizResponseKeyProvider(quizResponseAdapter),
                            QuizResponseItemDetailsLookup(quizAnswerRecyclerView),
                            StorageStrategy.createParcelableStorage(QuizResponse::class.java)
                    ).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything())
                            .build()

                    // createSelectSingleAnything keeps the selection to one key, so first() below
                    // is the single chosen response.
                    mTracker.addObserver(
                            object : SelectionTracker.SelectionObserver<@JvmSuppressWildcards QuizResponse>() {
                                override fun onSelectionChanged()
                                {
                                    // resetTracker's clearSelection also fires this callback with
                                    // an empty selection, and this check keeps that case from
                                    // reporting a response or showing the overlay.
                                    if (!mTracker.selection.isEmpty) {
                                        (mBinding as FragmentQuizQuestionsBinding).quizViewDisableLayout.visibility = View.VISIBLE
                                        (mParentActivity as QuizActivity).manageQuizResponse(mTracker.selection.first())
                                    }
                                }
                            }
                    )
                }

                // mQuizResponseAdapter was assigned non-null just above, so the tracker is built
                // by this point and the adapter can read selection state from it.
                mQuizResponseAdapter?.tracker = mTracker
            }
        }
    }

    fun resetTracker() {
        Timber.d("resetTracker")

        mQuizQuestion?.quizResponses?.let {
            with(mBinding as FragmentQuizQuestionsBinding) {
                quizViewDisableLayout.visibility = View.GONE
                mTracker.clearSelection()
                // Each call submits a new random order of the same response objects, so a question
                // with four responses can appear in a different order after every reset.
                mQuizResponseAdapter?.submitList(it.shuffled())
            }
        }
    }

    /* COMPANION */
    companion object {
        private const val ARG_QUIZ_QUESTION = "arg_quiz_question"
        private const val TRACKER_SELECTION_ID = "tracker_selection_id"

        /**
         * Builds a QuizQuestionsFragment
         */
        fun newInstance(quizQuestion: QuizQuestion) : QuizQuestionsFragment {
            val fragment = QuizQuestionsFragment()

            // The question travels in the argument Bundle as a Parcelable, and the lazy
            // mQuizQuestion reads it back under the same key.
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_QUIZ_QUESTION, quizQuestion)
            }

            return fragment
        }
    }
}
