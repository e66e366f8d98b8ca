/*
 * A bottom sheet without a presenter that shows one layout and closes when its call-to-action
 * button is tapped. onCreateView stores the binding through setBinding before returning its root.
 * onViewCreated then runs the base setup before initView casts that stored binding back to its
 * concrete type to wire the button.
 */
package io.ralsavio.job.ui.proposal.bottomsheet.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import io.ralsavio.job.databinding.FragmentBottomSheetJobNoMoreOfferBinding
import io.ralsavio.job.ui.base.presenter.BaseBottomSheetPresenter
import io.ralsavio.job.ui.base.view.BaseBottomSheetFragment
import io.ralsavio.job.ui.base.view.BaseBottomSheetView
import io.ralsavio.job.utils.extension.setSafeOnClickListener

import timber.log.Timber

class BottomSheetJobNoMoreOfferFragment:
        BaseBottomSheetFragment<ViewBinding, BaseBottomSheetPresenter<BaseBottomSheetView>>("BottomSheetJobNoMoreOfferFragment") {


    // ------------------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------------------

    override fun initPresenter(): BaseBottomSheetPresenter<BaseBottomSheetView>? {
        // No presenter is built for this sheet, and the generic presenter type is met by returning
        // null.
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // Storing the binding first is what makes mBinding, read on the next line and in initView,
        // refer to this layout; attachToRoot is false because the fragment returns the root
        // itself.
        setBinding(FragmentBottomSheetJobNoMoreOfferBinding.inflate(inflater, container, false))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    // ------------------------------------------------------------------------
    // Init
    // ------------------------------------------------------------------------

    private fun initView() {
        Timber.d("initView")
        // mBinding is typed only as ViewBinding by the class declaration, so this cast is needed
        // to reach the button; it holds because onCreateView set exactly this binding type.
        with(mBinding as FragmentBottomSheetJobNoMoreOfferBinding) {
            bottomSheetJobNoMoreOfferCta.setSafeOnClickListener {
                // Unlike dismiss, this does not throw when the fragment's state has already been
                // saved.
                dismissAllowingStateLoss()
            }
        }
    }

}
