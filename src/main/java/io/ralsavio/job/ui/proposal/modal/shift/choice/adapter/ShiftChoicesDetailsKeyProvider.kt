/*
 * Maps adapter positions to ShiftChoices keys and back by reading the adapter's currentList, so
 * the selection tracker stores the items themselves.
 */
package io.ralsavio.job.ui.proposal.modal.shift.choice.adapter

import androidx.recyclerview.selection.ItemKeyProvider

import io.ralsavio.job.domain.entity.ShiftChoices

class ShiftChoicesDetailsKeyProvider(
    private val adapter: ShiftChoiceItemAdapter
) : ItemKeyProvider<ShiftChoices>(ItemKeyProvider.SCOPE_CACHED) {

    override fun getKey(position: Int): ShiftChoices {
        return adapter.currentList[position]
    }

    override fun getPosition(key: ShiftChoices): Int {
        // Matches with equals and returns the first equal item's index, or -1 when the key is no
        // longer in the list.
        return adapter.currentList.indexOfFirst { it == key }
    }
}
