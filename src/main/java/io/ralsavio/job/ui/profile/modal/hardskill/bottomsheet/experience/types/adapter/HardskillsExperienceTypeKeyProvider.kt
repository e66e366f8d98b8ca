/*
 * Converts between list positions and ExperienceType keys through the adapter's current list,
 * caching keys only for rows that were bound.
 */
package io.ralsavio.job.ui.profile.modal.hardskill.bottomsheet.experience.types.adapter

import androidx.recyclerview.selection.ItemKeyProvider

import io.ralsavio.job.domain.entity.ExperienceType

class HardskillsExperienceTypeKeyProvider(private val adapter: HardSkillsExperienceTypeAdapter) :
    ItemKeyProvider<ExperienceType>(ItemKeyProvider.SCOPE_CACHED) {
    override fun getKey(position: Int): ExperienceType {
        return adapter.currentList[position]
    }

    override fun getPosition(key: ExperienceType): Int {
        // indexOf returns -1 for an absent key, which RecyclerView treats as no position.
        return adapter.currentList.indexOf(key)
    }
}
