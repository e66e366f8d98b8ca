/*
 * Wires seven hard-skill sections of a profile list to a presenter and to a bottom sheet for
 * adding entries. initHardSkillsView fills each section from one HardSkills value, hooks a swipe
 * that asks the presenter to delete an entry, and hooks an add button that opens
 * RootHardSkillsBottomSheetFragment with the section's view type. Integer view types tie the parts
 * together: 0 to 5 key mCurrentHardSkills and the remaining-list logic, and 0 to 6 pick the
 * section in updateHardSkills and manageDeleteFailed, so all of them must use the same numbering.
 * A separate RxBus subscription shows a snack message for each update event until destroy disposes
 * it.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.main.view

import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.disposables.Disposable
import io.ralsavio.job.StudentApplication
import io.ralsavio.job.databinding.CompoundHardskillsListBinding
import io.ralsavio.job.domain.entity.HardSkill
import io.ralsavio.job.domain.entity.HardSkills
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.RootHardSkillsBottomSheetFragment
import io.ralsavio.job.ui.profile.modal.hardskill.main.presenter.HardSkillsPresenter
import io.ralsavio.job.ui.widget.snackmessage.SnackMessageView
import io.ralsavio.job.utils.rx.bus.RxBus
import io.ralsavio.job.utils.rx.bus.event.RxEvent
import okhttp3.internal.filterList
import timber.log.Timber

/**
 * Listen :
 * - RxEvent.EventHardSkillsDisplayUpdateMessage
 */
class HardSkillsCommon(private val mSnackMessageView: SnackMessageView?,
                       private val mCompoundHardskillsListBinding: CompoundHardskillsListBinding,
                       private val mPresenter: HardSkillsPresenter<HardSkillsView>,
                       private val fragmentManager: FragmentManager) {

    /**
     * Holds the RxBus subscription; it stays null until initHardSkillsDisplayUpdateMessage runs,
     * which checks for null so that it subscribes at most once.
     */
    private var mHardSkillsDisplayUpdateMessageDisposable: Disposable? = null

    /**
     * This holds the list currently shown by each section, keyed by viewType.
     */
    private val mCurrentHardSkills = mutableMapOf<Int, List<HardSkill>>()

    /**
     * All seven sections are filled from one HardSkills snapshot, and each swipe handler builds
     * its remaining list from its section's current list.
     */
    fun initHardSkillsView(hardSkills: HardSkills) {
        Timber.d("initHardSkillsView")
        // Each call registers one section's swipe handler, list and add button, and the map
        // entries set here must exist before a swipe can build a remaining list from them.
        initHardSkillsSchoolView(hardSkills)
        initHardSkillsExperienceView(hardSkills)
        initHardSkillsDegreeView(hardSkills)
        initHardSkillsLanguageView(hardSkills)
        initHardSkillsSoftwareView(hardSkills)
        initHardSkillsTransportView(hardSkills)
        initHardSkillsMaterialsView(hardSkills)
    }

    private fun initHardSkillsSchoolView(hardSkills: HardSkills) {
        Timber.d("initHardSkillsSchoolView")
        val hardSkillsSchool: HardSkillCompoundView = mCompoundHardskillsListBinding.hardSkillsSchool
        // On swipe, the presenter gets this section's current entries, minus every entry sharing
        // the swiped id, plus that id. For example,
        // ids [4, 7, 9] swiped on 7 send [4, 9] and 7.
        mCurrentHardSkills[0] = hardSkills.school
        // remainingHardSkills runs inside the callback at swipe time, so it reads the map as
        // changed by earlier swipes and by updateHardSkills, not the snapshot passed in here.
        hardSkillsSchool.initSwipe { hardSkill -> mPresenter.deleteSchool(remainingHardSkills(0, hardSkill), hardSkill.id)}
        hardSkillsSchool.submitHardSkills(hardSkills.school)
        hardSkillsSchool.initButton {
            // When mixpanelManager is null no event is logged, but the bottom sheet below still
            // opens.
            StudentApplication.instance.mixpanelManager?.apply {
                eventHardskillsAddStudiesClicked()
            }
            // Every section's sheet is shown under the same fragment tag and differs only in the
            // viewType argument.
            RootHardSkillsBottomSheetFragment.newInstance(viewType = RootHardSkillsBottomSheetFragment.SCHOOL_VIEW).show(fragmentManager, "RootHardSkillsBottomSheetFragment")
        }
    }

    private fun initHardSkillsDegreeView(hardSkills: HardSkills) {
        Timber.d("initHardSkillsDegreeView")
        val hardSkillsDegrees: HardSkillCompoundView = mCompoundHardskillsListBinding.hardSkillsDegrees
        // Key 1 must match the degree branch in updateHardSkills and manageDeleteFailed, or later
        // degree swipes would filter a list that differs from the one shown.
        mCurrentHardSkills[1] = hardSkills.degree
        hardSkillsDegrees.initSwipe { hardSkill -> mPresenter.deleteDegree(remainingHardSkills(1, hardSkill), hardSkill.id)}
        hardSkillsDegrees.submitHardSkills(hardSkills.degree)
        hardSkillsDegrees.initButton {
            StudentApplication.instance.mixpanelManager?.apply {
                eventHardskillsAddCertificatesClicked()
            }
            RootHardSkillsBottomSheetFragment.newInstance(viewType = RootHardSkillsBottomSheetFragment.DEGREE_VIEW).show(fragmentManager, "RootHardSkillsBottomSheetFragment")
        }
    }

    private fun initHardSkillsLanguageView(hardSkills: HardSkills) {
        Timber.d("initHardSkillsLanguageView")
        val hardSkillsLanguages: HardSkillCompoundView = mCompoundHardskillsListBinding.hardSkillsLanguages
        // Languages use key 2; the same key is passed to remainingHardSkills in the swipe handler
        // on the next line.
        mCurrentHardSkills[2] = hardSkills.language
        hardSkillsLanguages.initSwipe { hardSkill -> mPresenter.deleteLanguage(remainingHardSkills(2, hardSkill), hardSkill.id)}
        hardSkillsLanguages.submitHardSkills(hardSkills.language)
        hardSkillsLanguages.initButton {
            StudentApplication.instance.mixpanelManager?.apply {
                eventHardskillsAddLanguageClicked()
            }
            RootHardSkillsBottomSheetFragment.newInstance(viewType = RootHardSkillsBottomSheetFragment.LANGUAGE_VIEW).show(fragmentManager, "RootHardSkillsBottomSheetFragment")
        }
    }

    private fun initHardSkillsSoftwareView(hardSkills: HardSkills) {
        Timber.d("initHardSkillsSoftwareView")
        val hardSkillsSoftware: HardSkillCompoundView = mCompoundHardskillsListBinding.hardSkillsSoftware
        mCurrentHardSkills[3] = hardSkills.software
        hardSkillsSoftware.initSwipe { hardSkill -> mPresenter.deleteSoftware(remainingHardSkills(3, hardSkill), hardSkill.id)}
        hardSkillsSoftware.submitHardSkills(hardSkills.software)
        hardSkillsSoftware.initButton {
            StudentApplication.instance.mixpanelManager?.apply {
                eventHardskillsAddComputingClicked()
            }
            RootHardSkillsBottomSheetFragment.newInstance(viewType = RootHardSkillsBottomSheetFragment.SOFTWARE_VIEW).show(fragmentManager, "RootHardSkillsBottomSheetFragment")
        }
    }

    private fun initHardSkillsTransportView(hardSkills: HardSkills) {
        Timber.d("initHardSkillsTransportView")
        val hardSkillsTransport: HardSkillCompoundView = mCompoundHardskillsListBinding.hardSkillsTransport
        mCurrentHardSkills[4] = hardSkills.transport
        hardSkillsTransport.initSwipe { hardSkill -> mPresenter.deleteTransport(remainingHardSkills(4, hardSkill), hardSkill.id)}
        hardSkillsTransport.submitHardSkills(hardSkills.transport)
        hardSkillsTransport.initButton {
            StudentApplication.instance.mixpanelManager?.apply {
                eventHardskillsAddMobilityClicked()
            }
            RootHardSkillsBottomSheetFragment.newInstance(viewType = RootHardSkillsBottomSheetFragment.TRANSPORT_VIEW).show(fragmentManager, "RootHardSkillsBottomSheetFragment")
        }
    }

    private fun initHardSkillsMaterialsView(hardSkills: HardSkills) {
        Timber.d("initHardSkillsMaterialsView")
        val hardSkillsMaterials: HardSkillCompoundView = mCompoundHardskillsListBinding.hardSkillsMaterials
        // Materials use key 5, the highest key written to the map during setup.
        mCurrentHardSkills[5] = hardSkills.material
        hardSkillsMaterials.initSwipe { hardSkill -> mPresenter.deleteMaterial(remainingHardSkills(5, hardSkill), hardSkill.id)}
        hardSkillsMaterials.submitHardSkills(hardSkills.material)
        hardSkillsMaterials.initButton {
            StudentApplication.instance.mixpanelManager?.apply {
                eventHardskillsAddMaterialClicked()
            }
            RootHardSkillsBottomSheetFragment.newInstance(viewType = RootHardSkillsBottomSheetFragment.MATERIAL_VIEW).show(fragmentManager, "RootHardSkillsBottomSheetFragment")
        }
    }

    /**
     * Removes every entry whose id equals the swiped one from the section's stored list and writes
     * the result back, so a second swipe before any update starts from the shortened list. A key
     * that was never set gives an empty list through orEmpty. filterList runs its predicate with
     * each entry as receiver, so the bare id is that entry's id. For example, stored ids [4, 7, 7,
     * 9] swiped on 7 return and store [4, 9].
     */
    private fun remainingHardSkills(viewType: Int, hardSkill: HardSkill): List<HardSkill> {
        val remaining = mCurrentHardSkills[viewType].orEmpty().filterList { id != hardSkill.id }
        mCurrentHardSkills[viewType] = remaining
        return remaining
    }

    /**
     * Unlike the other sections, experience is not put in mCurrentHardSkills, its swipe sends only
     * the id so the presenter gets no remaining list, and its add button logs no analytics event.
     */
    private fun initHardSkillsExperienceView(hardSkills: HardSkills) {
        Timber.d("initHardSkillsExperienceView")
        val hardSkillsExperience: HardSkillCompoundView = mCompoundHardskillsListBinding.hardSkillsExperience
        hardSkillsExperience.initSwipe { hardSkill -> mPresenter.deleteExperience(hardSkill.id)}
        hardSkillsExperience.submitHardSkills(hardSkills.experience)
        hardSkillsExperience.initButton {
            RootHardSkillsBottomSheetFragment.newInstance(viewType = RootHardSkillsBottomSheetFragment.EXPERIENCE_VIEW).show(fragmentManager, "RootHardSkillsBottomSheetFragment")
        }
    }

    /**
     * Replaces both the stored list and the shown list for one section, keeping the two in step so
     * the next swipe filters exactly what the user sees. A view type outside 0 to 6 is still
     * stored in the map, but no section is redrawn.
     */
    fun updateHardSkills(viewType: Int, hardSkills: List<HardSkill>) {
        Timber.d("updateHardSkills - viewType: $viewType")
        mCurrentHardSkills[viewType] = hardSkills
        when (viewType) {
            0 -> mCompoundHardskillsListBinding.hardSkillsSchool.submitHardSkills(hardSkills)
            1 -> mCompoundHardskillsListBinding.hardSkillsDegrees.submitHardSkills(hardSkills)
            2 -> mCompoundHardskillsListBinding.hardSkillsLanguages.submitHardSkills(hardSkills)
            3 -> mCompoundHardskillsListBinding.hardSkillsSoftware.submitHardSkills(hardSkills)
            4 -> mCompoundHardskillsListBinding.hardSkillsTransport.submitHardSkills(hardSkills)
            5 -> mCompoundHardskillsListBinding.hardSkillsMaterials.submitHardSkills(hardSkills)
            6 -> mCompoundHardskillsListBinding.hardSkillsExperience.submitHardSkills(hardSkills)
        }
    }

    /**
     * Only the section's view is told that its delete did not go through; the stored list in
     * mCurrentHardSkills is not changed here. Unknown view types reach the empty else branch and
     * do nothing.
     */
    fun manageDeleteFailed(viewType: Int) {
        Timber.d("manageDeleteFailed - viewType: $viewType")
        when (viewType) {
            0 -> mCompoundHardskillsListBinding.hardSkillsSchool.hardSkillDeleteFailed()
            1 -> mCompoundHardskillsListBinding.hardSkillsDegrees.hardSkillDeleteFailed()
            2 -> mCompoundHardskillsListBinding.hardSkillsLanguages.hardSkillDeleteFailed()
            3 -> mCompoundHardskillsListBinding.hardSkillsSoftware.hardSkillDeleteFailed()
            4 -> mCompoundHardskillsListBinding.hardSkillsTransport.hardSkillDeleteFailed()
            5 -> mCompoundHardskillsListBinding.hardSkillsMaterials.hardSkillDeleteFailed()
            6 -> mCompoundHardskillsListBinding.hardSkillsExperience.hardSkillDeleteFailed()
            else -> {}
        }
    }

    /**
     * Calling this again while a subscription is held does nothing, so repeated view setups do not
     * stack listeners. The title of each event is shown through the snack view, and the event is
     * dropped when that view is null.
     */
    fun initHardSkillsDisplayUpdateMessage() {
        Timber.d("initHardSkillsDisplayUpdateMessage")
        if (mHardSkillsDisplayUpdateMessageDisposable == null) {
            mHardSkillsDisplayUpdateMessageDisposable = RxBus.listen<RxEvent.EventHardSkillsDisplayUpdateMessage>(RxEvent.EventHardSkillsDisplayUpdateMessage::class.java).subscribe {
                mSnackMessageView?.displayMessage(3, false, false, false, it.title)
            }
        }
    }

    /**
     * Disposes only when a subscription exists and is not already disposed, so calling destroy
     * twice, or before initHardSkillsDisplayUpdateMessage, does nothing.
     */
    fun destroy() {
        Timber.d("destroy")
        if (mHardSkillsDisplayUpdateMessageDisposable != null && !mHardSkillsDisplayUpdateMessageDisposable!!.isDisposed) {
            mHardSkillsDisplayUpdateMessageDisposable!!.dispose()
        }
    }
}
