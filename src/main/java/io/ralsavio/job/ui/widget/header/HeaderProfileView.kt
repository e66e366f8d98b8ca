/*
 * Builds a header with the profile photo, a title and a filter switch. On creation it wires a
 * photo tap to an analytics event and a menu navigation, and loads the current user's picture with
 * a placeholder from shared preferences. The filter listener is stored by showFilter and reused by
 * changeFilterValue, so showFilter must run first. Otherwise the lateinit listener throws when it
 * is read. The switch listener is cleared when the view leaves the window.
 */
package io.ralsavio.job.ui.widget.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.databinding.HeaderProfileBinding
import io.ralsavio.job.domain.entity.extension.picture
import io.ralsavio.job.manager.SPSharedPrefManager
import io.ralsavio.job.ui.navigation.view.NavigationActivity
import io.ralsavio.job.utils.ImageUtils
import io.ralsavio.job.utils.extension.getActivity
import io.ralsavio.job.utils.extension.getDrawableIdWithName
import timber.log.Timber

class HeaderProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val mBinding = HeaderProfileBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set only by showFilter and used to reattach the callback after a silent value change.
     */
    private lateinit var mCheckedChangeListener: (Boolean) -> Unit

    init {
        initProfileClick()
        updateUserPhoto()
    }

    override fun onDetachedFromWindow() {
        Timber.d("onDetachedFromWindow")
        super.onDetachedFromWindow()
        // Clearing the listener stops switch callbacks from reaching the caller after detach. Only
        // showFilter or changeFilterValue install it again.
        mBinding.headerProfileLikeSwitch.setOnCheckedChangeListener(null)
    }

    private fun initProfileClick() {
        Timber.d("initProfileClick")
        mBinding.headerProfilePhoto.setOnClickListener {
            StudentApplication.instance.mixpanelManager?.eventProfileClicked()
            // The safe cast means a tap does nothing when the context does not resolve to a
            // NavigationActivity.
            val activity = context.getActivity() as? NavigationActivity
            activity?.navigateToMenu(3)
        }
    }

    fun updateUserPhoto() {
        Timber.d("updateUserPhoto")
        // The picture is null when there is no current user.
        val imageUrl = StudentSession.getCurrentUser()?.picture
        ImageUtils.displayImageFromUrlWithPlaceHolder(
            imageUrl,
            mBinding.headerProfilePhoto,
            context.getDrawableIdWithName(SPSharedPrefManager.getDefaultProfilePlaceholder())
        )
    }

    fun updateTitle(title: String) {
        Timber.d("updateTitle - title: $title")
        mBinding.headerProfileText.text = title
    }

    fun showFilter(
        defaultValue: Boolean = false,
        checkedChangeListener: (Boolean) -> Unit
    ) {
        Timber.d("showFilter - defaultValue: $defaultValue")
        val sSwitch = mBinding.headerProfileLikeSwitch
        // Stored so that changeFilterValue can restore the same callback later.
        mCheckedChangeListener = checkedChangeListener
        sSwitch.run {
            isChecked = defaultValue
            visibility = View.VISIBLE
            setOnCheckedChangeListener { _, isChecked ->
                checkedChangeListener(isChecked)
            }
        }
    }

    fun changeFilterValue(value: Boolean) {
        Timber.d("changeFilterValue - value: $value")
        val sSwitch = mBinding.headerProfileLikeSwitch
        sSwitch.run {
            // The listener is removed before isChecked is set, so a programmatic change does not
            // fire the callback. The stored listener is attached again afterwards.
            setOnCheckedChangeListener(null)
            isChecked = value
            setOnCheckedChangeListener { _, isChecked ->
                mCheckedChangeListener(isChecked)
            }
        }
    }

    /**
     * Reads the switch state whether or not showFilter has made it visible.
     */
    fun isFilterActivated() = mBinding.headerProfileLikeSwitch.isChecked

}
