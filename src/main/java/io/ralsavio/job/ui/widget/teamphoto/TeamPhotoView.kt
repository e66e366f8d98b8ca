/*
 * Renders a team member's photo, phone indicator, status and name from a Builder of display
 * options. Callers fill a Builder, optionally copy it with build(), and pass it to setTeam.
 * setTeam chooses the photo source and loads it through ImageUtils with a placeholder that
 * UserUtils picks from the team's gender. It then shows each optional block only when its data or
 * flag is present. When a phone number exists and calls are enabled, tapping the whole view logs a
 * call event and opens the dialer.
 */
package io.ralsavio.job.ui.widget.teamphoto

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.CompoundTeamPhotoBinding
import io.ralsavio.job.domain.entity.Team
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.UserUtils
import io.ralsavio.job.utils.extension.getDrawableIdWithName
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.launchDialAction

import timber.log.Timber

class TeamPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val mBinding: CompoundTeamPhotoBinding = CompoundTeamPhotoBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * Holds the display options; each setter returns the same instance for chaining, and build
     * returns a separate copy with the same values.
     */
    data class Builder(
        var team: Team? = null,
        var customerLogo: String? = null,
        var shouldDisplayPhone: Boolean = false,
        var shouldDisplayPhoneIfNumber: Boolean = false,
        var shouldActivateCallWhenClick: Boolean = true,
    ) {
        fun setTeam(team: Team?) = apply { this.team = team }
        fun setCustomerLogo(customerLogo: String) = apply { this.customerLogo = customerLogo }
        fun setShouldDisplayPhone(shouldDisplayPhone: Boolean) = apply { this.shouldDisplayPhone = shouldDisplayPhone }
        fun setShouldDisplayPhoneIfNumber(shouldDisplayPhoneIfNumber: Boolean) =
            apply { this.shouldDisplayPhoneIfNumber = shouldDisplayPhoneIfNumber }

        fun setShouldActivateCallWhenClick(shouldActivateCallWhenClick: Boolean) =
            apply { this.shouldActivateCallWhenClick = shouldActivateCallWhenClick }

        fun build() = Builder(
            this.team,
            this.customerLogo,
            this.shouldDisplayPhone,
            this.shouldDisplayPhoneIfNumber,
            this.shouldActivateCallWhenClick,
        )
    }

//region PUBLIC FUNCTION

    fun setTeam(teamPhotoViewBuilder: Builder) {
        Timber.d("setTeam - $teamPhotoViewBuilder")
        val teamDefaultPlaceholder = UserUtils.getRandomPlaceholder(teamPhotoViewBuilder.team?.gender)
        // Photo source priority: a non-empty picture URL comes first. Otherwise the current user
        // gets a drawable id named by a shared preference, a non-customer gets the placeholder
        // name, and a customer gets customerLogo. For example, a customer with an empty picture
        // and a customerLogo set shows that logo.
        val url: Any? = if (!teamPhotoViewBuilder.team?.picture.isNullOrEmpty()) {
            teamPhotoViewBuilder.team?.picture.toString()
        } else {
            if (teamPhotoViewBuilder.team?.picture.isNullOrEmpty() && teamPhotoViewBuilder.team?.isCurrentUser == true) {
                context.getDrawableIdWithName(
                    SPSharedPrefManager.getDefaultProfilePlaceholder(),
                )
            } else {
                if (teamPhotoViewBuilder.team?.type != "customer") teamDefaultPlaceholder else teamPhotoViewBuilder.customerLogo
            }
        }

        // The placeholder id is resolved from the same placeholder name, or is null when there is
        // none.
        ImageUtils.displayImageFromUrlWithPlaceHolder(
            image = url,
            imageView = mBinding.blockTeamPhoto,
            placeholderResId = teamDefaultPlaceholder?.let { context.getDrawableIdWithName(it) },
        )

        // This block and the next only switch the phone view to VISIBLE; neither hides it.
        if (teamPhotoViewBuilder.shouldDisplayPhone) {
            mBinding.blockTeamPhone.visibility = View.VISIBLE
        }

        if (teamPhotoViewBuilder.shouldDisplayPhoneIfNumber) {
            if (teamPhotoViewBuilder.team?.phone?.isNotEmpty() == true) {
                mBinding.blockTeamPhone.visibility = View.VISIBLE
            }
        }

        // The listener is set on the whole view, and it is attached only when a non-empty phone
        // exists at the time of this call.
        if (teamPhotoViewBuilder.team?.phone?.isNotEmpty() == true && teamPhotoViewBuilder.shouldActivateCallWhenClick) {
            Timber.d("setTeam - click phone ")
            setOnClickListener {
                StudentApplication.instance.mixpanelManager?.eventCallClicked("team")
                teamPhotoViewBuilder.team?.phone?.let {
                    context?.launchDialAction(it)
                }
            }
        }

        // The status block appears only for a non-empty status. An empty statusLabel leaves its
        // text blank, and statusColor must be a string that Color.parseColor accepts, such as
        // #RRGGBB.
        if (teamPhotoViewBuilder.team?.status?.isNotEmpty() == true) {
            mBinding.blockTeamStatus.text =
                if (teamPhotoViewBuilder.team?.statusLabel?.isNotEmpty() == true) {
                    teamPhotoViewBuilder.team?.statusLabel?.getLabelValue(context)
                } else {
                    ""
                }
            mBinding.blockTeamStatus.setTextColor(Color.parseColor(teamPhotoViewBuilder.team?.statusColor))
            mBinding.blockTeamStatus.visibility = View.VISIBLE
        }

        if (teamPhotoViewBuilder.team?.name?.isNotEmpty() == true) {
            mBinding.blockTeamName.text = teamPhotoViewBuilder.team?.name
            mBinding.blockTeamName.setTextColor(ContextCompat.getColor(context, R.color.silver))
            mBinding.blockTeamName.visibility = View.VISIBLE
        }
    }

//endregion
}
