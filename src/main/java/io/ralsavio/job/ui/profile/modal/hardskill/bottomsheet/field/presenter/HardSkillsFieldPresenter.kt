/*
 * Loads a list of hard-skill fields of one type from the remote interactor, lets the user toggle
 * parent and child entries, and sends the possessed selection back. A getHardSkills*Field call
 * fetches the list, keeps a snapshot of what the server already marks as possessed, can append
 * "unknown" entries, and hands the list to the view. User toggles go through updateList, which
 * flips the possessed flags on the shared HardSkillField objects in place and then compares the
 * current selection with the snapshot to enable or disable validation. The validateHardSkills*
 * calls post that selection; media URIs stored by addMedia take the place of each field's
 * certificate.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.presenter

import android.content.Context
import io.ralsavio.job.R
import io.ralsavio.job.domain.entity.HardSkillField
import io.ralsavio.job.domain.entity.HardSkillsValidation
import io.ralsavio.job.ui.base.presenter.BasePresenter
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.adapter.HardSkillsFieldAdapter
import io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.field.view.HardSkillsFieldView
import io.ralsavio.job.utils.extension.isEqual
import io.ralsavio.job.utils.extension.getLabelValue
import io.ralsavio.job.utils.extension.getResourceWithGender
import timber.log.Timber

class HardSkillsFieldPresenter<V : HardSkillsFieldView>(
    private val mContext: Context,
) : BasePresenter<V>() {

    companion object {
        /**
         * The value indexOfFirst returns when no element matches, checked after every index lookup
         * below.
         */
        private const val NO_SUCH_ELEMENT_IN_LIST = -1
    }

    /**
     * Read only when a fetch succeeds, so it must be set before a getHardSkills*Field call to add
     * the extra entries.
     */
    var shouldAddOtherHardField: Boolean = false

    /**
     * Null until the first successful fetch; until then filterList shows an empty list, and
     * toggles and validation do nothing.
     */
    private var dataFieldList: List<HardSkillField>? = null

    /**
     * Keyed by parent field id; getMedia prefers an entry here over the field's own certificate.
     */
    private var medias: HashMap<String, String> = HashMap() // HardSkill Id -> Media

    /**
     * Header remembered between resetAllChildren calls and handed back on the next call.
     */
    private var lastHeaderVHSelected: HardSkillsFieldAdapter.HeaderVH? = null

    // list in data base (in remote)
    private var serverPossessedDataFieldList: List<HardSkillsValidation>? = null

    /**
     * When set, any possessed entry whose uri equals this value turns the validation button on,
     * even if nothing else changed.
     */
    var valueToValidate: String? = null

    /**
     * A null URI is ignored, and a later call for the same parentId replaces the earlier media.
     */
    fun addMedia(parentId: String, mediaUri: String?) {
        Timber.d("addMedia")
        mediaUri?.let {
            medias[parentId] = mediaUri
        }
    }

    /**
     * Matching is a case-insensitive substring test on the title, so empty text matches every
     * field.
     */
    fun filterList(text: String) {
        Timber.d("filterList")
        mView?.let { view ->
            view.showFilterList(
                hardSkillsField = dataFieldList?.filter { it.title.lowercase().contains(text.lowercase()) }
                    ?: emptyList()
            )
        }
    }

    // Returns the header that was selected before this call
    fun resetAllChildren(
        headerVH: HardSkillsFieldAdapter.HeaderVH?,
        parentId: String,
        childrenId: String?
    ): HardSkillsFieldAdapter.HeaderVH? {
        Timber.d("resetAllChildren")
        // Children are cleared only when some header was remembered from an earlier call; the
        // first call only stores headerVH.
        val previousHeaderVH = lastHeaderVHSelected
        if (previousHeaderVH != null) {
            // The child is looked up under the parentId given here, not under the remembered
            // header.
            val indexOfParent = dataFieldList?.indexOfFirst { it.id == parentId }
            if (indexOfParent != null && indexOfParent != NO_SUCH_ELEMENT_IN_LIST) {
                val indexOfChild = dataFieldList?.get(indexOfParent)
                    ?.children?.indexOfFirst { it.id == childrenId }

                if (indexOfChild != null && indexOfChild != NO_SUCH_ELEMENT_IN_LIST) {
                    // Only the child's flag is cleared; the parent's possessed flag and subTitle
                    // stay as they were.
                    dataFieldList?.get(indexOfParent)?.children?.get(indexOfChild)?.possessed = false
                }
            }
        }
        // Stored even when null, so the next call then clears nothing.
        lastHeaderVHSelected = headerVH
        return previousHeaderVH
    }

    fun updateList(parentId: String, childrenId: String?, context: Context) {
        Timber.d("updateList")
        // The list must change before checkButtonActivation, because the button state is computed
        // from the updated flags.
        modifyList(parentId, childrenId, context)
        checkButtonActivation()
    }

    private fun modifyList(
        parentId: String,
        childrenId: String?,
        context: Context
    ) {
        Timber.d("modifyList - $parentId - $childrenId")
        // Stays null when childrenId is null, which sends the call down the parent-only branch.
        var indexOfChild: Int? = null
        val indexOfParent = dataFieldList?.indexOfFirst { it.id == parentId }
        if (childrenId != null && indexOfParent != null) {
            indexOfChild = dataFieldList?.get(indexOfParent)?.children?.indexOfFirst { it.id == childrenId }
        }
        // With no child id or no matching child, the parent itself is toggled and its subTitle is
        // cleared.
        if (indexOfParent == null || indexOfParent == NO_SUCH_ELEMENT_IN_LIST || indexOfChild == null || indexOfChild == NO_SUCH_ELEMENT_IN_LIST) {
            if (indexOfParent != null && indexOfParent != NO_SUCH_ELEMENT_IN_LIST) {
                dataFieldList?.get(indexOfParent)?.possessed?.let {
                    dataFieldList?.get(indexOfParent)?.possessed = !it
                }
                dataFieldList?.get(indexOfParent)?.subTitle = ""
            }
        } else {
            Timber.d("modifyList - indexOfParent: $indexOfParent - indexOfChild: $indexOfChild")
            // Uses the child's value from before the flip: for example, false turns both child and
            // parent to true and sets the subTitle to the child's label, and a second call turns
            // both back to false and clears the subTitle.
            dataFieldList?.get(indexOfParent)?.children?.get(indexOfChild)?.possessed?.let {
                dataFieldList?.get(indexOfParent)?.children?.get(indexOfChild)?.possessed = !it
                // The parent's flag follows the child's new state; sibling children are not
                // changed here.
                dataFieldList?.get(indexOfParent)?.possessed = !it

                dataFieldList?.get(indexOfParent)?.subTitle =
                    if (dataFieldList?.get(indexOfParent)?.possessed == true) {
                        dataFieldList?.get(indexOfParent)?.children?.get(indexOfChild)?.title?.getLabelValue(context)
                    } else {
                        ""
                    }
            }
        }
    }

    private fun checkButtonActivation() {
        Timber.d("checkButtonActivation")
        // Does nothing until a fetch has filled both the snapshot and the current list.
        serverPossessedDataFieldList?.let { serverPossessedDataFieldList ->
            dataFieldList?.let { dataFieldList ->
                val possessedList = getPossessedList(dataFieldList)
                val valueAlreadyPossessed: HardSkillsValidation? = valueToValidate?.let { value ->
                    possessedList.firstOrNull { it.uri == value }
                }

                Timber.d("checkButtonActivation - serverPossessedDataFieldList: $serverPossessedDataFieldList ")
                Timber.d("checkButtonActivation - getPossessedList: $possessedList")
                Timber.d("checkButtonActivation - valueAlreadyPossessed: $valueAlreadyPossessed")

                // A match on valueToValidate wins; otherwise the button is on only when the
                // selection differs from the server snapshot.
                if (valueAlreadyPossessed != null) {
                    mView?.activateValidationButton()
                } else {
                    if (isListIsSame(serverPossessedDataFieldList, possessedList)) {
                        mView?.deactivateValidationButton()
                    } else {
                        mView?.activateValidationButton()
                    }
                }
            }
        }
    }

    /**
     * Builds one entry per possessed parent, with the value of its first possessed child (null if
     * there are no children or none is possessed) and its media.
     */
    private fun getPossessedList(hardSkillFields: List<HardSkillField>): List<HardSkillsValidation> {
        Timber.d("getPossessedList")
        return hardSkillFields
            .filter { it.possessed }
            .map { hardSkillField ->
                HardSkillsValidation(
                    hardSkillField.value,
                    hardSkillField.children?.firstOrNull { it.possessed }?.value,
                    hardSkillField.getMedia(),
                )
            }
    }

    private fun HardSkillField.getMedia(): String? {
        Timber.d("getMedia")
        // addMedia never stores null, so any entry found here always overrides the certificate.
        return if (medias.containsKey(id)) {
            medias[id]
        } else {
            certificate
        }
    }

    private fun isListIsSame(
        hardSkillFields1: List<HardSkillsValidation>,
        hardSkillFields2: List<HardSkillsValidation>
    ): Boolean {
        Timber.d("isListIsSame")
        // Equality is decided by the isEqual extension on the two lists.
        return hardSkillFields1.isEqual(hardSkillFields2)
    }

    fun getHardSkillsSchoolField() {
        Timber.d("getHardSkillsSchoolField")
        // Each public getter differs only by the field type string it passes to the interactor.
        getHardSkillsField("study_field")
    }

    fun getHardSkillsDegreeField() {
        Timber.d("getHardSkillsDegreeField")
        getHardSkillsField("degree")
    }

    fun getHardSkillsLanguageField() {
        Timber.d("getHardSkillsLanguageField")
        getHardSkillsField("language")
    }

    fun getHardSkillsSoftwareField() {
        Timber.d("getHardSkillsSoftwareField")
        getHardSkillsField("software")
    }

    fun getHardSkillsTransportField() {
        Timber.d("getHardSkillsTransportField")
        getHardSkillsField("transport")
    }

    fun getHardSkillsMaterialField() {
        Timber.d("getHardSkillsMaterialField")
        getHardSkillsField("material")
    }

    fun getHardSkillsExperienceField() {
        Timber.d("getHardSkillsExperienceField")
        getHardSkillsField("experience")
    }

    private fun getHardSkillsField(fieldType: String) {
        Timber.d("getHardSkillsField")
        mCompositeDisposable.add(
            mInteractor
                .hardSkillsInteractor
                .getHardSkillsFieldInRemote(fieldType)
                .compose(mSchedulerProvider.ioToMainSingleScheduler())
                .subscribe({ hardSkillsFieldList ->
                    Timber.d("getHardSkillsField success")
                    // The snapshot is taken from the fetched list before any extra entries are
                    // added and includes any media already stored by addMedia.
                    serverPossessedDataFieldList = getPossessedList(hardSkillsFieldList)

                    // Replaces dataFieldList, so any toggles made on an earlier list are dropped.
                    manageHardSkillsField(
                        hardSkillsFieldList
                    )

                    dataFieldList?.let { dataFieldList ->
                        mView?.showData(dataFieldList)
                    }

                    // Without a value to validate, the button keeps its state until the first
                    // toggle.
                    if (valueToValidate != null) {
                        checkButtonActivation()
                    }
                }, { throwable ->
                    Timber.e("getHardSkillsField doOnError ${throwable.message}")
                    // On failure dataFieldList and the snapshot keep their previous values.
                    mView?.showNetworkMessageErrorForGetData(throwable)
                })
        )
    }

    private fun manageHardSkillsField(
        hardSkillsFieldList: List<HardSkillField>
    ) {
        Timber.d("manageHardSkillsField")

        if (shouldAddOtherHardField) {
            // Copies into a mutable list and appends an "other" parent with no children, so it
            // gets no extra child below.
            dataFieldList = hardSkillsFieldList.toMutableList().apply {
                add(
                    HardSkillField(
                        "other",
                        "-1",
                        R.string.hard_skills_field_unknown.getResourceWithGender(mContext),
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                    )
                )
                // The result of mapIndexed is not kept; the lambda runs only to replace each
                // field's children list.
                mapIndexed { indexParent, hardSkillField ->
                    hardSkillField.apply {
                        // Fields with null children stay null, and the others get a copy with an
                        // extra child added; its id joins the parent id and index, for example
                        // "abc - 2" for parent "abc" at index 2.
                        children = children?.let { hardSkillFieldsChildren ->
                            hardSkillFieldsChildren.toMutableList().apply {
                                add(
                                    HardSkillField(
                                        "${hardSkillField.id} - $indexParent",
                                        "-2",
                                        R.string.hard_skills_field_unknown.getResourceWithGender(mContext),
                                        null,
                                        null,
                                        null,
                                        false,
                                        false,
                                        false,
                                        null,
                                    )
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // Without the extra entries the fetched list is used as it is, so toggles mutate the
            // interactor's objects directly.
            dataFieldList = hardSkillsFieldList
        }
    }

    fun validateHardSkillsDegree() {
        Timber.d("validateHardSkillsDegree")
        // Each public validator differs only by the type string it passes to validateHardSkills.
        validateHardSkills("degree")
    }

    fun validateHardSkillsLanguage() {
        Timber.d("validateHardSkillsLanguage")
        validateHardSkills("language")
    }

    fun validateHardSkillsSoftware() {
        Timber.d("validateHardSkillsSoftware")
        validateHardSkills("software")
    }

    fun validateHardSkillsTransport() {
        Timber.d("validateHardSkillsTransport")
        validateHardSkills("transport")
    }

    fun validateHardSkillsMaterial() {
        Timber.d("validateHardSkillsMaterial")
        validateHardSkills("material")
    }

    private fun validateHardSkills(type: String) {
        Timber.d("validateHardSkills")
        // Nothing is sent when no list has been loaded.
        dataFieldList?.let { dataFieldList ->
            mInteractor.hardSkillsInteractor.let { hardSkillsInteractor ->
                mCompositeDisposable.add(
                    when (type) {
                        "degree" -> {
                            // Each branch sends the same possessed list built from the current
                            // flags, including media overrides.
                            hardSkillsInteractor.addDegree(getPossessedList(dataFieldList))
                        }
                        "software" -> {
                            hardSkillsInteractor.addSoftware(getPossessedList(dataFieldList))
                        }
                        "transport" -> {
                            hardSkillsInteractor.addTransport(getPossessedList(dataFieldList))
                        }
                        "material" -> {
                            hardSkillsInteractor.addMaterial(getPossessedList(dataFieldList))
                        }
                        else -> {
                            // Any type not matched above, not just "language", is sent through
                            // addLanguage.
                            hardSkillsInteractor.addLanguage(getPossessedList(dataFieldList))
                        }
                    }.compose(mSchedulerProvider.ioToMainSingleScheduler())
                        .subscribe({
                            Timber.d("validateHardSkills success")
                            // The view is told only on success; on error, the local flags keep the
                            // user's toggles.
                            mView?.manageEndOfValidation()
                        }, { throwable ->
                            Timber.e("validateHardSkills doOnError ${throwable.message}")
                            mView?.showNetworkMessageErrorForValidateData(throwable)
                        })
                )
            }
        }
    }

}
