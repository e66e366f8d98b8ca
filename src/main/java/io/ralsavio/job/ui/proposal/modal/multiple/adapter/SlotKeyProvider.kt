/*
 * Maps between adapter positions and Section keys for RecyclerView selection, using the adapter's
 * current sectionList.
 */
package io.ralsavio.job.ui.proposal.modal.multiple.adapter

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView
import io.ralsavio.job.ui.widget.stickyheader.section.Section

class SlotKeyProvider(private val adapter: SlotsAdapter) :
  ItemKeyProvider<Section>(ItemKeyProvider.SCOPE_MAPPED) {
  override fun getKey(position: Int): Section? {
    return adapter.sectionList[position]
  }

  /**
   * Scans the list in order using equals and returns the first match, or NO_POSITION when the key
   * is no longer in the list.
   */
  override fun getPosition(key: Section): Int {
    adapter.sectionList.forEachIndexed { index, section ->
      if (section == key) {
        return index
      }
    }
    return RecyclerView.NO_POSITION
  }
}
