/*
 * Shows a modal onboarding screen with a close button, a help link, an agree button and an upload
 * button, and reports each action through the optional mixpanel manager before acting on it. Back
 * press, the close button and the agree button all end in leaveFragmentModal. The help link is
 * fetched from remote config at click time and opened in LinkWebviewActivity. The upload button
 * moves on through a navigation action, passing along the argument this fragment received under
 * "arg_administrative". No presenter is used.
 */
package io.ralsavio.job.ui.onboarding.siret.diffusible.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentOnboardingSiretHiddenBinding
import io.ralsavio.job.domain.entity.ArgAdministrative
import io.ralsavio.job.manager.RemoteConfigManager
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.utils.extension.navigateSafely
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class OnboardingSiretHiddenFragment :
    BaseFragment<BaseView, BasePresenter<BaseView>>("OnboardingSiretHiddenFragment") {

    /**
     * Read lazily, so the arguments are only consulted on first use, which is the upload
     * navigation. It is null when the key is absent, and that null is then forwarded as is.
     */
    private val argAdministrative by lazy {
        arguments?.getParcelable<ArgAdministrative>("arg_administrative")
    }

    override fun init(state: Bundle?) {
        Timber.d("init")
        // mixpanelManager is nullable, so the display event is skipped silently when no manager is
        // set.
        StudentApplication.instance.mixpanelManager?.eventHiddenSiretDisplayed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Timber.d("onCreateView")
        // attachToParent is false because the fragment machinery attaches the returned root to the
        // container itself.
        binding = FragmentOnboardingSiretHiddenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")

        super.onViewCreated(view, savedInstanceState)

        // Back press closes the modal
        mParentActivity.onBackPressed(true) {
            mParentActivity.leaveFragmentModal()
        }

        initHeader()
        initLink()
        iniButton()
    }

    private fun initHeader() {
        Timber.d("initHeader")
        (mBinding as FragmentOnboardingSiretHiddenBinding).apply {
            onboardingSiretHiddenHeaderClose.setSafeOnClickListener {
                mParentActivity.leaveFragmentModal()
            }
        }
    }

    private fun initLink() {
        Timber.d("initLink")
        (mBinding as FragmentOnboardingSiretHiddenBinding).apply {
            onboardingSiretHiddenLink.setSafeOnClickListener {
                // The link is looked up on each click rather than once, so the current remote
                // config value is used. Both the analytics event and the web view receive the same
                // string built from it.
                val link: String? =
                    RemoteConfigManager.getHelpIntercomForCurrentUser().link?.helpIntercomSiretHidden

                StudentApplication.instance.mixpanelManager?.eventHelpClicked(link.toString())

                mParentActivity.startActivity(
                    LinkWebviewActivity.newIntent(
                        context = mParentActivity,
                        shouldCloseAsModal = false,
                        isHelpLink = true,
                        link = link.toString()
                    )
                )
            }
        }
    }

    private fun iniButton() {
        Timber.d("iniButton")
        (mBinding as FragmentOnboardingSiretHiddenBinding).apply {

            onboardingSiretHiddenAgreeCta.setSafeOnClickListener {
                // Agreeing only records the event and closes the modal. It does not navigate
                // anywhere.
                StudentApplication.instance.mixpanelManager?.eventShowMySiretClicked()
                mParentActivity.leaveFragmentModal()
            }

            onboardingSiretHiddenUploadCta.setSafeOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventImportKbisClicked()
                // Unlike the other buttons, this one stays in the navigation graph instead of
                // closing the modal.
                navigateToKbisUpload()
            }
        }
    }

    private fun navigateToKbisUpload() {
        Timber.d("navigateToKbisUpload")
        // Navigation safely managed
        findNavController().navigateSafely(
            resId = R.id.action_onboardingSiretHiddenFragment_to_onboardingUploadFragment,
            args = bundleOf("arg_administrative" to argAdministrative)
        )
    }

    /**
     * Returning null means this screen has no presenter. All of its behaviour lives in the click
     * handlers above.
     */
    override fun initPresenter(): BasePresenter<BaseView>? {
        return null
    }
}
