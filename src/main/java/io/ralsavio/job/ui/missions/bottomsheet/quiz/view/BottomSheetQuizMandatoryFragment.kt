/*
 * Shows a bottom sheet with two buttons and no presenter. Once the view is created, it logs an
 * analytics event for the sheet being displayed. Each button then logs its own click event,
 * publishes an EventQuizMandatory on RxBus carrying VALIDATE_QUIZ or BRIEFING, and dismisses the
 * sheet. Whatever subscribes to RxBus decides what those actions lead to.
 */
package io.ralsavio.job.ui.missions.bottomsheet.quiz.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.FragmentBottomSheetQuizMandatoryBinding
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import timber.log.Timber

class BottomSheetQuizMandatoryFragment : BaseBottomSheetFragment<Any, Any>("BottomSheetQuizMandatoryFragment") {

    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView>? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView")

        // setBinding must run before mBinding is read; initButton later casts mBinding to
        // FragmentBottomSheetQuizMandatoryBinding, which holds because this call stored that type.
        setBinding(FragmentBottomSheetQuizMandatoryBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // mixpanelManager is nullable, so the event is skipped when it is absent.
        StudentApplication.instance.mixpanelManager?.eventJobQuizBlockModalDisplayed()
        initButton()
    }

    private fun initButton() {
        Timber.d("initButton")
        with(mBinding as FragmentBottomSheetQuizMandatoryBinding) {
            bottomSheetQuizMandatoryValidateQuiz.setOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventJobQuizBlockValidateQuizClicked()
                // The action is published before the dismiss, so subscribers receive it even
                // though the sheet then closes.
                RxBus.publish(RxEvent.EventQuizMandatory(RxEvent.QuizMandatoryAction.VALIDATE_QUIZ))
                // dismissAllowingStateLoss does not throw when the host state is already saved, as
                // can happen after a late click.
                dismissAllowingStateLoss()
            }

            bottomSheetQuizMandatoryBriefing.setOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventJobQuizBlockGoBriefingClicked()
                RxBus.publish(RxEvent.EventQuizMandatory(RxEvent.QuizMandatoryAction.BRIEFING))
                dismissAllowingStateLoss()
            }
        }
    }
}
