/*
 * Declares one upload call that accepts a possibly null File and yields the resulting Media.
 */
package io.ralsavio.job.domain.repositories

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.domain.entity.Media
import java.io.File

interface MediaRepository {
    fun uploadMedia(documentFile: File?): Single<Media>
}
