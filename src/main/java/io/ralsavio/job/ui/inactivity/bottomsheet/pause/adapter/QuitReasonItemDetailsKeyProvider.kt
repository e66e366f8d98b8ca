/*
 * Maps positions to QuitReasonItem keys and back, reading the adapter's current list on each call.
 */
package io.ralsavio.job.ui.inactivity.bottomsheet.pause.adapter

import androidx.recyclerview.selection.ItemKeyProvider

import io.ralsavio.job.domain.entity.QuitReasonItem

class QuitReasonItemDetailsKeyProvider(private val adapter: QuitReasonItemAdapter) : ItemKeyProvider<QuitReasonItem>(ItemKeyProvider.SCOPE_CACHED) {

    override fun getKey(position: Int): QuitReasonItem = adapter.quitReasonItemList[position]
    /**
     * Matches by equality and returns -1 for an absent key.
     */
    override fun getPosition(key: QuitReasonItem): Int = adapter.quitReasonItemList.indexOfFirst { it == key }
}
