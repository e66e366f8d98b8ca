/*
 * Uploads a local file to the remote API as a multipart form part and turns the server's reply
 * into a domain Media. The part is built only when a file is given, then the API call is chained
 * with mapping, error translation and retry, so the caller gets one Single that emits the mapped
 * Media or an error.
 */
package io.ralsavio.job.data.repository

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkMedia
import io.ralsavio.job.domain.entity.Media
import io.ralsavio.job.domain.mapper.Mapper
import io.ralsavio.job.domain.repositories.MediaRepository
import io.ralsavio.job.utils.extension.defaultRetry
import io.ralsavio.job.utils.extension.getMimeType
import io.ralsavio.job.utils.extension.mapNetworkErrors
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber
import java.io.File

/**
 * Implementation for Media
 */
class MediaDataRepository(
    private val ralsaVioApi: RalsaVioApi,
    private val networkMediaMapper: Mapper<NetworkMedia, Media>
) : MediaRepository {
    companion object {
        /**
         * Form field name the server receives the file under.
         */
        private const val MULTIPART_MEDIA_NAME = "file"
    }

    override fun uploadMedia(file: File?): Single<Media> {
        Timber.d("uploadMedia")
        // Stays null when no file is given, and the API is still called with that null part.
        var mediaToUpload: MultipartBody.Part? = null

        if (file != null && file.name != null) {
            // If the detected MIME type cannot be parsed, toMediaTypeOrNull gives null and the
            // body is sent without a content type.
            val requestFile = file.asRequestBody(file.getMimeType().toMediaTypeOrNull())
            mediaToUpload = MultipartBody.Part.createFormData(MULTIPART_MEDIA_NAME, file.name, requestFile)
        }

        // Mapping runs before mapNetworkErrors and defaultRetry, so failures from the mapper also
        // pass through them.
        return ralsaVioApi.postUploadMedia(mediaToUpload)
            .map { networkMediaMapper.map(it) }
            .mapNetworkErrors()
            .defaultRetry()
    }
}
