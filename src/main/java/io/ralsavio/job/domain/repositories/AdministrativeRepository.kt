/*
 * Declares a call that updates a user's administrative data and yields the updated User, plus
 * lookups for nationality and paper-type lists, each as one RxJava Single.
 */
package io.ralsavio.job.domain.repositories

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.domain.entity.AdministrativeData
import io.ralsavio.job.domain.entity.Nationality
import io.ralsavio.job.domain.entity.PaperType
import io.ralsavio.job.domain.entity.User

interface AdministrativeRepository {
    fun updateAdministrativeInformation(id: String, administrativeData :AdministrativeData) : Single<User>
    fun getNationalities() : Single<List<Nationality>>
    fun getPaperTypes(isUE: Boolean) : Single<List<PaperType>>
}
