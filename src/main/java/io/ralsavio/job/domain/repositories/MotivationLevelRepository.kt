/*
 * Declares motivation levels as a fetch-save-observe trio: the API list has the type
 * saveMotivationLevels takes, and stored data is read back through a Flowable.
 */
package io.ralsavio.job.domain.repositories

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.domain.entity.MotivationLevel

interface MotivationLevelRepository {
    fun observeMotivationLevelsFromDb(): Flowable<List<MotivationLevel>>
    fun saveMotivationLevels(motivationLevels: List<MotivationLevel>)
    fun getMotivationLevelsFromApi(): Single<List<MotivationLevel>>
}
