/*
 * Renders a reminder banner from a ReminderBanner entity: a gradient background, a remotely loaded
 * icon, title and description labels, and an optional call-to-action button. initView is the
 * single entry point and runs the four manage steps in turn. Each step reads only the entity and
 * the binding inflated when the view is built. The button opens the banner link in an in-app web
 * view, started as a modal from the hosting activity.
 */
package io.ralsavio.job.ui.missions.detail.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout

import coil.Coil
import coil.request.ImageRequest

import io.ralsavio.job.R
import io.ralsavio.job.databinding.CompoundBannerReminderBinding
import io.ralsavio.job.domain.entity.ReminderBanner
import io.ralsavio.job.ui.linkview.view.LinkWebviewActivity
import io.ralsavio.job.utils.extension.getActivity
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.setGradientDrawable
import io.ralsavio.job.utils.extension.startActivityAsModal

import timber.log.Timber

class BannerReminderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val mBinding: CompoundBannerReminderBinding =
            CompoundBannerReminderBinding.inflate(LayoutInflater.from(context), this)

    fun initView(reminderBanner: ReminderBanner) {
        Timber.d("initView")

        manageBackground(reminderBanner)
        manageIcons(reminderBanner)
        manageText(reminderBanner)
        manageButton(reminderBanner)
    }

    private fun manageBackground(reminderBanner: ReminderBanner) {
        Timber.d("manageBackground")

        val jobDetailReminderBannerBg: View = mBinding.jobDetailReminderBannerBg
        // Draws a left-to-right gradient from the banner's bgColor to the app white, so bgColor
        // must be a string Color.parseColor accepts, such as a #RRGGBB value.
        jobDetailReminderBannerBg.setGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor(reminderBanner.bgColor), ContextCompat.getColor(context, R.color.white)))
    }

    private fun manageIcons(reminderBanner: ReminderBanner) {
        Timber.d("manageIcons")

        val icon = reminderBanner.icon
        // Without an icon the image view is left as it was. Otherwise Coil loads the data
        // asynchronously into the view and shows a transparent placeholder until it arrives.
        icon?.let {
            val view:ImageView = mBinding.jobDetailReminderBannerImage
            val loader = Coil.imageLoader(view.context)
            val builder = ImageRequest.Builder(view.context)
                    .data(it)
                    .target(view);
            builder.placeholder(R.color.transparent)
            loader.enqueue(builder.build())
        }
    }

    private fun manageText(reminderBanner: ReminderBanner) {
        Timber.d("manageText")

        mBinding.apply {
            jobDetailReminderBannerTitle.text = reminderBanner.label.getLabelValue(context)
            // A null description clears the text instead of keeping an older value.
            jobDetailReminderBannerDescription.text = reminderBanner.description?.getLabelValue(context)
        }
    }

    private fun manageButton(reminderBanner: ReminderBanner) {
        Timber.d("manageButton")

        mBinding.jobDetailReminderBannerButton.apply {
            val buttonMessage = reminderBanner.button
            val buttonLink = reminderBanner.url
            // The button shows only when both its label and its link are non-empty, so a label
            // with a null url stays GONE. Its text and click listener are still set below.
            visibility = if (buttonMessage.isNullOrEmpty() || buttonLink.isNullOrEmpty()) {
                View.GONE
            } else {
                isSelected = true
                View.VISIBLE
            }

            text = buttonMessage?.getLabelValue(context)
            buttonLink?.let { link ->
                setOnClickListener {
                    context.getActivity()?.startActivityAsModal(LinkWebviewActivity.newIntent(context, link = link));
                }
            }
        }
    }

}
