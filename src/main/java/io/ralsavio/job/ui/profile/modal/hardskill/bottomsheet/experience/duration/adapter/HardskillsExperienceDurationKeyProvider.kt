/*
 * Converts between adapter positions and HardSkillField selection keys by reading the adapter's
 * currentList, for use by the SelectionTracker.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.duration.adapter

import androidx.recyclerview.selection.ItemKeyProvider
import io.ralsavio.job.domain.entity.HardSkillField

class HardskillsExperienceDurationKeyProvider(private val adapter: HardSkillsExperienceDurationAdapter) :
    ItemKeyProvider<HardSkillField>(SCOPE_CACHED) {

    override fun getKey(position: Int): HardSkillField = adapter.currentList[position]

    /**
     * Returns -1 when the key is no longer in the list; if items repeat, the index of the first
     * equal item is returned.
     */
    override fun getPosition(key: HardSkillField): Int {
        return adapter.currentList.indexOfFirst {
            it == key
        }
    }
}
