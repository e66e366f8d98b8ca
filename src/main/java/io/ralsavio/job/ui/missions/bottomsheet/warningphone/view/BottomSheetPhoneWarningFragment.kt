/*
 * Shows a bottom sheet with a gender-adapted warning text and one call-to-action button whose only
 * effect is to close the sheet. onCreateView inflates the layout into binding, then onViewCreated
 * fills the button and the description through mBinding, cast back to the layout's binding type.
 * Both init methods therefore need onCreateView to have run first. No presenter is created, so
 * nothing runs beyond these views.
 */
package io.ralsavio.job.ui.missions.bottomsheet.warningphone.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentBottomSheetPhoneWarningBinding
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.toMarkDown

import timber.log.Timber

class BottomSheetPhoneWarningFragment : BaseBottomSheetFragment<BaseBottomSheetPresenter<BaseBottomSheetView>, BaseBottomSheetView>("BottomSheetReportHoursBillingFragment") {

    /*
   Lifecycle fragment
    */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        Timber.d("onCreateView")

        binding = FragmentBottomSheetPhoneWarningBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        Timber.d("onViewCreated")

        super.onViewCreated(view, savedInstanceState)

        /* Methods */
        this.initButtons()
        this.initDescriptions()

    }


    /* ********************************************************************************************
                                             Methods
    ******************************************************************************************** */
    /* Layout init */
    private fun initDescriptions() {

        Timber.d("initDescriptions")

        // The cast assumes the base class still holds the binding inflated in onCreateView; any
        // other binding type there would throw ClassCastException.
        val binding = mBinding as FragmentBottomSheetPhoneWarningBinding

        // The description string is picked through getResourceWithGender and rendered with
        // toMarkDown instead of being set as plain text.
        binding.bottomSheetInterviewPhoneWarningDescriptionText.toMarkDown(
            R.string.user_job_phone_warning_description.getResourceWithGender(mParentActivity)
        )
    }

    /* Buttons */
    private fun initButtons() {
        Timber.d("initButtons")

        val binding = mBinding as FragmentBottomSheetPhoneWarningBinding

        binding.bottomSheetInterviewPhoneWarningCta.initProgressButtonView(
            text = R.string.user_job_phone_warning_cta.getResourceWithGender(mParentActivity),
            backgroundColor = ContextCompat.getColor(mParentActivity, R.color.armyGreen))

        binding.bottomSheetInterviewPhoneWarningCta.setOnClickListener {
            // dismissAllowingStateLoss closes the sheet even after the state has been saved, where
            // dismiss would throw IllegalStateException.
            dismissAllowingStateLoss()
        }
    }

    /* Presenter */
    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView>? {
        return null
    }
}
