/*
 * Runs an action on the grandparent fragment when it is a RootHardSkillsBottomSheetFragment, and
 * otherwise does nothing.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet

import androidx.fragment.app.Fragment

fun Fragment.withRootBottomSheet(action: (RootHardSkillsBottomSheetFragment) -> Unit) {
    (parentFragment?.parentFragment as? RootHardSkillsBottomSheetFragment)?.let(action)
}
