/*
 * Shows one of four steps as a title, subtitle and image chosen by a zero-based step index.
 * newInstance stores the index in the argument bundle. Once the view is inflated and created,
 * initView reads it through a lazy property and fills the binding with the matching
 * gender-resolved strings and drawable. No presenter is used, so everything shown comes from
 * arguments and resources.
 */
package io.ralsavio.job.ui.profile.modal.picture.brief.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.ralsavio.job.R
import io.ralsavio.job.databinding.FragmentBriefProfilePictureStepBinding
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseFragment
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.utils.extension.getResourceWithGender

import timber.log.Timber

class BriefProfilePictureStepFragment : BaseFragment<BaseView, BasePresenter<BaseView>>("BriefProfilePictureStepFragment") {

    companion object {
        private const val ARG_STEP_POSITION = "step_position"

        /**
         * Keeping the index in the arguments rather than in a field lets it survive the system
         * recreating the fragment; the default of 0 selects the first step.
         */
        fun newInstance(stepPosition: Int = 0): BriefProfilePictureStepFragment {
            val fragment = BriefProfilePictureStepFragment()
            val args = Bundle()
            args.putInt(ARG_STEP_POSITION, stepPosition)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Evaluated on first access in initView, so the arguments must be set before the view is
     * created; the value is an Int? and is null only when the fragment has no arguments bundle.
     */
    private val mArgStepPosition by lazy { arguments?.getInt(ARG_STEP_POSITION, 0) }


    /**
     * Returning null supplies no presenter, because this page loads no data.
     */
    override fun initPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView")
        // The binding must be stored before root is read, or mBinding!! throws; initView later
        // casts it back to this concrete binding type.
        setBinding(FragmentBriefProfilePictureStepBinding.inflate(inflater, container, false))
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the inflated views exist when the texts and image are
        // set.
        initView()
    }

    private fun initView() {
        Timber.d("initView")
        val binding = mBinding as FragmentBriefProfilePictureStepBinding

        // Unknown or missing step positions leave the view untouched
        when (mArgStepPosition) {
            0 -> {
                // Step indices are zero-based while resource names are one-based; position 1, for
                // example, takes the step2 title and subtitle and brief_profile_picture_step_2.
                binding.briefProfilePictureStepTitle.text = R.string.profile_change_picture_brief_step1_title.getResourceWithGender(mParentActivity)
                binding.briefProfilePictureStepSubtitle.text = R.string.profile_change_picture_brief_step1_subtitle.getResourceWithGender(mParentActivity)
                binding.briefProfilePictureStepImage.setImageResource(R.drawable.brief_profile_picture_step_1)
            }
            1 -> {
                binding.briefProfilePictureStepTitle.text = R.string.profile_change_picture_brief_step2_title.getResourceWithGender(mParentActivity)
                binding.briefProfilePictureStepSubtitle.text = R.string.profile_change_picture_brief_step2_subtitle.getResourceWithGender(mParentActivity)
                binding.briefProfilePictureStepImage.setImageResource(R.drawable.brief_profile_picture_step_2)
            }
            2 -> {
                binding.briefProfilePictureStepTitle.text = R.string.profile_change_picture_brief_step3_title.getResourceWithGender(mParentActivity)
                binding.briefProfilePictureStepSubtitle.text = R.string.profile_change_picture_brief_step3_subtitle.getResourceWithGender(mParentActivity)
                binding.briefProfilePictureStepImage.setImageResource(R.drawable.brief_profile_picture_step_3)
            }
            3 -> {
                binding.briefProfilePictureStepTitle.text = R.string.profile_change_picture_brief_step4_title.getResourceWithGender(mParentActivity)
                binding.briefProfilePictureStepSubtitle.text = R.string.profile_change_picture_brief_step4_subtitle.getResourceWithGender(mParentActivity)
                binding.briefProfilePictureStepImage.setImageResource(R.drawable.brief_profile_picture_step_4)
            }
        }
    }
}
