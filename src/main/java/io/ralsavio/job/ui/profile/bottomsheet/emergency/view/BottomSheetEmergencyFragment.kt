/*
 * Shows an emergency bottom sheet whose three buttons each publish an EventEmergencyChoice on
 * RxBus and then close the sheet, so the choice reaches whatever subscribes to the bus rather than
 * a direct callback. The view binding is inflated in onCreateView and handed to setBinding, and
 * onViewCreated reports the display to the mixpanel manager before wiring the buttons. No
 * presenter is created for this sheet.
 */
package io.ralsavio.job.ui.profile.bottomsheet.emergency.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentBottomSheetEmergencyBinding
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

class BottomSheetEmergencyFragment : BaseBottomSheetFragment<BaseBottomSheetView, BaseBottomSheetPresenter<BaseBottomSheetView>>("BottomSheetEmergencyFragment") {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        setBinding(FragmentBottomSheetEmergencyBinding.inflate(inflater, container, false))
        // Reads back the binding just passed to setBinding.
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips the tracking event when no mixpanel manager is set.
        StudentApplication.instance.mixpanelManager?.eventCallConfirmationDisplayed()
        initView()
    }

    private fun initView() {
        Timber.d("initView")
        // Each choice is published on the bus as 0 (help), 1 (mail) or 2 (call)
        (mBinding as FragmentBottomSheetEmergencyBinding).bottomSheetEmergencyCtaHelp.setOnClickListener {
            RxBus.publish(RxEvent.EventEmergencyChoice(0))
            // dismissAllowingStateLoss closes the sheet even if the host state was already saved,
            // where plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        (mBinding as FragmentBottomSheetEmergencyBinding).bottomSheetEmergencyCtaMail.setOnClickListener {
            RxBus.publish(RxEvent.EventEmergencyChoice(1))
            dismissAllowingStateLoss()
        }
        (mBinding as FragmentBottomSheetEmergencyBinding).bottomSheetEmergencyCtaCall.setOnClickListener {
            RxBus.publish(RxEvent.EventEmergencyChoice(2))
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returning null runs the sheet with no presenter.
     */
    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView>? {
        return null
    }
}
