/*
 * Declares calls to list, like and delete liked customers, each as one RxJava Single.
 */
package io.ralsavio.job.domain.repositories

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.domain.entity.StudentLikeCustomer
import okhttp3.ResponseBody

interface PrefRepository {
    fun getListStudentLikeCustomersFromApi(): Single<List<StudentLikeCustomer>>

    fun likeStudentLikeCustomersFromApi(likeCustomerId: String): Single<StudentLikeCustomer>

    /**
     * Yields a raw ResponseBody rather than the removed StudentLikeCustomer.
     */
    fun deleteStudentLikeCustomersFromApi(id: String): Single<ResponseBody>
}
