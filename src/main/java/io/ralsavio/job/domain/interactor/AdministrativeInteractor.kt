/*
 * Exposes administrative-data calls for the current student. An update sends the data keyed by the
 * session user's administrativeId. Once the server answers with a User, updateUser stores it both
 * in the session and through the user repository. The paper type and nationality lookups are
 * passed through unchanged.
 */
package io.ralsavio.job.domain.interactor

import android.annotation.SuppressLint
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.session.StudentSession
import io.ralsavio.job.domain.entity.AdministrativeData
import io.ralsavio.job.domain.entity.Nationality
import io.ralsavio.job.domain.entity.PaperType
import io.ralsavio.job.domain.entity.User
import timber.log.Timber

class AdministrativeInteractor(val ralsaVioApi: RalsaVioApi) :
    BaseUserInteractor(ralsaVioApi) {

    /**
     * Update the user administrative data to network
     */
    @SuppressLint("CheckResult")
    fun updateAdministrativeInformation(administrativeData: AdministrativeData) : Single<User> {
        Timber.d("updateAdministrativeInformation")
        return administrativeRepository.updateAdministrativeInformation(
            StudentSession.currentUser?.administrativeId ?: "0", administrativeData).doOnSuccess {
            Timber.d("updateAdministrativeInformation - doOnSuccess")
            updateUser(it)
        }
    }

    /**
     * Get paper types
     */
    @SuppressLint("CheckResult")
    fun getPaperTypes(isEu: Boolean) : Single<List<PaperType>> {
        Timber.d("getPaperTypes")
        // isEu is forwarded as is; this method does no filtering of its own.
        return administrativeRepository.getPaperTypes(isEu)
    }

    /**
     * Get nationalities
     */
    @SuppressLint("CheckResult")
    fun getNationalities() : Single<List<Nationality>> {
        Timber.d("getNationalities")
        return administrativeRepository.getNationalities()
    }
}
