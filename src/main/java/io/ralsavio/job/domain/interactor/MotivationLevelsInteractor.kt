package io.ralsavio.job.domain.interactor

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.domain.entity.MotivationLevel
import timber.log.Timber

class MotivationLevelsInteractor(val ralsaVioApi: RalsaVioApi) :
    BaseInteractor(ralsaVioApi) {

    fun getMotivationLevelsFromNetwork(): Single<List<MotivationLevel>> {
        Timber.d("getMotivationLevelsFromNetwork")
        return motivationLevelRepository.getMotivationLevelsFromApi()
            .doOnSuccess {
                // Saved only on success, before the subscriber gets the list.
                motivationLevelRepository.saveMotivationLevels(it)
            }
            .onErrorReturn { emptyList() }
    }

    fun observeMotivationLevelsFromLocal(): Flowable<List<MotivationLevel>> {
        Timber.d("observeMotivationLevelsFromLocal")
        return motivationLevelRepository.observeMotivationLevelsFromDb()
            .distinctUntilChanged()
            .onErrorReturn { emptyList() }
    }
}
