/*
 * Shows the profile-editing menu, a list of edition links where each tap opens a dedicated editing
 * screen. Once the view exists, the fragment sets up the list adapter and asks the presenter for
 * the current user. Every user the presenter delivers is stored and turned into a fresh list: the
 * user's own links followed by six fixed local ones. The adapter reports taps as a type string,
 * and clickOnItem maps that string to the screen to start. An optional deeplink passed through
 * newInstance can open the hard-skills screen directly.
 */
package io.ralsavio.job.ui.profile.myprofile.edit.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentProfileInfosBinding
import io.ralsavio.job.domain.entity.EditionLinksItem
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.editinfo.view.EditInfoActivity
import io.ralsavio.job.ui.profile.modal.hardskill.main.view.HardSkillsActivity
import io.ralsavio.job.ui.profile.modal.insurance.main.InsuranceActivity
import io.ralsavio.job.ui.profile.modal.invoices.main.InvoiceActivity
import io.ralsavio.job.ui.profile.modal.payment.view.PaymentInfoActivity
import io.ralsavio.job.ui.profile.modal.picture.main.view.ProfilePictureActivity
import io.ralsavio.job.ui.profile.modal.preferences.view.PreferencesActivity
import io.ralsavio.job.ui.profile.modal.siret.main.view.SiretActivity
import io.ralsavio.job.ui.profile.myprofile.edit.adapter.ProfileInfosAdapter
import io.ralsavio.job.ui.profile.myprofile.edit.presenter.ProfileInfosPresenter
import io.ralsavio.job.ui.widget.itemdecoration.MarginBottomItemDecoration
import io.ralsavio.job.utils.extension.getResourceWithGender
import timber.log.Timber

class ProfileInfosFragment :
    BaseFragment<ProfileInfosView, ProfileInfosPresenter<ProfileInfosView>>("ProfileInfosFragment"),
    ProfileInfosView {

    /**
     * Created by initProfileInfosAdapter after each view creation and cleared in onDestroyView, so
     * it never outlives the RecyclerView it is attached to; updateList uses a safe call because it
     * can be null.
     */
    private var mProfileInfosAdapter: ProfileInfosAdapter? = null
    /**
     * Assigned only in onUserUpdated, and updateList is called only from there, so it is never
     * read before assignment.
     */
    private lateinit var mCurrentUser: User
    /**
     * Read from the arguments on first access; null when the fragment has no arguments or no value
     * under this key.
     */
    private val mDeeplink: String? by lazy { arguments?.getString(ARGS_DEEPLINK) }
    /**
     * Kept on the fragment instance rather than in saved state, so it persists across view
     * recreation while the instance lives.
     */
    private var mDeeplinkHandled = false

    override fun init(state: Bundle?) {
        Timber.d("init")
        // The mixpanel manager is nullable; when it is absent the event is skipped.
        StudentApplication.instance.mixpanelManager?.eventEditDisplayed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        setBinding(FragmentProfileInfosBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set up before the user is requested so that updateList has an adapter to
        // fill; with a null adapter the list would be dropped silently.
        initProfileInfosAdapter()
        (mPresenter as ProfileInfosPresenter<*>).getUser()
        // Only the hard-skills deeplink is handled; any other value, or null, leaves the screen as
        // is.
        // The deeplink is opened only once, not again when the view is recreated.
        if (savedInstanceState == null && !mDeeplinkHandled) {
            // The flag is set before matching, so an unrecognised deeplink also counts as handled
            // and is not retried.
            mDeeplinkHandled = true
            when (mDeeplink) {
                "ralsavio://hardskills" -> clickOnItem("hard_skill")
            }
        }
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        // Clearing the adapter lets initProfileInfosAdapter attach a fresh adapter to the new
        // RecyclerView when the view is recreated; a leftover adapter would make it skip the whole
        // setup block.
        mProfileInfosAdapter = null
        super.onDestroyView()
    }

    // -----------------------------------------------------------------------------
    // region Adapter
    // -----------------------------------------------------------------------------

    private fun initProfileInfosAdapter() {
        Timber.d("initProfileInfosAdapter")
        with((mBinding as FragmentProfileInfosBinding).profileInfosRecycler) {
            // The guard also stops the item decoration from being added twice to the same
            // RecyclerView, which would double the bottom margin.
            if (mProfileInfosAdapter == null) {
                mProfileInfosAdapter = ProfileInfosAdapter { type -> clickOnItem(type) }
                isNestedScrollingEnabled = false
                adapter = mProfileInfosAdapter
                addItemDecoration(MarginBottomItemDecoration(resources.getDimension(R.dimen.item_decoration_margin_15).toInt()))
            }
        }
    }

    private fun updateList() {
        Timber.d("updateList")
        // When the user has no editionLinkItems the adapter is left untouched, so even the six
        // fixed links below are not shown.
        mCurrentUser.editionLinkItems?.let {
            // Copies the user's list so the appended links leave the user object unchanged; user
            // items come first, then the fixed links in this order, e.g. two user items give a
            // list of eight.
            val editionLinkItemList = it.toMutableList()
            editionLinkItemList.add(getPaymentInfoEditionLink())
            editionLinkItemList.add(getEmailTelEditionLink())
            editionLinkItemList.add(getProfilePictureEditionLink())
            editionLinkItemList.add(getHardSkillEditionLink())
            editionLinkItemList.add(getPreferencesEditionLink())
            editionLinkItemList.add(getInvoiceEditionLink())
            mProfileInfosAdapter?.editionLinksItemList = editionLinkItemList
        }
    }

    private fun clickOnItem(type: String) {
        Timber.d("clickOnItem")
        // Types not listed here are ignored. None of the six local links nor the deeplink produce
        // siret or life_insurance, so those cases depend on types carried by the user's own items.
        when (type) {
            "hard_skill" -> {
                mParentActivity.startActivity(HardSkillsActivity.newIntent(mParentActivity))
            }
            "siret" -> {
                // Both analytics events fire before the SIRET screen starts, with profile given as
                // the source.
                StudentApplication.instance.mixpanelManager?.eventGiveSiretClicked()
                StudentApplication.instance.mixpanelManager?.eventSiretDefDisplayed("profile")
                mParentActivity.startActivity(
                    SiretActivity.newIntent(
                        context = mParentActivity,
                        fromOnboarding = false
                    )
                )
            }
            "payment_info" -> {
                mParentActivity.startActivity(PaymentInfoActivity.newIntent(mParentActivity))
            }
            "email_tel" -> {
                mParentActivity.startActivity(EditInfoActivity.newIntent(mParentActivity))
            }
            "picture" -> {
                mParentActivity.startActivity(
                    ProfilePictureActivity.newIntent(
                        context = mParentActivity,
                        fromOnboardingValidation = false
                    )
                )
            }
            "invoices" -> {
                mParentActivity.startActivity(InvoiceActivity.newIntent(mParentActivity))
            }
            "preferences" -> {
                mParentActivity.startActivity(PreferencesActivity.newIntent(mParentActivity))
            }
            "life_insurance" -> {
                mParentActivity.startActivity(
                    InsuranceActivity.newIntent(
                        context = mParentActivity,
                        shouldDisplayPresentation = true
                    )
                )
            }
        }
    }

    /**
     * Each local link is built the same way: a gender-adjusted title, the type key that
     * clickOnItem matches, an empty third field, two colours read as strings from colour
     * resources, and the icon as a drawable resource ID written as a decimal string. The type key
     * must match a clickOnItem case, or tapping the link does nothing.
     */
    private fun getPaymentInfoEditionLink(): EditionLinksItem {
        Timber.d("getPaymentInfoEditionLink")
        return EditionLinksItem(
            R.string.profile_infos_payment_info.getResourceWithGender(mParentActivity),
            "payment_info",
            "",
            resources.getString(R.color.whiteSmoke),
            resources.getString(R.color.black),
            R.drawable.ic_credit_card.toString()
        )
    }

    private fun getEmailTelEditionLink(): EditionLinksItem {
        Timber.d("getEmailTelEditionLink")
        return EditionLinksItem(
            R.string.profile_infos_email_tel.getResourceWithGender(mParentActivity),
            "email_tel",
            "",
            resources.getString(R.color.whiteSmoke),
            resources.getString(R.color.black),
            R.drawable.ic_profile_pin.toString()
        )
    }

    private fun getProfilePictureEditionLink(): EditionLinksItem {
        Timber.d("getProfilePictureLink")
        return EditionLinksItem(
            R.string.profile_infos_picture.getResourceWithGender(mParentActivity),
            "picture",
            "",
            resources.getString(R.color.whiteSmoke),
            resources.getString(R.color.black),
            R.drawable.ic_profile_face.toString()
        )
    }

    private fun getHardSkillEditionLink(): EditionLinksItem {
        Timber.d("getHardSkillEditionLink")
        return EditionLinksItem(
            R.string.profile_infos_experience.getResourceWithGender(mParentActivity),
            "hard_skill",
            "",
            resources.getString(R.color.whiteSmoke),
            resources.getString(R.color.black),
            R.drawable.ic_studies.toString()
        )
    }

    private fun getPreferencesEditionLink(): EditionLinksItem {
        Timber.d("getPreferencesEditionLink")
        return EditionLinksItem(
            R.string.profile_infos_preferences.getResourceWithGender(mParentActivity),
            "preferences",
            "",
            resources.getString(R.color.whiteSmoke),
            resources.getString(R.color.black),
            R.drawable.ic_heart.toString()
        )
    }

    private fun getInvoiceEditionLink(): EditionLinksItem {
        Timber.d("getInvoiceEditionLink")
        return EditionLinksItem(
            R.string.profile_infos_bills.getResourceWithGender(mParentActivity),
            "invoices",
            "",
            resources.getString(R.color.whiteSmoke),
            resources.getString(R.color.black),
            R.drawable.ic_facture.toString()
        )
    }

    // endregion

    // -----------------------------------------------------------------------------
    // region Presenter
    // -----------------------------------------------------------------------------

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The cast is unchecked because of the generic parameter, and type erasure lets it succeed
        // at runtime; onViewCreated casts back to ProfileInfosPresenter to call getUser.
        return ProfileInfosPresenter<ProfileInfosView>() as BasePresenter<BaseView>
    }

    override fun onUserUpdated(user: User) {
        Timber.d("onUserUpdated")
        mCurrentUser = user
        updateList()
    }
    // endregion

    // -----------------------------------------------------------------------------
    // region Error
    // -----------------------------------------------------------------------------
    override fun showErrorMessage(error: Throwable) {
        Timber.e("showErrorMessage")
        showError(error)
    }
    // endregion

    companion object {
        private const val ARGS_DEEPLINK = "deeplink"

        /**
         * The deeplink parameter is non-null, so a fragment built here always carries a deeplink
         * argument.
         */
        fun newInstance(deeplink: String) =
            ProfileInfosFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_DEEPLINK, deeplink)
                }
            }
    }
}
