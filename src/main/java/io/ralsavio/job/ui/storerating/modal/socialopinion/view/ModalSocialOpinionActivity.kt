/*
 * Shows a modal that asks the user for an opinion before store rating and reports how the modal is
 * dismissed. init inflates the binding, logs a display event, then wires the header and the body
 * buttons. The close cross, the no button and the neutral button all go through closeActivity with
 * a decline flag and a label for analytics. The yes button only opens a bottom sheet and leaves
 * the modal open. closeView closes the modal without sending feedback, and the presenter built by
 * initPresenter carries the feedback request.
 */
package io.ralsavio.job.ui.storerating.modal.socialopinion.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.ActivityModalSocialOpinionBinding
import io.ralsavio.job.domain.entity.AppFeedback
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.storerating.bottomsheet.view.BottomSheetSocialTellYourFriendsFragment
import io.ralsavio.job.ui.storerating.modal.socialopinion.presenter.ModalSocialOpinionPresenter
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.leaveActivityAsModal
import io.ralsavio.job.utils.extension.onBackPressed
import io.ralsavio.job.utils.extension.setSafeOnClickListener
import timber.log.Timber

class ModalSocialOpinionActivity : BaseActivity<ModalSocialOpinionView, ModalSocialOpinionPresenter<ModalSocialOpinionView>>(TAG)
	, ModalSocialOpinionView {

	companion object {
		private const val TAG: String = "ModalSocialOpinionActivity"

		/**
		 * Builds an explicit intent with no extras for starting the modal.
		 */
		fun newIntent(context: Context)	: Intent {
			return Intent(context, ModalSocialOpinionActivity::class.java)
		}
	}

	override fun init(state: Bundle?)
	{
		Timber.d("init")

		setBinding(ActivityModalSocialOpinionBinding.inflate(layoutInflater))
		setContentView(mBinding?.root)

		StudentApplication.instance.mixpanelManager?.eventStoreRatingDisplayed()

		// Passes true and an empty action to the onBackPressed extension, so no feedback or
		// decline event is tied to the back press here.
		this.onBackPressed(true) {}
		ImageUtils.displayConstraintLayoutBackgroundResource(this,
			(binding as ActivityModalSocialOpinionBinding).socialOpinionContainer, R.drawable.bg_modal)

		initHeaders()
		initView()
	}

	// Function to init header view
	private fun initHeaders(){
		Timber.d("initHeaders")
		(mBinding as ActivityModalSocialOpinionBinding).socialOpinionHeader.let {
			it.modalHeaderTitle.text = R.string.ask_rating_opinion_header.getResourceWithGender(this)
			it.modalHeaderClose.setOnClickListener {
				// The label passed as context names the control that dismissed the modal in the
				// decline analytics event.
				closeActivity(isFeedbackDecline = true, context = "Cross button")
			}
		}
	}

	// Function to init main view
	private fun initView(){
		Timber.d("initView")
		val binding = mBinding as ActivityModalSocialOpinionBinding
		binding.socialOpinionText.text = R.string.ask_rating_opinion_title.getResourceWithGender(this)

		// Init no button
		binding.socialOpinionNoButton.initCtaArrowAndAmountView(null,
			R.string.ask_rating_opinion_no_button)
		binding.socialOpinionNoButton.setSafeOnClickListener {
			closeActivity(isFeedbackDecline = true, context = "Main button")
		}

		// Init yes button
		binding.socialOpinionYesButton.initCtaArrowAndAmountView(null,
			R.string.ask_rating_opinion_yes_button)
		binding.socialOpinionYesButton.setSafeOnClickListener {
			// The yes path neither sends feedback nor closes the modal; the bottom sheet is shown
			// over it under a fixed tag.
			val bottomSheet = BottomSheetSocialTellYourFriendsFragment.newInstance()
			bottomSheet.show(supportFragmentManager, "bottom_sheet_social_tell_your_friends_tag")
		}

		// Init neutral button
		binding.socialOpinionCta.text = R.string.ask_rating_opinion_neutral_button.getResourceWithGender(this)
		binding.socialOpinionCta.setSafeOnClickListener {
			closeActivity(isFeedbackDecline = true, context = "Secondary button")
		}
	}

	/**
	 * context is a label string for analytics, not an Android Context. When isFeedbackDecline is
	 * true, the method sends AppFeedback(1) through the presenter and logs a decline event if a
	 * label is given; it then always leaves the activity as a modal. For example, the neutral
	 * button sends feedback and logs "Secondary button", while closeView passes false and only
	 * leaves.
	 */
	private fun closeActivity(isFeedbackDecline: Boolean = true, context : String? = null)
	{
		Timber.d("closeActivity - isFeedbackDecline : $isFeedbackDecline")
		if(isFeedbackDecline)
		{
			(mPresenter as ModalSocialOpinionPresenter<ModalSocialOpinionView>).sendAppFeedback(AppFeedback(1))
			context?.let { ctx ->
				StudentApplication.instance.mixpanelManager?.eventStoreRatingDeclined(ctx)
			}
		}
		leaveActivityAsModal()
	}

	override fun initPresenter(): BasePresenter<BaseView>
	{
		Timber.d("initPresenter")
		// The cast widens the generic presenter to the base type that BaseActivity expects.
		return ModalSocialOpinionPresenter<ModalSocialOpinionView>() as BasePresenter<BaseView>
	}

	override fun closeView() {
		Timber.d("closeView")
		closeActivity(false)
	}
}
