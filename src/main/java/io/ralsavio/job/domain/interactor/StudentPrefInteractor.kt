/*
 * Passes student preference calls straight through to the repository from
 * getStudentPrefRepository, for listing, liking and deleting liked customers. Each method logs its
 * name and returns the repository's Single unchanged, with no caching, session update or event
 * publishing.
 */
package io.ralsavio.job.domain.interactor

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.retrofit.api.RalsaVioApi
import io.ralsavio.job.domain.entity.StudentLikeCustomer
import okhttp3.ResponseBody
import timber.log.Timber

class StudentPrefInteractor(
    val ralsaVioApi: RalsaVioApi,
) : BaseInteractor(ralsaVioApi) {

    fun getStudentLikeCustomers(): Single<List<StudentLikeCustomer>> {
        Timber.d("getStudentLikeCustomers")
        return getStudentPrefRepository().getListStudentLikeCustomersFromApi()
    }

    fun likeStudentLikeCustomersFromApi(customerId: String): Single<StudentLikeCustomer> {
        Timber.d("likeStudentLikeCustomersFromApi")
        return getStudentPrefRepository().likeStudentLikeCustomersFromApi(customerId)
    }

    /**
     * Takes the like record's id rather than the customer id that liking takes, and returns the
     * raw response body.
     */
    fun deleteStudentLikeCustomersFromApi(studentLikeCustomerId: String): Single<ResponseBody> {
        Timber.d("deleteStudentLikeCustomersFromApi")
        return getStudentPrefRepository().deleteStudentLikeCustomersFromApi(studentLikeCustomerId)
    }
}
