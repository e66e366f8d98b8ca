/*
 * A ConstraintLayout compound view that inflates a bottom navigation bar with a coloured indicator
 * strip under it. It can slide the whole bar in and out, select a menu item by index and attach
 * count badges to items. The init block styles the bar and snaps the indicator to its starting
 * place. Later setIndicatorPosition calls animate the indicator's left and right margins toward
 * fixed fractions of the screen width. The index constants 0 to 3 are shared by
 * setIndicatorPosition, navigateToMenu and addBadgeAt, and addBadgeAt also uses them as item
 * positions in the bar. isBottomNavShow records visibility, and badge views are created on demand
 * and kept in fields for reuse.
 */
package io.ralsavio.job.ui.widget.bottomnavigation

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.CompoundBottomNavigationBinding
import io.ralsavio.job.utils.DeviceUtils
import io.ralsavio.job.utils.extension.margin
import q.rorbin.badgeview.QBadgeView
import timber.log.Timber

class StudentBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        const val NAVIGATION_MENU_MY_MISSION = 1
        const val NAVIGATION_MENU_CHAT = 2
        const val NAVIGATION_MENU_PROFILE = 3
        /**
         * These indices are also passed to getBottomNavigationItemView in addBadgeAt, so they must
         * follow the order of the items in the menu.
         */
        const val NAVIGATION_MENU_PROPOSITION = 0
        private const val ANIMATION_DURATION_DOWN_MS = 150L
        private const val ANIMATION_DURATION_UP_MS = 350L
        private const val ANIMATION_INDICATOR_DURATION = 300L
        private const val BOTTOM_NAVIGATION_TEXT_MENU = 10F
        /**
         * Fractions of the screen width used as indicator margins. On a 360 dp screen, proposition
         * gives left 27.18 and right 297, leaving a strip about 35.8 wide; my mission gives left
         * 115.2 and right 208.8, leaving 36.
         */
        private const val BOTTOM_NAVIGATION_INDICATOR_OFFSET = 0.0755f
        private const val BOTTOM_NAVIGATION_MARGIN_MIN = 0.32f
        private const val BOTTOM_NAVIGATION_MARGIN_AVERAGE = 0.58f
        private const val BOTTOM_NAVIGATION_MARGIN_MAX = 0.825f
        /**
         * Handled like NAVIGATION_MENU_PROPOSITION for colour and margins, but applied without
         * animation.
         */
        private const val DEFAULT_POSITION = -1
    }

    val bottomNavigationView: BottomNavigationViewEx by lazy {
        mBinding.bottomNavigationView
    }
    /**
     * Width goes through DeviceUtils.getDp, as the current margins do in setIndicatorPosition, so
     * animation start and end values share one unit.
     */
    private val mDeviceWidth by lazy {
        DeviceUtils.getDp(DeviceUtils.getScreenWidth())
    }
    /**
     * Must stay declared above the init block: property initializers and init run in declaration
     * order, so moving it below would leave the binding unset when initBottomNavigationView runs.
     */
    private val mBinding: CompoundBottomNavigationBinding =
        CompoundBottomNavigationBinding.inflate(LayoutInflater.from(context), this)
    private var mQBadgeViewChat: QBadgeView? = null
    private var mQBadgeViewMissions: QBadgeView? = null
    private var mQBadgeViewProfile: QBadgeView? = null
    /**
     * Maps each shared index to its menu item id, the same pairs navigateToMenu spells out in its
     * when.
     */
    val mIndexToPage = mapOf(
        NAVIGATION_MENU_PROPOSITION to R.id.navigation_menu_proposition,
        NAVIGATION_MENU_MY_MISSION to R.id.navigation_menu_my_mission,
        NAVIGATION_MENU_CHAT to R.id.navigation_menu_chat,
        NAVIGATION_MENU_PROFILE to R.id.navigation_menu_profile
    )
    /**
     * Starts true to match the initial translationY of 0, so the first show call does nothing.
     */
    private var isBottomNavShow = true

    init {
        initBottomNavigationView()
    }

    @SuppressLint("RestrictedApi")
    private fun initBottomNavigationView() {
        Timber.d("initBottomNavigationView")
        mBinding.bottomNavigationView.run {
            // A null tint list lets the menu icons keep their own drawable colours.
            itemIconTintList = null
            enableAnimation(false)
            setTypeface(Typeface.DEFAULT_BOLD)
            setTextSize(BOTTOM_NAVIGATION_TEXT_MENU)
            initTitle()
            setIndicatorPosition(DEFAULT_POSITION) // default indicator position, squash colour

        }

    }

    private fun initTitle() {
        Timber.d("initTitle")
        mBinding.bottomNavigationView.menu.run {
            findItem(R.id.navigation_menu_proposition).setTitle(R.string.navigation_proposal_title)
            findItem(R.id.navigation_menu_my_mission).setTitle(R.string.navigation_mission_title)
            findItem(R.id.navigation_menu_chat).setTitle(R.string.navigation_chat_title)
            findItem(R.id.navigation_menu_profile).setTitle(R.string.navigation_profile_title)
        }
    }

    /**
     * Picks a colour and target left and right margin fractions for the given index. Any margin
     * not set in a branch keeps BOTTOM_NAVIGATION_INDICATOR_OFFSET.
     */
    fun setIndicatorPosition(navigationPosition: Int) {
        Timber.d("setIndicatorPosition - position : $navigationPosition")
        var endLeftPercentage = BOTTOM_NAVIGATION_INDICATOR_OFFSET
        var endRightPercentage = BOTTOM_NAVIGATION_INDICATOR_OFFSET
        // There is no else branch: an unknown index leaves the colour unchanged and animates both
        // margins to the offset.
        when (navigationPosition) {
            NAVIGATION_MENU_MY_MISSION -> {
                mBinding.bottomNavigationIndicator.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.tealish)
                )
                endLeftPercentage = BOTTOM_NAVIGATION_MARGIN_MIN
                endRightPercentage = BOTTOM_NAVIGATION_MARGIN_AVERAGE
            }
            NAVIGATION_MENU_CHAT -> {
                mBinding.bottomNavigationIndicator.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.warmPink)
                )
                endLeftPercentage = BOTTOM_NAVIGATION_MARGIN_AVERAGE
                endRightPercentage = BOTTOM_NAVIGATION_MARGIN_MIN
            }
            NAVIGATION_MENU_PROFILE -> {
                mBinding.bottomNavigationIndicator.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.armyGreen)
                )
                // Only the left margin moves, so the right margin stays at the small offset and
                // the strip sits at the right end.
                endLeftPercentage = BOTTOM_NAVIGATION_MARGIN_MAX
            }
            NAVIGATION_MENU_PROPOSITION, DEFAULT_POSITION -> {
                mBinding.bottomNavigationIndicator.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.squash)
                )
                endRightPercentage = BOTTOM_NAVIGATION_MARGIN_MAX
            }
        }

        // The default index snaps without animation, which suits the call from init, before any
        // layout has happened.
        if (navigationPosition == DEFAULT_POSITION) {
            mBinding.bottomNavigationIndicator.margin(left = mDeviceWidth * endLeftPercentage)
            mBinding.bottomNavigationIndicator.margin(right = mDeviceWidth * endRightPercentage)
            mBinding.bottomNavigationIndicator.requestLayout()

        } else {
            // Starts from the current left margin so the strip slides from wherever it is, even
            // mid-animation; non-margin layout params count as 0.
            val animationFromLeft = ValueAnimator.ofFloat(
                DeviceUtils.getDp(
                    (mBinding.bottomNavigationIndicator.layoutParams as? MarginLayoutParams)?.leftMargin
                        ?: 0
                ), mDeviceWidth * endLeftPercentage
            )
            animationFromLeft.interpolator = DecelerateInterpolator()
            animationFromLeft.addUpdateListener {
                Timber.d("setIndicatorPosition left")
                mBinding.bottomNavigationIndicator.margin(left = it.animatedValue as Float)
                mBinding.bottomNavigationIndicator.requestLayout()
            }
            val animationFromRight = ValueAnimator.ofFloat(
                DeviceUtils.getDp(
                    (mBinding.bottomNavigationIndicator.layoutParams as? MarginLayoutParams)?.rightMargin
                        ?: 0
                ), mDeviceWidth * endRightPercentage
            )
            animationFromRight.interpolator = DecelerateInterpolator()
            animationFromRight.addUpdateListener {
                Timber.d("setIndicatorPosition right")
                mBinding.bottomNavigationIndicator.margin(right = it.animatedValue as Float)
                mBinding.bottomNavigationIndicator.requestLayout()
            }
            // The set's duration overrides each animator's own, so both margins move together over
            // 300 ms.
            AnimatorSet().run {
                playTogether(animationFromLeft, animationFromRight)
                duration = ANIMATION_INDICATOR_DURATION
                start()
            }
        }
    }

    /**
     * Slides the bar by translationY: hiding moves it down by its own height, showing moves it
     * back to 0. Height is read at call time, so a bar not yet laid out moves by 0.
     */
    fun manageBottomNavigation(show: Boolean) {
        Timber.d("manageBottomNavigation show = $show - $isBottomNavShow")
        val animation = when {
            // Showing while already shown, or hiding while already hidden, starts no animation.
            show == isBottomNavShow -> null
            !show -> {
                isBottomNavShow = false
                // Hiding runs from 0 to height over 150 ms, for example 0 to 56 for a 56 px bar;
                // showing reverses this over 350 ms.
                ValueAnimator.ofFloat(0F, this.height.toFloat())
            }
            else -> {
                isBottomNavShow = true
                ValueAnimator.ofFloat(this.height.toFloat(), 0F)
            }
        }
        animation?.let {
            it.addUpdateListener { valueAnimator ->
                this.translationY = valueAnimator.animatedValue as Float
            }
            it.duration = if (show) ANIMATION_DURATION_UP_MS else ANIMATION_DURATION_DOWN_MS
            it.start()
        }
        Timber.d("manageBottomNavigation isBottomNavShow: $isBottomNavShow")
    }

    /**
     * Any value other than 0, 1 or 2, including 3 and -1, selects the profile item and logs the
     * profile event.
     */
    fun navigateToMenu(menu: Int) {
        Timber.d("navigateToMenu")
        val menuItemId: Int

        when (menu) {
            NAVIGATION_MENU_PROPOSITION -> {
                menuItemId = R.id.navigation_menu_proposition
            }
            NAVIGATION_MENU_MY_MISSION -> {
                menuItemId = R.id.navigation_menu_my_mission
            }
            NAVIGATION_MENU_CHAT -> {
                menuItemId = R.id.navigation_menu_chat
            }
            else -> {
                // The safe call skips the event when no mixpanelManager is set.
                StudentApplication.instance.mixpanelManager?.eventProfileDisplayed()
                menuItemId = R.id.navigation_menu_profile
            }
        }
        // Setting selectedItemId selects the item the same way a tap would, so selection listeners
        // on the bar react to it.
        mBinding.bottomNavigationView.selectedItemId = menuItemId
    }

    /**
     * Shows or updates a count badge on an item. The work is posted to the view's message queue
     * and runs later, and badgeTarget.width is read at that point.
     */
    fun addBadgeAt(position: Int, number: Int) {
        Timber.d("addBadgeAt - position: $position - number: $number")
        this.run {
            post {
                // Position 0 and any other unlisted index fall to the else branch and get no
                // badge.
                val qBadgeView = when (position) {
                    NAVIGATION_MENU_MY_MISSION -> {
                        // A new badge is created only if none exists and the number is non-zero. A
                        // 0 with no badge yields null and draws nothing, while an existing badge
                        // is reused for any number, 0 included.
                        if (mQBadgeViewMissions == null && number != 0) {
                            QBadgeView(context).apply {
                                mQBadgeViewMissions = this
                            }
                        } else mQBadgeViewMissions
                    }
                    NAVIGATION_MENU_CHAT -> {
                        if (mQBadgeViewChat == null && number != 0) {
                            QBadgeView(context).apply {
                                mQBadgeViewChat = this
                            }
                        } else mQBadgeViewChat
                    }
                    NAVIGATION_MENU_PROFILE -> {
                        if (mQBadgeViewProfile == null && number != 0) {
                            QBadgeView(context).apply {
                                mQBadgeViewProfile = this
                            }
                        } else mQBadgeViewProfile
                    }
                    else -> null
                }
                qBadgeView?.let {
                    val badgeTarget =
                        mBinding.bottomNavigationView.getBottomNavigationItemView(position)
                    // The offset puts the badge half an item width from the start edge, vertically
                    // centred; for example, a 90 px item gives an offset of 45.
                    it.bindTarget(badgeTarget) // use this view as the anchor of the Badge
                        .setBadgeNumber(number)
                        .setGravityOffset(
                            (badgeTarget.width / 2F),
                            0F,
                            false
                        ) // adjust the position
                        .setBadgeGravity(Gravity.START or Gravity.CENTER_VERTICAL) // set the gravity
                }
            }
        }
    }
}
