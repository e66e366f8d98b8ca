/*
 * Shows the user's email and phone, and opens a bottom sheet to change either one when it is
 * tapped. init inflates the binding and wires back handling, the header and click listeners, then
 * asks the presenter for the user. Each user the presenter delivers goes through onUserUpdated,
 * which redraws both fields through initView. The phone field carries a mask text watcher built
 * from the current phone; it is replaced on each redraw and removed in onDestroy. After the first
 * user, a differing email or phone shows a short update message.
 */
package io.ralsavio.job.ui.profile.modal.editinfo.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.santalu.maskara.MaskChangedListener
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.ActivityEditInfoBinding
import io.ralsavio.job.domain.entity.User
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.editinfo.bottomsheet.view.BottomSheetEditInfoFragment
import io.ralsavio.job.ui.profile.modal.editinfo.presenter.EditInfoPresenter
import io.ralsavio.job.utils.MaskChangedListenerUtils
import io.ralsavio.job.utils.extension.getResourceWithGender
import io.ralsavio.job.utils.extension.onBackPressed
import timber.log.Timber

class EditInfoActivity : BaseActivity<EditInfoView, EditInfoPresenter<EditInfoView>>("EditInfoActivity"), EditInfoView {

    /**
     * Created only once a user arrives, so each use checks isInitialized first.
     */
    private lateinit var mMaskListener: MaskChangedListener
    /**
     * Stays true until the first user is shown, so the initial load never shows the update
     * message.
     */
    private var mFirstInit = true

    override fun init(savedInstanceState: Bundle?) {
        Timber.d("init")
        binding = ActivityEditInfoBinding.inflate(layoutInflater)
        setContentView((mBinding as ActivityEditInfoBinding).root)
        StudentApplication.instance.mixpanelManager?.eventEditInfoDisplayed()

        // System back and the header arrow both just close the screen.
        onBackPressed(true){
            finish()
        }

        // Header and listeners are set up before getUser, so the views are ready when the first
        // user arrives.
        initHeader()
        initListeners()
        (mPresenter as EditInfoPresenter<*>).getUser()
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // The watcher exists only if a user arrived; reading it unset would throw
        // UninitializedPropertyAccessException.
        if(::mMaskListener.isInitialized){
            // Remove mask textWatcher
            (mBinding as ActivityEditInfoBinding).editInfoEditPhone.removeTextChangedListener(mMaskListener)
        }
        super.onDestroy()
    }

    private fun initHeader() {
        Timber.d("initHeader")
        // Header
        (mBinding as ActivityEditInfoBinding).editInfoHeader.apply {
            headerBack.visibility = View.VISIBLE
            headerBack.setOnClickListener {
                finish()
            }
            headerTitle.text = R.string.profile_email_tel_header.getResourceWithGender(this@EditInfoActivity)
        }
    }

    private fun initView(user: User?) {
        Timber.d("initView")

        (mBinding as ActivityEditInfoBinding).apply {
            // A null user or email shows the placeholder text instead.
            editInfoEditMail.text = user?.email ?: R.string.profile_email_update_placeholder.getResourceWithGender(this@EditInfoActivity)

            // The mask is built from the phone, or from the placeholder string when there is no
            // phone.
            val maskedPhone = user?.phone ?: R.string.profile_tel_update_placeholder.getResourceWithGender(this@EditInfoActivity)
            // The old watcher is dropped first so repeated updates don't stack watchers on the
            // field.
            if (::mMaskListener.isInitialized) {
                editInfoEditPhone.removeTextChangedListener(mMaskListener)
            }
            mMaskListener = MaskChangedListenerUtils.getMaskChangedListener(maskedPhone)

            // Add mask on text view
            editInfoEditPhone.addTextChangedListener(mMaskListener)

            // Set after the watcher is attached so the mask sees the new text; a null phone leaves
            // the field empty.
            editInfoEditPhone.text = user?.phone
        }
    }

    private fun initListeners() {
        Timber.d("initListeners")

        (mBinding as ActivityEditInfoBinding).apply {
            // Both fields open the same bottom sheet, told by name which field to edit; these
            // names match the ones the presenter checks for conflicts.
            editInfoEditMail.setOnClickListener {
                BottomSheetEditInfoFragment.newInstance("email")
                    .show(supportFragmentManager, BottomSheetEditInfoFragment::class.java.simpleName)
            }

            editInfoEditPhone.setOnClickListener {
                BottomSheetEditInfoFragment.newInstance("phone")
                    .show(supportFragmentManager, BottomSheetEditInfoFragment::class.java.simpleName)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter(): BasePresenter<BaseView> {
        Timber.d("initPresenter")
        // The base class expects BasePresenter<BaseView>; generics are erased at runtime, so this
        // cast does not fail.
        return EditInfoPresenter<EditInfoView>() as BasePresenter<BaseView>
    }

    override fun onUserUpdated(user: User) {
        Timber.d("onUserUpdated")
        (mBinding as ActivityEditInfoBinding).apply {
            // The values on screen are compared before initView replaces them. Spaces added by the
            // mask are stripped first, so a shown "12 34" compares as "1234".
            if(!mFirstInit && (editInfoEditMail.text != user.email || editInfoEditPhone.text.toString().replace(" ", "") != user.phone)) {
                getSnackMessageView()?.apply {
                    displayMessage(
                        state = 3,
                        isInfinite = false,
                        title = R.string.profile_update_popup_label
                    )
                }
            }
            // Cleared before redrawing, so every later emission is compared against the values on
            // screen.
            mFirstInit = false
            initView(user)
        }
    }

    override fun onUserError(error: Throwable) {
        Timber.e("onUserError")
        // Error display is left to the base activity.
        showError(error)
    }

    companion object {
        /**
         * Opens this screen; no extras are needed, since the user comes from the session.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, EditInfoActivity::class.java)
        }
    }
}
