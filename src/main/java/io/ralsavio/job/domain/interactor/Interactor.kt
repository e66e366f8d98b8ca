package io.ralsavio.job.domain.interactor

import io.ralsavio.job.data.datasource.network.retrofit.ApiFactory
import io.ralsavio.job.utils.rx.SchedulerProvider

/**
 * Each getter builds a new interactor on every call, and all of them share this instance's API
 * client.
 */
open class Interactor {

    /**
     * Created once per Interactor instance with a fixed base URL, so every interactor it hands out
     * talks to the same host.
     */
    val ralsaVioApi = ApiFactory.getRalsaVioApi("https://api.sample-jobs.example/")

    fun getLoginInteractor() = LoginInteractor(ralsaVioApi)

    fun getUserInteractor() = UserInteractor(ralsaVioApi)

    fun getUserJobInteractor() = UserJobInteractor(ralsaVioApi)

    fun getJobOfferInteractor() = JobOfferInteractor(ralsaVioApi)

    fun getOperationInteractor() = OperationsInteractor(ralsaVioApi)

    fun getFirebaseInteractor() = FirebaseInteractor(ralsaVioApi)

    fun getMonthlyInvoiceInteractor() = MonthlyInvoiceInteractor(ralsaVioApi)

    fun getAddressInteractor() = AddressInteractor(ralsaVioApi)

    fun getMotivationLevelInteractor() = MotivationLevelsInteractor(ralsaVioApi)

    /**
     * The only interactor that needs a SchedulerProvider, which the caller must supply.
     */
    fun getWalletOperationsInteractor(scheduleProvider: SchedulerProvider) =
        WalletOperationsInteractor(scheduleProvider, ralsaVioApi)

    fun getHardSkillsInteractor() = HardSkillsInteractor(ralsaVioApi)

    fun getMediaInteractor() = MediaInteractor(ralsaVioApi)

    fun getSignupInteractor() = SignupInteractor(ralsaVioApi)

    fun getAdministrativeInteractor() = AdministrativeInteractor(ralsaVioApi)

    fun getStudentPrefInteractor() = StudentPrefInteractor(ralsaVioApi)
}
