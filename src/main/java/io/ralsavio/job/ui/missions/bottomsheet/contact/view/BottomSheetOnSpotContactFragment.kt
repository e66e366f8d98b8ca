/*
 * Shows a bottom sheet telling the student whom to call on site for a mission, built from fragment
 * arguments that hold the mission id and a list of team contacts. When the list is missing or
 * empty, the sheet shows a fallback layout that dials the contact number stored on the current
 * session user. Otherwise it dials the team contacts, either directly or through a chooser dialog.
 * No presenter is created, so every action runs in the fragment's own view callbacks, and each
 * branch logs its own analytics event.
 */
package io.ralsavio.job.ui.missions.bottomsheet.contact.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.FragmentBottomSheetOnSpotContactBinding
import io.ralsavio.job.domain.entity.Team
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.launchDialAction
import io.ralsavio.job.utils.extension.toMarkDown
import timber.log.Timber

class BottomSheetOnSpotContactFragment :
    BaseBottomSheetFragment<BaseBottomSheetView, BaseBottomSheetPresenter<BaseBottomSheetView>>("BottomSheetOnSpotContactFragment") {

    companion object {
        private const val ARGS_MISSION_ID = "args_mission_id"
        private const val ARGS_ON_SPOT_CONTACT = "args_on_spot_contact"

        /**
         * The id and contacts travel in the arguments bundle, which Android restores when the
         * fragment is recreated. A sheet built with the bare constructor has no arguments, so both
         * lazy properties below resolve to null.
         */
        fun newInstance(userJobId: String, contact: ArrayList<Team>): BottomSheetOnSpotContactFragment {
            val fragment = BottomSheetOnSpotContactFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(ARGS_ON_SPOT_CONTACT, contact)
            bundle.putString(ARGS_MISSION_ID, userJobId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Resolved once, on first access. A missing bundle or key gives null, and onViewCreated treats
     * null the same as an empty list.
     */
    private val mOnSpotContact by lazy {
        arguments?.getParcelableArrayList<Team>(ARGS_ON_SPOT_CONTACT)
    }

    /**
     * May be null. It is inserted as the mission number in the fallback subtitle and again in that
     * layout's step-one text.
     */
    private val mUserJobId by lazy {
        arguments?.getString(ARGS_MISSION_ID)
    }

    /**
     * No presenter is used, so all behaviour lives in this fragment.
     */
    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView>? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")
        // The binding is handed to the base class and read back through mBinding, which the
        // methods below cast to FragmentBottomSheetOnSpotContactBinding. The cast only works
        // because this exact type is set here.
        setBinding(FragmentBottomSheetOnSpotContactBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // initView fills steps two and three, which are the same in both layouts. The branch below
        // then sets the title, subtitle, description, step one and button.
        initView()

        // For example, a null or empty list takes the fallback branch, while one contact or three
        // contacts both take the else branch.
        if (mOnSpotContact.isNullOrEmpty()) {
            StudentApplication.instance.mixpanelManager?.eventJobOnsiteContactSpDisplayed()
            initViewWithSpContact()
        } else {
            StudentApplication.instance.mixpanelManager?.eventJobOnsiteContactDisplayed()
            initViewWithOnSpotContact()
        }
    }

    private fun initView() {
        Timber.d("initView")
        (mBinding as FragmentBottomSheetOnSpotContactBinding).apply {
            bottomSheetOnSpotContactIndexTwoText.toMarkDown(R.string.onspot_contact_step_two.getResourceWithGender(root.context))
            bottomSheetOnSpotContactIndexThreeText.toMarkDown(R.string.onspot_contact_step_three.getResourceWithGender(root.context))
        }
    }

    private fun initViewWithSpContact() {
        Timber.d("initViewWithSpContact")
        (mBinding as FragmentBottomSheetOnSpotContactBinding).apply {

            bottomSheetOnSpotContactTitle.text = R.string.onspot_contact_sp_title.getResourceWithGender(root.context)
            bottomSheetOnSpotContactSubtitle.text = R.string.onspot_contact_sp_mission_number.getResourceWithGender(root.context, mUserJobId)
            bottomSheetOnSpotContactDescriptionText.text = R.string.onspot_contact_sp_explanation.getResourceWithGender(root.context)
            bottomSheetOnSpotContactIndexOneText.toMarkDown(
                R.string.onspot_contact_sp_step_one.getResourceWithGender(
                    root.context,
                    StudentSession.currentUser?.firstName, mUserJobId
                )
            )

            bottomSheetOnSpotContactCta.initProgressButtonView(
                text = R.string.onspot_contact_sp_call_button.getResourceWithGender(root.context),
                backgroundColor = ContextCompat.getColor(root.context, R.color.armyGreen),
            )

            // In this layout the button dials the session's contact number, not a team member.
            bottomSheetOnSpotContactCta.setOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventJobEmergencyCallSpClicked()
                callRalsaVio()
            }
        }
    }

    private fun initViewWithOnSpotContact() {
        Timber.d("initViewWithOnSpotContact")
        (mBinding as FragmentBottomSheetOnSpotContactBinding).apply {
            // The plural form is picked from the contact count. This branch only runs for a
            // non-empty list, so the count is at least 1 here.
            bottomSheetOnSpotContactTitle.text =
                resources.getQuantityString(R.plurals.onspot_contact_bottom_title, mOnSpotContact?.size ?: 0)
            bottomSheetOnSpotContactSubtitle.text = R.string.onspot_contact_warning.getResourceWithGender(root.context)
            bottomSheetOnSpotContactDescriptionText.text = R.string.onspot_contact_description.getResourceWithGender(root.context)
            bottomSheetOnSpotContactIndexOneText.toMarkDown(
                R.string.onspot_contact_step_one.getResourceWithGender(
                    root.context,
                    StudentSession.currentUser?.firstName
                )
            )

            bottomSheetOnSpotContactCta.initProgressButtonView(
                text = R.string.onspot_contact_call_button.getResourceWithGender(root.context),
                backgroundColor = ContextCompat.getColor(root.context, R.color.armyGreen),
            )

            bottomSheetOnSpotContactCta.setOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventJobOnsiteContactButtonClicked()
                // Phone numbers may be null. A single null phone dials nothing, and nulls in a
                // longer list still reach the chooser, where tapping them only closes the dialog.
                val phoneList = mOnSpotContact?.map { team ->
                    team.phone
                }
                // A single contact is dialed directly, several are offered in a chooser
                if (phoneList?.size == 1) {
                    val phone = phoneList.first()
                    phone?.let { root.context.launchDialAction(it) }
                } else {
                    phoneList?.let { list -> showPhoneDialog(list) }
                }
            }

            // The link is made visible only in this branch. It still lets the student dial the
            // session contact number and logs the same event as the fallback button.
            bottomSheetOnSpotContactLink.visibility = View.VISIBLE
            bottomSheetOnSpotContactLink.setOnClickListener {
                callRalsaVio()
                StudentApplication.instance.mixpanelManager?.eventJobEmergencyCallSpClicked()
            }
        }
    }

    private fun showPhoneDialog(phoneList: List<String?>) {
        Timber.d("showPhoneDialog")
        val context = (mBinding as FragmentBottomSheetOnSpotContactBinding).root.context
        val builder = AlertDialog.Builder(context)
        // which is the tapped row's index. It matches phoneList positions because the item array
        // is built from that same list in the same order.
        builder.setItems(phoneList.toTypedArray()) { dialog, which ->
            phoneList[which]?.let { context.launchDialAction(it) }
            dialog.dismiss()
        }
        // Passing a null listener means the negative button just closes the dialog.
        builder.setNegativeButton(R.string.onspot_contact_phone_list_close_button.getResourceWithGender(context), null)
        builder.setTitle(R.string.onspot_contact_phone_list_title.getResourceWithGender(context))
        builder.show()
    }

    private fun callRalsaVio() {
        Timber.d("callRalsaVio")
        // Nothing happens when there is no current user or the user has no contact number.
        StudentSession.currentUser?.contactPhoneNumber?.let { phone ->
            (mBinding as FragmentBottomSheetOnSpotContactBinding).root.context.launchDialAction(phone)
        }
    }
}
