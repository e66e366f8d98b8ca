/*
 * Shows one onboarding interstitial chosen from the current user's flow steps, styles it by its
 * level, and moves the flow on when the user acts. init picks the content before any view exists,
 * and initView then sets up the layout only if content was found. From there, the level styling
 * and the text, image, link and action buttons are filled in. Every exit goes through markAsSeen,
 * which reports the id to the presenter, and goToNextStep hands the remaining interstitial or
 * pause steps back to NavigationActivity. mIsFullScreen is shared between the mandatory styling
 * and goToNextStep so the bottom navigation hidden on entry is shown again on exit.
 */
package io.ralsavio.job.ui.interstitial.main.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.navArgs
import com.airbnb.paris.utils.setPaddingBottom
import com.airbnb.paris.utils.setPaddingTop
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentInterstitialBinding
import io.ralsavio.job.domain.entity.InterstitialAction
import io.ralsavio.job.domain.entity.InterstitialContent
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.interstitial.main.presenter.InterstitialPresenter
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.openLinkActionInExternalBrowser
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import io.ralsavio.job.utils.extension.startActivityAsModal
import io.ralsavio.job.utils.extension.startActivityAsPush
import io.ralsavio.job.utils.extension.toMarkDown
import timber.log.Timber

/**
 * Interstitial Fragment
 */
class InterstitialFragment : BaseFragment<InterstitialView, InterstitialPresenter<InterstitialView>>(
    "InterstitialFragment"
), InterstitialView {

    /**
     * Set only by displayMandatoryView; goToNextStep reads it to show the bottom navigation again,
     * which mandatory mode hid.
     */
    private var mIsFullScreen = false

    /**
     * Left uninitialized when there is no current user, the chosen step has no content, or no
     * interstitial steps exist; initView checks isInitialized before any use.
     */
    lateinit var mInterstitial: InterstitialContent

    /**
     * interstitialIdToDisplayed uses -1 to mean that no specific interstitial was requested.
     */
    private val args: InterstitialFragmentArgs by navArgs()

    // ------------------------
    //  LIFECYCLE
    // ------------------------

    override fun init(state: Bundle?) {
        // Runs before onCreateView, so mInterstitial is settled before initView reads it.
        Timber.d("init")
        // With no current user or no flow steps, nothing is assigned and the view stays empty.
        StudentSession.currentUser?.flowSteps?.let { steps ->
            val interstitialIdToDisplayed = args.interstitialIdToDisplayed
            if (interstitialIdToDisplayed != -1) {
                // The requested id must match a step, because first throws NoSuchElementException
                // when nothing matches.
                val step = steps.first {
                    it.interstitialContent?.id == interstitialIdToDisplayed
                }
                step.interstitialContent?.let { interstitialContent ->
                    mInterstitial = interstitialContent
                }
            } else {
                // Without a requested id, the first step of type "interstitial" or "pause" is
                // shown, e.g. steps [form, pause, interstitial] select the pause step.
                val interstitialSteps = steps.filter { it.type == "interstitial" || it.type == "pause" }
                // When no such step exists, the activity is asked to move on immediately and
                // mInterstitial stays unset.
                if (interstitialSteps.isNotEmpty()) {
                    interstitialSteps.first().interstitialContent?.let {
                        mInterstitial = it
                    }
                } else {
                    (mParentActivity as NavigationActivity).displayNextInterstitialFragment()
                }
            }
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")
        // setBinding stores the binding as mBinding, which the rest of this class casts back to
        // FragmentInterstitialBinding.
        setBinding(FragmentInterstitialBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    /**
     * Called immediately after [InterstitialFragment.onCreateView]
     * has returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the base fragment's setup is finished before the views are filled.
        initView()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The deeplink branch below advances the flow for any resultCode, not only a successful
        // one.
        Timber.d("onActivityResult")
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult - requestCode: $requestCode - resultCode: $resultCode")

        // Deeplink request
        if (requestCode == 900) {
            // 900 matches the code passed to startActivityAsPush for the siret, life_insurance and
            // identity_card deeplinks, so the flow waits for those screens to return before moving
            // on.
            Timber.d("onActivityResult - REQUEST_DEEPLINK - RESULT_OK")
            goToNextStep()
        }
    }

    // ------------------------
    //  METHODS
    // ------------------------

    private fun initView() {
        Timber.d("initView")
        // Without this guard, reading the lateinit content would throw when init found nothing to
        // show.
        if(::mInterstitial.isInitialized){
            // The modal background is applied for every level.
            R.drawable.bg_modal.let { resId ->
                (mBinding as FragmentInterstitialBinding).interstitialContainer.let {
                    ImageUtils.displayConstraintLayoutBackgroundResource(
                        mParentActivity,
                        it,
                        resId
                    )
                }
            }
            // Analytics
            StudentApplication.instance.mixpanelManager?.eventInterstitialDisplayed(mInterstitial.tracking)
            // Any level other than these three skips the level styling and keeps the layout's own
            // close button and padding.
            when (mInterstitial.level) {
                "mandatory" -> {
                    displayMandatoryView()
                }
                "important" -> {
                    displayImportantView()
                }
                "info" -> {
                    displayInfoView()
                }
            }

            // The content is filled in after the level styling, whatever the level is.
            initInterstitial()
        }
    }

    /**
     * "info" is the only level with a visible close button; tapping it is tracked as "ok" and
     * closes with forceClose.
     */
    private fun displayInfoView() {
        Timber.d("displayInfoView")
        (mBinding as FragmentInterstitialBinding).interstitialClose.let {
            it.visibility = View.VISIBLE
            it.setSafeOnClickListener {
                // Analytics
                StudentApplication.instance.mixpanelManager?.eventInterstitialButtonClicked(
                    mInterstitial.tracking,
                    "ok"
                )
                goToNextStep(forceClose = true)
            }
        }
    }

    /**
     * "important" hides the close button, so the user can only leave through an action button.
     */
    private fun displayImportantView() {
        Timber.d("displayImportantView")
        (mBinding as FragmentInterstitialBinding).let { binding ->
            binding.interstitialClose.visibility = View.GONE
            binding.interstitialScroll.setPaddingTop(resources.getDimension(R.dimen.interstitial_scroll_top_padding).toInt())
        }
    }

    /**
     * "mandatory" also hides the close button and takes the whole screen by hiding the bottom
     * navigation, which goToNextStep restores through mIsFullScreen.
     */
    private fun displayMandatoryView() {
        Timber.d("displayMandatoryView")
        (mBinding as FragmentInterstitialBinding).let { binding ->
            binding.interstitialClose.visibility = View.GONE
            mIsFullScreen = true

            // Manage bottom Navigation
            (mParentActivity as NavigationActivity).bottomNavigationView.manageBottomNavigation(false)

            // Manage padding
            binding.interstitialScroll.setPaddingTop(resources.getDimension(R.dimen.interstitial_scroll_top_padding).toInt())
            // Clears the root view's bottom padding, since the bottom navigation it made room for
            // is now hidden.
            view?.setPaddingBottom(0)

        }
    }

    /**
     * Each optional part is shown only when its field is non-empty; otherwise it keeps the
     * layout's default visibility, except the link, which is hidden explicitly.
     */
    private fun initInterstitial() {
        Timber.d("initInterstitial")
        (mBinding as FragmentInterstitialBinding).let { binding ->

            binding.interstitialUptitle.text = mInterstitial.header
            binding.interstitialTitle.text = mInterstitial.title

            // Manage Subtitle
            if (mInterstitial.subtitle.isNullOrEmpty().not()) {
                binding.interstitialDescriptionTitle.visibility = View.VISIBLE
                binding.interstitialDescriptionTitle.text = mInterstitial.subtitle
            }

            // Manage Body
            if (mInterstitial.body.isNullOrEmpty().not()) {
                binding.interstitialDescriptionText.visibility = View.VISIBLE
                // The body was already checked as non-empty; the elvis only satisfies the nullable
                // type for toMarkDown.
                binding.interstitialDescriptionText.toMarkDown(mInterstitial.body ?: "")
            }

            // Manage Line
            if (binding.interstitialDescriptionText.visibility == View.VISIBLE || binding.interstitialDescriptionTitle.visibility == View.VISIBLE) {
                // This reads the visibilities set just above, so it must stay after the subtitle
                // and body steps; the separators appear if either text is shown.
                binding.interstitialLineOne.visibility = View.VISIBLE
                binding.interstitialLineSecond.visibility = View.VISIBLE

            }

            // Manage Image
            if (mInterstitial.image.isNullOrEmpty().not()) {
                binding.interstitialImage.visibility = View.VISIBLE
                // The image loads with a transparent placeholder and corners rounded at 24f.
                ImageUtils.displayImageFromUrlWithPlaceHolder(
                    mInterstitial.image,
                    binding.interstitialImage,
                    R.color.transparent,
                    radius = 24f
                )
            }

            // Manage Link
            if (mInterstitial.helpUrl.isNullOrEmpty().not()) {
                // helpUrl is read again on click rather than captured, and it always opens in the
                // in-app webview because isExternalTarget defaults to false.
                binding.interstitialLink.text = mInterstitial.helpLabel
                binding.interstitialLink.setSafeOnClickListener {
                    mInterstitial.helpUrl?.let { url ->
                        openInterstitialWebviewActivity(
                            url
                        )
                    }
                }
            } else {
                // Without a help URL the link is removed entirely, even if a label exists.
                binding.interstitialLink.visibility = View.GONE
            }

            // Manage Actions
            manageActions()
        }
    }

    private fun manageActions() {
        Timber.d("manageActions")
        (mBinding as FragmentInterstitialBinding).let { binding ->

            val actions = mInterstitial.actions
            // Null or empty actions hide both buttons.
            if (!actions.isNullOrEmpty()) {
                // Manage first action
                if (actions.size == 1) {
                    // With exactly one action, only the primary button is used.
                    binding.interstitialPrimaryButton.visibility = View.VISIBLE
                    binding.interstitialSecondaryButton.visibility = View.GONE

                    val action = actions.first()
                    displayButton(binding.interstitialPrimaryButton, action)
                } else if (actions.size == 2) {
                    // With exactly two actions, the first goes to the primary button and the
                    // second to the secondary; three or more match neither branch, so the buttons
                    // get no text or listener.
                    binding.interstitialPrimaryButton.visibility = View.VISIBLE
                    binding.interstitialSecondaryButton.visibility = View.VISIBLE
                    val firstAction = actions.first()
                    displayButton(
                        binding.interstitialPrimaryButton,
                        firstAction
                    )
                    val secondAction = actions[1]
                    displayButton(binding.interstitialSecondaryButton, secondAction)
                }
            } else {
                binding.interstitialPrimaryButton.visibility = View.GONE
                binding.interstitialSecondaryButton.visibility = View.GONE
            }
        }
    }

    private fun displayButton(button: Button, action: InterstitialAction) {
        Timber.d("displayButton")
        // The title is set here, and the tap behaviour is attached by manageButtonBehavior.
        button.text = action.title
        manageButtonBehavior(button, action)
    }

    private fun manageButtonBehavior(button: Button, action: InterstitialAction) {
        Timber.d("manageButtonBehavior")
        button.setSafeOnClickListener {
            // Action values other than "ok" and "url" do nothing on tap.
            when (action.action) {
                "ok" -> {
                    // Analytics
                    StudentApplication.instance.mixpanelManager?.eventInterstitialButtonClicked(
                        mInterstitial.tracking,
                        "ok"
                    )

                    // Manage target
                    action.target?.let {
                        // An empty target is ignored; a non-empty one opens before the flow moves
                        // on, so the link and the next step start together.
                        if (it.isNotEmpty()) {
                            openInterstitialWebviewActivity(it, action.externalTarget)
                        }
                    }
                    // "ok" always closes with forceClose, whatever the level.
                    goToNextStep(forceClose = true)
                }
                "url" -> {
                    // Analytics
                    StudentApplication.instance.mixpanelManager?.eventInterstitialButtonClicked(
                        mInterstitial.tracking,
                        "url"
                    )

                    // Manage target
                    action.target?.let { target ->

                        // Ralsavio deeplink
                        if (target.startsWith("ralsavio://")) {
                            val deepLinkIntent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(target))
                            // These three deeplinks are started with request code 900 and do not
                            // advance the flow here; onActivityResult does that when they return.
                            if (target.startsWith("ralsavio://interstitial/siret") || target.startsWith(
                                    "ralsavio://interstitial/life_insurance"
                                ) || target.startsWith("ralsavio://interstitial/identity_card")
                            ) {
                                mParentActivity.startActivityAsPush(
                                    deepLinkIntent,
                                    900
                                )
                            } else {
                                mParentActivity.startActivityAsPush(deepLinkIntent)
                                // Other deeplinks advance right away, but a mandatory interstitial
                                // stays on screen.
                                goToNextStepWithCheckMandatory()
                            }


                            // Other link
                        } else {
                            // Non-deeplink targets open in the browser or the webview according to
                            // externalTarget, and then advance with the same mandatory check.
                            openInterstitialWebviewActivity(target, action.externalTarget)
                            goToNextStepWithCheckMandatory()
                        }
                    }
                }
            }
        }
    }

    /**
     * A mandatory interstitial is only marked as seen and stays displayed, with the bottom
     * navigation still hidden; any other level closes with forceClose.
     */
    fun goToNextStepWithCheckMandatory() {
        Timber.d("goToNextStepWithCheckMandatory")
        // Check if the interstitial has mandatory level and check if we must refresh flow or display the next interstitial
        if (mInterstitial.level != "mandatory") {
            goToNextStep(forceClose = true)
        } else {
            markAsSeen()
        }
    }

    /**
     * The default forceClose of false is the value used when returning from a 900 deeplink.
     */
    fun goToNextStep(forceClose: Boolean = false) {
        Timber.d("goToNextStep")
        // The seen report is sent before navigation, and its result is not awaited.
        markAsSeen()
        // Restores the bottom navigation only when mandatory mode hid it.
        if (mIsFullScreen) {
            (mParentActivity as NavigationActivity).bottomNavigationView.manageBottomNavigation(true)
        }
        // The full list of interstitial and pause steps is passed, including the current one,
        // together with its id, so the activity can choose what follows; no user gives an empty
        // list.
        val interstitials =
            StudentSession.currentUser?.flowSteps?.filter { it.type == "interstitial" || it.type == "pause" }
                ?: emptyList()
        (mParentActivity as NavigationActivity).displayNextInterstitialFragment(
            interstitials,
            forceClose,
            mInterstitial.id
        )
    }

    private fun markAsSeen() {
        Timber.d("markAsSeen")
        // The presenter's reply arrives in onSeenSuccess or showErrorMessage, and neither one
        // changes the flow.
        @Suppress("UNCHECKED_CAST")
        (mPresenter as InterstitialPresenter<BaseView>).interstitialSeen(mInterstitial.id)
    }

    /**
     * Opens the url in the external browser or in the in-app webview
     */
    fun openInterstitialWebviewActivity(url: String, isExternalTarget: Boolean = false) {
        Timber.d("openInterstitialWebviewActivity")
        // External targets leave the app through the browser; all others open LinkWebviewActivity
        // as a modal.
        if (isExternalTarget) {
            mParentActivity.openLinkActionInExternalBrowser(url)
        } else {
            mParentActivity.startActivityAsModal(
                LinkWebviewActivity.newIntent(
                    mParentActivity,
                    link = url
                )
            )
        }

    }

    // ------------------------
    //  BASE VIEW METHODS
    // ------------------------

    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The cast matches the base class's BasePresenter<BaseView> type; markAsSeen casts it back
        // to InterstitialPresenter.
        @Suppress("UNCHECKED_CAST")
        return InterstitialPresenter<InterstitialView>() as BasePresenter<BaseView>
    }

    // ------------------------
    //  INTERSTITIAL VIEW METHODS
    // ------------------------

    override fun onSeenSuccess() {
        // goToNextStep does not wait for this callback, so success needs no handling here.
        Timber.d("onSeenSuccess")
        // Nothing to do here
    }

    // ------------------------
    //  ERROR DISPLAY
    // ------------------------

    override fun showErrorMessage() {
        // A failed seen report is only logged, and the flow has already moved on.
        Timber.e("showErrorMessage")
        // Nothing to do here
    }

}
