/*
 * Translates between list positions and item strings for the selection tracker, reading the
 * adapter's current list on each call.
 */
package io.ralsavio.job.ui.signup.marketing.marketing.adapter

import androidx.recyclerview.selection.ItemKeyProvider

class SignupMarketingProvenanceKeyProvider(private val adapter: SignupMarketingProvenanceAdapter) :
    ItemKeyProvider<String>(SCOPE_CACHED) {
    override fun getKey(position: Int): String = adapter.currentList[position]

    /**
     * Returns -1 when the key is not in the current list.
     */
    override fun getPosition(key: String): Int = adapter.currentList.indexOfFirst { it == key }
}
