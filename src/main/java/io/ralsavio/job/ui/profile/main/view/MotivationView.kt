/*
 * Shows a motivation score as a row of level emojis spread across a ConstraintLayout, with a
 * progress bar and a level label, all through BlockMotivationBinding. The first initView call
 * reads the last seen score from shared preferences and picks the displayed level from it, falling
 * back to the given score. It then builds the label, emojis and bar in that order, since the bar
 * position is measured from the laid-out emoji views. Later initView calls, or direct animateBlock
 * calls, animate from the seen score to the new one: the emojis swap size, the bar slides, and the
 * label updates when the bar finishes. The new score is then saved as seen.
 */
package io.ralsavio.job.ui.profile.main.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnPreDraw
import androidx.emoji.widget.EmojiAppCompatTextView
import com.airbnb.paris.extensions.style
import io.ralsavio.job.R
import io.ralsavio.job.databinding.BlockMotivationBinding
import io.ralsavio.job.domain.entity.MotivationLevel
import io.ralsavio.job.domain.entity.getCurrentLevel
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.margin
import timber.log.Timber

class MotivationView(private val itemBinding: BlockMotivationBinding) {
    companion object {
        /**
         * The bar's max is set to this, so progress is in thousandths of the bar width,
         * independent of its pixel size.
         */
        private const val MAX_PROGRESS = 1000
        private const val EMOJI_SCALE_ACTIVE = 1.5f
        private const val EMOJI_SCALE_INACTIVE = 1f
        private const val EMOJI_MARGIN = 12f
        private const val ANIMATION_DURATION_MS = 500L
        private const val ANIMATION_DELAY_MS = 500L
    }

    private var mMaxLevel = 0
    /**
     * Last score shown to the user, as stored in shared preferences; while it is null, isInit
     * returns false, so initView rebuilds the layout instead of animating.
     */
    private var mScoreSeen: Int? = null
    private lateinit var mMotivationLevels: List<MotivationLevel>
    private lateinit var mCurrentMotivationLevel: MotivationLevel
    private var mScore: Int = 0

    fun initView(score: Int, motivationLevels: List<MotivationLevel>) {
        Timber.d("initView")
        mScore = score

        if (!isInit()) {
            // first layout setup
            mScoreSeen = SPSharedPrefManager.getMotivationScoreSeen()
            mMotivationLevels = motivationLevels
            // maxOf throws on an empty list, so motivationLevels must hold at least one level.
            mMaxLevel = mMotivationLevels.maxOf { it.level }
            // use the last seen score if there is one
            mCurrentMotivationLevel = getCurrentLevel(mScoreSeen ?: mScore, mMotivationLevels)

            initLabel()
            initEmojis()
            initBar()
        }
        else {
            // layout already setup, animate to new values
            animateBlock()
        }
    }

    fun animateBlock() {
        Timber.d("animateBlock")
        if (isInit()) {
            val currentScore = mScore
            // check score has changed
            if (mScoreSeen == null || currentScore != mScoreSeen) {
                // Emojis only swap when the new score falls in a different level; a score change
                // within the same level only moves the gauge.
                if (mCurrentMotivationLevel.level != getCurrentLevel(currentScore, mMotivationLevels).level) {
                    // if the level changed animate emojis
                    val oldEmoji = itemBinding.blockMotivationEmojiContainer.findViewWithTag<EmojiAppCompatTextView>(mCurrentMotivationLevel.level)
                    animateEmoji(oldEmoji, false)

                    // Must be updated before animateGauge, because getProgressValue and the label
                    // set at the end of the gauge animation both read the current level.
                    mCurrentMotivationLevel = getCurrentLevel(mScore, mMotivationLevels)
                    val newEmoji = itemBinding.blockMotivationEmojiContainer.findViewWithTag<EmojiAppCompatTextView>(mCurrentMotivationLevel.level)
                    animateEmoji(newEmoji, true)
                }

                // animate gauge
                animateGauge()
                // persist the score showed
                SPSharedPrefManager.saveMotivationScoreSeen(mScore)
                mScoreSeen = mScore
            }
        }
    }

    /**
     * Check if we don't need to do layout related stuff
     */
    private fun isInit(): Boolean {
        Timber.d("isInit")

        // All three must be set, or animateBlock does nothing.
        return mScoreSeen != null &&
                ::mMotivationLevels.isInitialized &&
                ::mCurrentMotivationLevel.isInitialized
    }

    /**
     * Init the currentScore label
     */
    private fun initLabel() {
        Timber.d("initLabel")
        val labelCode = "motivation_score_label_level_${mCurrentMotivationLevel.level}"
        itemBinding.blockMotivationLevel.text = labelCode.getLabelValue(itemBinding.root.context)
    }

    /**
     * Init the emoji tabs
     */
    private fun initEmojis() {
        Timber.d("initEmojis")

        // clean previous layout
        itemBinding.blockMotivationEmojiContainer.removeAllViews()
        // for each emoji
        mMotivationLevels.forEach { level ->
            // create text view
            val emojiTextView = EmojiAppCompatTextView(itemBinding.root.context)
            // set a unique id
            emojiTextView.id = View.generateViewId()
            // tag with the level to find the view later
            emojiTextView.tag = level.level
            // set content
            val labelCode = "motivation_score_emoji_level_${level.level}"
            emojiTextView.text = labelCode.getLabelValue(itemBinding.root.context)
            // set style
            if (level == mCurrentMotivationLevel) {
                emojiTextView.style(R.style.MotivationEmojiActive)
                emojiTextView.scaleX = EMOJI_SCALE_ACTIVE
                emojiTextView.scaleY = EMOJI_SCALE_ACTIVE
            } else {
                emojiTextView.style(R.style.MotivationEmojiInactive)
                emojiTextView.scaleX = EMOJI_SCALE_INACTIVE
                emojiTextView.scaleY = EMOJI_SCALE_INACTIVE
            }
            // add text view to layout
            itemBinding.blockMotivationEmojiContainer.addView(emojiTextView)
            // set spaces between emojis
            emojiTextView.margin(EMOJI_MARGIN, 0f, EMOJI_MARGIN, 0f)
            // place it in constraint layout edge to edge + bias according to its position
            with(ConstraintSet()) {
                // Cloned after addView on each pass so the set starts from the container's current
                // constraints, including emojis placed in earlier passes.
                clone(itemBinding.blockMotivationEmojiContainer)
                connect(emojiTextView.id, ConstraintSet.START, ConstraintSet.PARENT_ID,
                    ConstraintSet.START)
                connect(emojiTextView.id, ConstraintSet.END, ConstraintSet.PARENT_ID,
                    ConstraintSet.END)
                connect(emojiTextView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM)

                // Spreads levels evenly from the start edge to the end edge; with levels 1 to 5,
                // level 1 gets bias 0, level 3 gets 0.5 and level 5 gets 1.
                setHorizontalBias(emojiTextView.id, (level.level -1) / (mMaxLevel-1).toFloat())

                applyTo(itemBinding.blockMotivationEmojiContainer)
            }

        }
    }

    /**
     * Init the horizontal bar progress
     */
    private fun initBar() {
        Timber.d("initBar")
        // change max to take care of bar width easily
        itemBinding.blockMotivationBar.max = MAX_PROGRESS

        // Deferred until layout, because getProgressValue reads emoji left/right positions and the
        // bar width, which are zero before measuring.
        itemBinding.blockMotivationBar.doOnPreDraw {
            // go to current level start X + percentage of how we progress in the level
            itemBinding.blockMotivationBar.progress = getProgressValue(mScoreSeen ?: mScore)
        }
    }

    /**
     * Compute the bar progress for the given score
     */
    private fun getProgressValue(scoreToShow: Int) : Int {
        Timber.d("getProgressValue")
        var progressValue = 0

        // Level 1 with a zero score leaves the bar empty instead of starting it at the first
        // emoji's center.
        if (!(mCurrentMotivationLevel.level == 1 && scoreToShow == 0)) {
            // The top level fills the bar, since there is no next emoji to measure towards.
            if (mCurrentMotivationLevel.level == mMaxLevel) {
                // we are on the max level
                progressValue = MAX_PROGRESS
            }
            else {
                // find next level
                val nextLevel = mMotivationLevels.first { it.level == mCurrentMotivationLevel.level + 1 }
                // find current emoji
                val startEmoji = itemBinding.blockMotivationEmojiContainer.findViewWithTag<EmojiAppCompatTextView>(mCurrentMotivationLevel.level)
                // find next level emoji
                val endEmoji = itemBinding.blockMotivationEmojiContainer.findViewWithTag<EmojiAppCompatTextView>(nextLevel.level)
                // get dimen
                val dimenEmoji = itemBinding.root.context.resources.getDimension(R.dimen.motivation_bar_progress_horizontal_margin)
                // get start
                val showProgressFrom = ((startEmoji.left + startEmoji.right) / 2 ) - dimenEmoji
                // get end
                val showProgressTo = ((endEmoji.left + endEmoji.right) / 2) - dimenEmoji
                // % to next level
                progressValue = (
                        (showProgressFrom + ((scoreToShow - mCurrentMotivationLevel.min) / (mCurrentMotivationLevel.max - mCurrentMotivationLevel.min).toFloat()) * (showProgressTo - showProgressFrom)) / itemBinding.blockMotivationBar.width * MAX_PROGRESS
                        ).toInt()
            }
        }
        return progressValue
    }

    private fun animateEmoji(targetEmoji: EmojiAppCompatTextView, shouldIncreaseSize: Boolean) {
        Timber.d("animateEmoji")

        ValueAnimator.ofFloat(
            if (shouldIncreaseSize) EMOJI_SCALE_INACTIVE else EMOJI_SCALE_ACTIVE,
            if (shouldIncreaseSize) EMOJI_SCALE_ACTIVE else EMOJI_SCALE_INACTIVE
        )?.apply {
            addUpdateListener {
                targetEmoji.scaleX = it.animatedValue as Float
                targetEmoji.scaleY = it.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // The style is swapped only once scaling ends, so the active or inactive look
                    // appears after the 500 ms delay plus 500 ms run.
                    if (shouldIncreaseSize) targetEmoji.style(R.style.MotivationEmojiActive) else targetEmoji.style(R.style.MotivationEmojiInactive)
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
            duration = ANIMATION_DURATION_MS
            startDelay = ANIMATION_DELAY_MS
            start()
        }
    }

    private fun animateGauge() {
        Timber.d("animateGauge")

        // Starts from whatever progress the bar shows now, so a second update animates from the
        // previous end value.
        ValueAnimator.ofInt(
            itemBinding.blockMotivationBar.progress,
            getProgressValue(mScore)
        )?.apply {
            addUpdateListener {
                itemBinding.blockMotivationBar.progress = it.animatedValue as Int
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // The label changes only after the gauge finishes, matching the level set
                    // earlier in animateBlock.
                    initLabel()
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
            duration = ANIMATION_DURATION_MS
            startDelay = ANIMATION_DELAY_MS
            start()
        }
    }
}
