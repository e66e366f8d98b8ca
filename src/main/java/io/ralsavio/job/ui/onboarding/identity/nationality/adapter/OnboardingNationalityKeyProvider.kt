/*
 * Maps adapter positions to Nationality keys and back for the selection library, reading the
 * adapter's current list; a key with no equal item yields -1 from indexOfFirst.
 */
package io.ralsavio.job.ui.onboarding.identity.nationality.adapter

import androidx.recyclerview.selection.ItemKeyProvider
import io.ralsavio.job.domain.entity.Nationality

class OnboardingNationalityKeyProvider(private val adapter: OnboardingNationalityAdapter) : ItemKeyProvider<Nationality>(
    ItemKeyProvider.SCOPE_CACHED
) {

    override fun getKey(position: Int): Nationality {
        return adapter.currentList[position]
    }

    override fun getPosition(key: Nationality): Int {
        return adapter.currentList.indexOfFirst { it == key }
    }
}
