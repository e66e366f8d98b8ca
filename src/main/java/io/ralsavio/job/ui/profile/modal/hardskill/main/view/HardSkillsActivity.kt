/*
 * Screen listing the user's hard skills and serving as the HardSkillsView for a
 * HardSkillsPresenter. init inflates the layout, binds the shared list compound onto the same
 * root, and sets up the header. It then starts the lazy HardSkillsCommon helper before asking the
 * presenter for data. Every data, update and delete-failure callback is handed to that helper, and
 * failed deletes also show a network error. onDestroy tears down the helper and then clears the
 * list binding.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import io.ralsavio.job.R
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.ActivityHardSkillsBinding
import io.ralsavio.job.databinding.CompoundHardskillsListBinding
import io.ralsavio.job.domain.entity.HardSkill
import io.ralsavio.job.domain.entity.HardSkills
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.base.view.BaseActivity
import io.ralsavio.job.ui.base.view.BaseView
import io.ralsavio.job.ui.profile.modal.hardskill.main.presenter.HardSkillsPresenter
import io.ralsavio.job.utils.extension.getResourceWithGender
import timber.log.Timber

class HardSkillsActivity :
  BaseActivity<HardSkillsView, HardSkillsPresenter<HardSkillsView>>("HardSkillsActivity"),
  HardSkillsView {

  private var compoundHardskillsListBinding: CompoundHardskillsListBinding? = null
  /**
   * Throws if read before init binds it or after onDestroy clears it.
   */
  private val mCompoundHardskillsListBinding: CompoundHardskillsListBinding get() = compoundHardskillsListBinding!!

  /**
   * Built on first access, which needs the list binding and the presenter to be ready already.
   */
  private val mHardSkillsCommon: HardSkillsCommon by lazy {
    HardSkillsCommon(
      getSnackMessageView(),
      mCompoundHardskillsListBinding,
      mPresenter as HardSkillsPresenter<HardSkillsView>,
      supportFragmentManager
    )
  }

  override fun init(savedInstanceState: Bundle?) {
    Timber.d("init")
    val binding = ActivityHardSkillsBinding.inflate(layoutInflater)
    // The list compound views are part of the activity layout, so they are bound from the same
    // root view.
    compoundHardskillsListBinding = CompoundHardskillsListBinding.bind(binding.root)
    this.binding = binding
    setContentView(mBinding?.root)
    initHeader()

    // This first access creates the helper before getHardSkills can trigger showData or
    // updateData.
    mHardSkillsCommon.initHardSkillsDisplayUpdateMessage()
    (mPresenter as HardSkillsPresenter<BaseView>).getHardSkills()
    StudentApplication.getInstance().mixpanelManager?.eventHardskillsHardSkillsDisplayed()
  }

  override fun showToolTip() {
    // do nothing
  }

  override fun onDestroy() {
    Timber.d("onDestroy")
    // The helper is used here before the list binding is released.
    mHardSkillsCommon.destroy()
    compoundHardskillsListBinding = null
    super.onDestroy()
  }

  private fun initHeader() {
    Timber.d("initHeader")
    (mBinding as ActivityHardSkillsBinding).hardSkillsHeader.apply {
      // The title comes from a string resource chosen by the user's gender.
      headerTitle.text = R.string.hard_skills_header_title.getResourceWithGender(this@HardSkillsActivity)
      headerBack.visibility = View.VISIBLE
      headerBack.setOnClickListener {
        finish()
      }
    }
  }

  override fun initPresenter(): BasePresenter<BaseView> {
    Timber.d("initPresenter")
    // The cast adapts the typed presenter to the BasePresenter<BaseView> that the base class
    // expects.
    return HardSkillsPresenter<HardSkillsView>() as BasePresenter<BaseView>
  }

  override fun navigateToOnboardingAddressScreen() {
    // Do nothing
  }

  override fun showData(hardSkills: HardSkills) {
    Timber.d("showData")
    mHardSkillsCommon.initHardSkillsView(hardSkills)
  }

  override fun updateData(viewType: Int, hardSkills: List<HardSkill>) {
    Timber.d("updateData")
    mHardSkillsCommon.updateHardSkills(viewType, hardSkills)
  }

  override fun showMessageError(error: Throwable) {
    Timber.e("showMessageError")
    showError(error)
  }

  /**
   * viewType tells the helper which list's swiped row to restore.
   */
  override fun deleteFailed(viewType: Int) {
    Timber.e("deleteFailed - viewType:$viewType")
    mHardSkillsCommon.manageDeleteFailed(viewType)
    showNetworkError()
  }

  companion object {
    fun newIntent(context: Context): Intent {
      return Intent(context, HardSkillsActivity::class.java)
    }
  }
}
