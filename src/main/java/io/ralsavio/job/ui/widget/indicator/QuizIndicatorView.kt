/*
 * Builds a row of quiz progress bars, one per question, inside a blurred container, and overlays a
 * separate view that slides between the bars to mark the current question. initView must run
 * first: it creates a horizontal Flow, adds the bars and posts the creation of that overlay, which
 * indicatorSelected, answerIsGood and answerIsBad then use. Each bar's answer state lives in
 * mIndicatorView. The answer methods write that state, and getNextIndexQuestion reads it to choose
 * the next question: the first unanswered one, else the next bad one after the current, else the
 * first bad one.
 */
package io.ralsavio.job.ui.widget.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundQuizIndicatorBinding
import io.ralsavio.job.utils.extension.ConnectConstraint
import io.ralsavio.job.utils.extension.blurred
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.margin
import io.ralsavio.job.utils.extension.updateConstraints
import timber.log.Timber

class QuizIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Equals what indexOfFirst returns when no element matches.
         */
        private const val NO_INDEX = -1
    }

    /**
     * Assigned only in the posted createTranslateSelectedView, so reading it before that runnable
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mSelectedView: View
    /**
     * Passing this as parent attaches the inflated layout to this view, so the container and text
     * are children of this layout.
     */
    private val mBinding: CompoundQuizIndicatorBinding = CompoundQuizIndicatorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds one entry per question in creation order, so a list index is a question index;
     * initView appends to it without clearing.
     */
    private val mIndicatorView: MutableList<IndicatorViews> = mutableListOf()

    /** entry point
     * draw all views needed for the quiz indicator
     */
    fun initView(numberOfQuestions: Int) {
        Timber.d("initView")
        initBlur()
        // The Flow places every referenced bar horizontally, with the gap dimension between
        // neighbours and side margins from the padding dimension.
        val flow = Flow(context).apply {
            id = generateViewId()
            setOrientation(Flow.HORIZONTAL)
            setHorizontalGap(resources.getDimension(R.dimen.job_detail_quiz_gap).toInt())
            setOrientation(Flow.HORIZONTAL)
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            margin(left = resources.getDimension(R.dimen.job_detail_quiz_horizontal_padding), right = resources.getDimension(R.dimen.job_detail_quiz_horizontal_padding))
        }

        // Cloning first copies the constraints of the existing children, so applyTo keeps them
        // while pinning the flow to the parent's start, end and top.
        with(ConstraintSet()) {
            clone(this@QuizIndicatorView)
            clear(flow.id, ConstraintSet.END)
            clear(flow.id, ConstraintSet.START)
            clear(flow.id, ConstraintSet.TOP)
            connect(flow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(flow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(flow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            applyTo(this@QuizIndicatorView)
        }

        addView(flow)

        // Collects the id of each bar so the Flow can reference every bar after the loop.
        val ids = IntArray(numberOfQuestions)
        repeat(numberOfQuestions) {
            val view = View(context).apply {
                id = generateViewId()
                // Zero width leaves each bar's width to the constraints, while the height comes
                // from the quiz height dimension.
                layoutParams = LinearLayout.LayoutParams(0, resources.getDimension(R.dimen.job_detail_quiz_height).toInt())
                // Question 0 starts black and the rest iron, so the first question looks selected
                // before the overlay exists.
                setBackgroundColor(if (it == 0)
                    ContextCompat.getColor(context, R.color.black)
                else ContextCompat.getColor(context, R.color.iron))
            }
            ids[it] = view.id
            addView(view)
            mIndicatorView.add(IndicatorViews(Answer.NO_ANSWER, view))
        }
        flow.referencedIds = ids
        // Deferred to a later message so the overlay is created after the flow and bars added
        // above are in place.
        post {
            requestLayout()
            createTranslateSelectedView()
        }
    }

    /**
     * Adds an overlay with the bars' height and constrains all four of its sides to the first bar,
     * so it covers that bar. With zero questions, first() throws NoSuchElementException.
     */
    private fun createTranslateSelectedView() {
        Timber.d("createTranslateSelectedView")
        mSelectedView = View(context).apply {
            id = generateViewId()
            layoutParams = LinearLayout.LayoutParams(0, resources.getDimension(R.dimen.job_detail_quiz_height).toInt())
        }
        addView(mSelectedView)
        updateConstraints(arrayListOf(
            ConnectConstraint(mSelectedView.id, ConstraintSet.START, mIndicatorView.first().view.id, ConstraintSet.START),
            ConnectConstraint(mSelectedView.id, ConstraintSet.END, mIndicatorView.first().view.id, ConstraintSet.END),
            ConnectConstraint(mSelectedView.id, ConstraintSet.TOP, mIndicatorView.first().view.id, ConstraintSet.TOP),
            ConnectConstraint(mSelectedView.id, ConstraintSet.BOTTOM, mIndicatorView.first().view.id, ConstraintSet.BOTTOM)
        ))
    }

    private fun initBlur() {
        Timber.d("initBlur")
        mBinding.compoundQuizContainer.blurred()
    }

    /**
     * Action called when a question go to screen
     *
     * @param questionIndex -- index of the current question answers
     */
    fun indicatorSelected(questionIndex: Int) {
        Timber.d("indicatorSelected - questionIndex: $questionIndex")
        // Only start and end are re-anchored, so the overlay keeps the top and bottom of the first
        // bar and slides sideways to the target bar. beginDelayedTransition must come before
        // applyTo to animate the move. The BackgroundColor custom value resets the overlay to
        // black after an earlier good or bad colour. An index outside the list throws.
        with(ConstraintSet()) {
            clone(this@QuizIndicatorView)
            clear(mSelectedView.id, ConstraintSet.END)
            clear(mSelectedView.id, ConstraintSet.START)
            connect(mSelectedView.id, ConstraintSet.START, mIndicatorView[questionIndex].view.id, ConstraintSet.START)
            connect(mSelectedView.id, ConstraintSet.END, mIndicatorView[questionIndex].view.id, ConstraintSet.END)
            setColorValue(mSelectedView.id, "BackgroundColor", ContextCompat.getColor(context, R.color.black))
            TransitionManager.beginDelayedTransition(this@QuizIndicatorView)
            applyTo(this@QuizIndicatorView)
        }
        // Each newly shown question brings the text back to the rules explanation.
        mBinding.compoundQuizIndicatorText.text = R.string.quiz_bottom_rules_explanation.getResourceWithGender(context)
    }

    /**
     * call if the answer is good
     *
     * @param questionIndex -- int of the question index
     * @param isLastQuestion -- do we have another quiz to resolve
     */
    fun answerIsGood(questionIndex: Int, isLastQuestion: Boolean = false) {
        Timber.d("answerIsGood - questionIndex: $questionIndex - isLastQuestion: $isLastQuestion")
        // The overlay and the bar under it get the same colour, so the bar keeps showing the
        // result after the overlay moves on.
        mSelectedView.setBackgroundColor(ContextCompat.getColor(context, R.color.tealish))
        mIndicatorView[questionIndex].view.setBackgroundColor(ContextCompat.getColor(context, R.color.tealish))
        mIndicatorView[questionIndex].answer = Answer.GOOD
        if (isLastQuestion) {
            mBinding.compoundQuizIndicatorText.text = R.string.quiz_bottom_quiz_validated_text.getResourceWithGender(context)
        } else {
            mBinding.compoundQuizIndicatorText.text = R.string.quiz_bottom_right_question_text.getResourceWithGender(context)
        }
    }

    /**
     * call if the answer is wrong
     *
     * @param questionIndex -- index of the question
     */
    fun answerIsBad(questionIndex: Int) {
        Timber.d("answerIsBad - questionIndex: $questionIndex")
        mSelectedView.setBackgroundColor(ContextCompat.getColor(context, R.color.warmPink))
        mIndicatorView[questionIndex].view.setBackgroundColor(ContextCompat.getColor(context, R.color.warmPink))
        mBinding.compoundQuizIndicatorText.text = R.string.quiz_bottom_wrong_question_text.getResourceWithGender(context)
        // Marks the entry BAD, which makes it a retry candidate in getNextIndexQuestion.
        mIndicatorView[questionIndex].answer = Answer.BAD
    }

    /**
     * get Next index Question to resolve
     *
     * @param currentIndex -- Current Question Index
     * @return index
     */
    fun getNextIndexQuestion(currentIndex: Int): Int {
        Timber.d("getNextIndexQuestion - currentIndex:$currentIndex")
        // An unanswered question always comes first, whatever the current index is.
        val noAnswerIndex = mIndicatorView.indexOfFirst { it.answer == Answer.NO_ANSWER }
        Timber.d("getNextIndexQuestion - NO_ANSWER index: $noAnswerIndex")
        var indexToReturn = noAnswerIndex
        if (noAnswerIndex == NO_INDEX) {
            // empty so we start on the next or to the first
            Timber.d("getNextIndexQuestion - indicatorView: $mIndicatorView")
            // Example with answers GOOD, BAD, GOOD, BAD: from current 1 the loop checks 2 and then
            // 3, and returns 3. From current 3 the range 4..3 is empty, so the fallback returns 1.
            for (i in (currentIndex + 1)..mIndicatorView.lastIndex) {
                Timber.d("getNextIndexQuestion - i $i")
                if (mIndicatorView[i].answer == Answer.BAD) {
                    indexToReturn = i
                    break
                }
            }
            // Wraps around to the first BAD entry. If every entry is GOOD, NO_INDEX is returned.
            if (indexToReturn == NO_INDEX) {
                indexToReturn = mIndicatorView.indexOfFirst { it.answer == Answer.BAD }
            }
            Timber.d("getNextIndexQuestion  - BAD index: $indexToReturn")
        }
        return indexToReturn
    }
}
