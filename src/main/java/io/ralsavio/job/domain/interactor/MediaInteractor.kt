package io.ralsavio.job.domain.interactor

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.domain.entity.Media
import timber.log.Timber
import java.io.File

class MediaInteractor(val ralsaVioApi: RalsaVioApi) :
    BaseInteractor(ralsaVioApi) {

    /**
     * No retry or fallback here; an upload failure reaches the subscriber as an error.
     */
    fun uploadMedia(file: File): Single<Media> {
        Timber.d("uploadMedia")
        return mediaRepository.uploadMedia(file)
    }
}
