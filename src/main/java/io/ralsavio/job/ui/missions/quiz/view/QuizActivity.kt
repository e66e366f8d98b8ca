/*
 * Runs a quiz as a modal, one question per pager page, and reports answers to QuizPresenter. An
 * answer enters through manageQuizResponse, which hands the question count and current page to the
 * presenter. The QuizView callbacks (responseIsGood, responseIsBad, showEndOfQuiz) then show
 * feedback: indicator state, background colour, vibration and an animated emoji. A good or bad
 * answer then schedules a page change after DELAY_TO_CHANGE_QUESTION_MS. The end of the quiz sends
 * the turn-count result and waits for closeActivity. The quiz, user job id and mandatory flag are
 * read lazily from the launching intent built by newIntent.
 */
package io.ralsavio.job.ui.missions.quiz.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.ActivityQuizBinding
import io.ralsavio.job.domain.entity.Quiz
import io.ralsavio.job.domain.entity.QuizResponse
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.missions.quiz.adapter.QuizAdapter
import io.ralsavio.job.ui.missions.quiz.presenter.QuizPresenter
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.Vibration
import io.ralsavio.job.utils.extension.burst
import io.ralsavio.job.utils.extension.findCurrentFragment
import io.ralsavio.job.utils.extension.getDrawableFromIntArray
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.hideWithAnimateAlpha
import io.ralsavio.job.utils.extension.resetAlpha
import io.ralsavio.job.utils.extension.vibrate
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

class QuizActivity : BaseActivity<QuizView, QuizPresenter<QuizView>>("QuizActivity"), QuizView {

    /**
     * Holds the handler of the most recent scheduled page change, so onStop can cancel its pending
     * callback.
     */
    private var mDelayHandler: Handler? = null
    private var mQuizQuestionsAdapter: QuizAdapter? = null

    /**
     * Null when the intent carries no quiz; the adapter and indicator are then never created.
     */
    private val mQuiz by lazy {
        intent?.extras?.getParcelable<Quiz>(INTENT_EXTRA_QUIZ)
    }

    /**
     * Null only when the intent has no extras at all.
     */
    private val mUserJobId by lazy {
        intent?.extras?.getInt(INTENT_USER_JOB_ID)
    }

    /**
     * Falls back to false when the extra or the extras are missing.
     */
    private val mIsMandatory by lazy {
        intent?.extras?.getBoolean(INTENT_IS_MANDATORY) ?: false
    }

    /**
     * The binding must be set first, because every init step below casts mBinding to
     * ActivityQuizBinding.
     */
    override fun init(state: Bundle?) {
        Timber.d("init")
        setBinding(ActivityQuizBinding.inflate(layoutInflater))
        setContentView(mBinding?.root)
        StudentApplication.getInstance().mixpanelManager?.eventJobQuizQuestionDisplayed()
        ImageUtils.displayConstraintLayoutBackgroundResource(this, (mBinding as ActivityQuizBinding).quizContainer, R.drawable.bg_modal)
        initHeader()
        initViewPagerAdapter()
        initQuizIndicatorView()
    }

    /**
     * Stop handler delay
     */
    override fun onStop() {
        Timber.d("onStop")
        super.onStop()
        // Clearing with a null token drops every pending post on this handler, so a delayed page
        // change cannot run on a stopped activity.
        mDelayHandler?.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        mQuizQuestionsAdapter = null
        super.onDestroy()
    }

    /**
     * Initialize top of modal
     */
    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as ActivityQuizBinding).quizHeader.apply {
            modalHeaderTitle.text = R.string.quiz_bottom_title.getResourceWithGender(this@QuizActivity)
            modalHeaderClose.setOnClickListener {
                StudentApplication.getInstance().mixpanelManager?.eventJobQuizClosed()
                finish()
            }
        }
    }

    /**
     * Initialize the view pager adapter & set as item current as first position
     * Prevent swipe touch
     */
    private fun initViewPagerAdapter() {
        Timber.d("initViewPagerAdapter")
        (mBinding as ActivityQuizBinding).quizViewpager.apply {
            // Swiping is disabled so pages only advance through changeQuestion after an answer.
            isUserInputEnabled = false
            // Stays null when the quiz or its question list is missing, which leaves the pager
            // with no adapter.
            mQuizQuestionsAdapter = mQuiz?.quizQuestions?.let { quizQuestions ->
                QuizAdapter(supportFragmentManager, lifecycle, quizQuestions)
            }
            adapter = mQuizQuestionsAdapter
            setCurrentItem(0)
            // Keeps every question page alive off screen, for example 6 for a 6-question quiz, so
            // fragments keep their state between turns; 1 is used when there is no quiz.
            offscreenPageLimit = mQuiz?.quizQuestions?.size ?: 1
        }
    }

    /**
     * Create the number of quiz question in the indicator view
     */
    private fun initQuizIndicatorView() {
        Timber.d("initQuizIndicatorView")
        // Gives the indicator one slot per question; nothing is drawn when the quiz or its
        // questions are absent.
        mQuiz
            ?.let {
                it.quizQuestions?.let { quizQuestions ->
                    (mBinding as ActivityQuizBinding).quizQuizindicatorview.initView(quizQuestions.size)
                }
            }
    }

    /**
     * Update small circle view on top of modal that represent the questions and turns number
     */
    fun manageQuizResponse(quizResponse: QuizResponse) {
        // Passes the total question count (0 without a quiz) and the pager's current index to the
        // presenter. For example, an answer on the second of 4 questions calls
        // manageIndicatorView(4, 1, quizResponse).
        Timber.d("manageQuizResponse")
        StudentApplication.getInstance().mixpanelManager?.eventJobQuizAnswerClicked()

        (mPresenter as QuizPresenter<BaseView>).manageIndicatorView(mQuiz?.quizQuestions?.size ?: 0, (mBinding as ActivityQuizBinding).quizViewpager.currentItem, quizResponse)
    }

    /**
     * Move to the next question after a delay and reset the background
     */
    private fun changeQuestion() {
        Timber.d("changeQuestion")
        // A new main-looper handler replaces the previous one, and the 2000 ms delay leaves the
        // colour and emoji feedback on screen before the page moves.
        mDelayHandler = Handler(Looper.getMainLooper()).apply {
            postDelayed({
                (mBinding as ActivityQuizBinding).also {
                    // The indicator view chooses the next index, which can equal the current one;
                    // the pager is only moved when it differs.
                    val nextItem = it.quizQuizindicatorview.getNextIndexQuestion(it.quizViewpager.currentItem)
                    Timber.d("changeQuestion - nextItem: $nextItem")
                    if (it.quizViewpager.currentItem != nextItem) {
                        it.quizViewpager.setCurrentItem(nextItem)
                    }
                    // Fades out the emoji that animateEmoji revealed.
                    it.quizEmoji.hideWithAnimateAlpha(true, true)

                    // Only once the presenter reports a completed turn, the current page's
                    // fragment is asked to reset its tracker, and only if it is a
                    // QuizQuestionsFragment.
                    if ((mPresenter as QuizPresenter<BaseView>).isAlreadyMakeOneTurn()) {
                        it.quizViewpager.findCurrentFragment(supportFragmentManager)?.let { quizQuestionsFragment ->
                            if (quizQuestionsFragment is QuizQuestionsFragment) {
                                quizQuestionsFragment.resetTracker()
                            }
                        }
                    }
                    (mBinding as ActivityQuizBinding).quizQuizindicatorview.indicatorSelected(nextItem)
                    // Restores the modal background over the green or pink colour set by the
                    // answer feedback.
                    ImageUtils.displayConstraintLayoutBackgroundResource(this@QuizActivity, (mBinding as ActivityQuizBinding).quizContainer, R.drawable.bg_modal)
                }
            }, DELAY_TO_CHANGE_QUESTION_MS)
        }
    }

    /**
     * Pick a random smile or sad quiz emoji and animate it
     */
    private fun selectBadOrSadEmoji(isSmileEmoji: Boolean = false) {
        Timber.d("selectBadOrSadEmoji")
        // The flag defaults to false, so a call without an argument picks from the sad faces.
        val drawables = getDrawableFromIntArray(
            if (isSmileEmoji) {
                R.array.quiz_smile_face
            } else {
                R.array.quiz_sad_face
            })
        // Picks a random index within the array; an empty array makes random() throw
        // NoSuchElementException.
        animateEmoji(drawables[drawables.indices.random()])
    }

    /**
     * Create a pop out to fake the apparition of the emoji
     */
    private fun animateEmoji(emoji: Int) {
        Timber.d("animateEmoji")
        (mBinding as ActivityQuizBinding).also { binding ->
            binding.quizEmoji.resetAlpha()
            binding.quizEmoji.setImageResource(emoji)
            // Scales from 0 to 1 over 500 ms, and the overshoot interpolator briefly pushes past 1
            // before settling, which gives the pop effect.
            ValueAnimator.ofFloat(SCALE_START, SCALE_END).apply {
                addUpdateListener {
                    binding.quizEmoji.scaleX = it.animatedValue as Float
                    binding.quizEmoji.scaleY = it.animatedValue as Float
                }
                interpolator = OvershootInterpolator()
                duration = ANIMATION_DURATION_MS
                start()
            }
        }
    }

    /**
     * Mark the answer as good in the indicator view & change the background to green
     */
    private fun displayGoodQuestion(index: Int, lastQuestion: Boolean = false) {
        Timber.d("displayGoodQuestion")
        (mBinding as ActivityQuizBinding).also {
            // lastQuestion is passed through so the indicator can treat the final good answer
            // differently.
            it.quizQuizindicatorview.answerIsGood(index, lastQuestion)
            it.quizContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.hintOfGreen))
        }
    }

    /**
     * Send the current quiz turn counter to the API
     */
    private fun sendResult() {
        Timber.d("sendResult")
        // The result is sent only when both the quiz's addressId and the user job id are present;
        // otherwise nothing happens.
        mQuiz?.addressId?.let {
            mUserJobId?.let { userJobId ->
                (mPresenter as QuizPresenter<BaseView>).sendQuizTurnCountResult(it, userJobId)
            }
        }
    }

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The cast adapts the typed presenter to the BasePresenter<BaseView> type the base
        // activity expects.
        return QuizPresenter<QuizView>() as BasePresenter<BaseView>
    }

    override fun closeActivity() {
        Timber.d("closeActivity")
        // Clicks blocked by showEndOfQuiz are released before leaving.
        unblockClickOnView()
        // A mandatory quiz publishes a confirmation event on RxBus before finishing, so
        // subscribers are notified of it.
        if (mIsMandatory) {
            RxBus.publish(RxEvent.EventQuizMandatory(RxEvent.QuizMandatoryAction.CLICK_CONFIRMATION))
        }
        finish()
    }

    /**
     * Show the error and retry sending the result
     */
    override fun showQuizTurnCountNetworkError(error: Throwable) {
        Timber.d("showQuizTurnCountNetworkError")
        // Clicks are unblocked so the user can act on the error, and the retry calls sendResult
        // again.
        unblockClickOnView()
        showError(error) {
            sendResult()
        }
    }

    override fun showGetUserJobDetailNetworkError(error: Throwable) {
        Timber.d("showGetUserJobDetailNetworkError")
        unblockClickOnView()
        // The retry re-requests the user job detail, and it is skipped when there is no user job
        // id.
        showError(error) {
            mUserJobId?.let {
                (mPresenter as QuizPresenter<BaseView>).getUserJobDetailUpdate(it)
            }
        }
    }

    override fun responseIsGood(index: Int) {
        Timber.d("responseIsGood")
        StudentApplication.getInstance().mixpanelManager?.eventJobQuizRightAnswerDisplayed()
        displayGoodQuestion(index)
        // A good answer gives one 35 ms vibration, while a bad answer gives two 20 ms vibrations.
        vibrate(Vibration.VIBRATION_AMPLITUDE_1_DURATION_35)

        /**
         * Show a smile emoji & animate it with a "pop" effect
         */
        selectBadOrSadEmoji(true)

        /**
         * Change question viewPager and set the right, wrong or empty state
         * on circle view
         */
        changeQuestion()
    }

    override fun responseIsBad(index: Int) {
        Timber.d("responseIsBad")
        StudentApplication.getInstance().mixpanelManager?.eventJobQuizWrongAnswerDisplayed()
        (mBinding as ActivityQuizBinding).also {
            // Marks the slot as wrong and turns the background pink until changeQuestion restores
            // the modal background.
            it.quizQuizindicatorview.answerIsBad(index)
            it.quizContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.lightPink))
        }
        vibrate(Vibration.VIBRATION_AMPLITUDE_1_DURATION_20)
        vibrate(Vibration.VIBRATION_AMPLITUDE_1_DURATION_20)

        /**
         * Show emoji & animate it with a "pop" effect
         */
        selectBadOrSadEmoji()

        /**
         * Change question viewPager and set the right, wrong or empty state
         * on circle view
         */
        changeQuestion()
    }

    override fun showEndOfQuiz(index: Int) {
        Timber.d("showEndOfQuiz")
        // Blocks clicks for the end sequence; closeActivity and the network error handlers release
        // them.
        blockClickOnView(true)
        StudentApplication.getInstance().mixpanelManager?.eventJobQuizValidatedDisplayed()

        /**
         * Show the last green background & question
         */
        displayGoodQuestion(index, true)

        // The strongest vibration in this activity marks completion.
        vibrate(Vibration.VIBRATION_AMPLITUDE_255_DURATION_100)

        /**
         * Show emoji && confetti & animate it with a "pop" effect
         */
        animateEmoji(R.drawable.img_thumb_up)
        (mBinding as ActivityQuizBinding).quizKonfetti.burst()

        // The result is sent last, after all end-of-quiz feedback has started; failures come back
        // through showQuizTurnCountNetworkError.
        sendResult()
    }

    companion object {

        /**
         * Keys shared by newIntent and the lazy readers above; both sides must use the same
         * strings.
         */
        private const val INTENT_EXTRA_QUIZ = "intent_extra_quiz"
        private const val INTENT_USER_JOB_ID = "intent_user_job_id"
        private const val INTENT_IS_MANDATORY = "intent_is_mandatory"

        // Animation
        private const val ANIMATION_DURATION_MS: Long = 500
        private const val SCALE_START: Float = 0f
        private const val SCALE_END: Float = 1f

        // Delay
        private const val DELAY_TO_CHANGE_QUESTION_MS = 2000L

        /**
         * Builds the launch intent whose extras the lazy properties read; isMandatory defaults to
         * false.
         */
        fun newIntent(context: Context, quiz: Quiz, userJobId: Int, isMandatory: Boolean = false) =
                Intent(context, QuizActivity::class.java).apply {
                    putExtra(INTENT_EXTRA_QUIZ, quiz)
                    putExtra(INTENT_USER_JOB_ID, userJobId)
                    putExtra(INTENT_IS_MANDATORY, isMandatory)
                }
    }
}
