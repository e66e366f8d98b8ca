/*
 * Builds each interactor the app uses around the single API client this object creates, so all of
 * them send requests through the same RalsaVioApi. Every accessor, whether function or property,
 * constructs a new interactor on each call. Two reads of hardSkillsInteractor therefore give two
 * distinct objects that share only the API client.
 */
package io.ralsavio.job.domain.interactor

import io.ralsavio.job.data.datasource.network.retrofit.ApiFactory
import io.ralsavio.job.utils.rx.SchedulerProvider

open class Interactor {

    /**
     * Created once per Interactor instance, so every interactor it hands out talks to the same
     * host: the system property io.ralsavio.job.apiUrl, by default the app's API.
     */
    val ralsaVioApi = ApiFactory.getRalsaVioApi(System.getProperty("io.ralsavio.job.apiUrl", "https://api.sample-jobs.example/"))

    fun getLoginInteractor() = LoginInteractor(ralsaVioApi)

    /**
     * Without JvmName, the property getter would compile to getLoginInteractor(), the same JVM
     * signature as the function above, and the class would not compile. Java callers therefore
     * call loginInteractor(), and each annotated pair below follows the same rule.
     */
    @get:JvmName("loginInteractor")
    val loginInteractor get() = getLoginInteractor()

    fun getUserInteractor() = UserInteractor(ralsaVioApi)

    @get:JvmName("userInteractor")
    val userInteractor get() = getUserInteractor()

    fun getUserJobInteractor() = UserJobInteractor(ralsaVioApi)

    @get:JvmName("userJobInteractor")
    val userJobInteractor get() = getUserJobInteractor()

    fun getJobOfferInteractor() = JobOfferInteractor(ralsaVioApi)

    @get:JvmName("jobOfferInteractor")
    val jobOfferInteractor get() = getJobOfferInteractor()

    fun getOperationInteractor() = OperationsInteractor(ralsaVioApi)

    @get:JvmName("operationInteractor")
    val operationInteractor get() = getOperationInteractor()

    fun getFirebaseInteractor() = FirebaseInteractor(ralsaVioApi)

    @get:JvmName("firebaseInteractor")
    val firebaseInteractor get() = getFirebaseInteractor()

    fun getMonthlyInvoiceInteractor() = MonthlyInvoiceInteractor(ralsaVioApi)

    @get:JvmName("monthlyInvoiceInteractor")
    val monthlyInvoiceInteractor get() = getMonthlyInvoiceInteractor()

    /**
     * There is no getAddressInteractor function, so this getter needs no renaming and Java sees it
     * as getAddressInteractor(); each read still returns a new instance.
     */
    val addressInteractor get() = AddressInteractor(ralsaVioApi)

    val motivationLevelInteractor get() = MotivationLevelsInteractor(ralsaVioApi)

    /**
     * Takes a SchedulerProvider from the caller, so it has no property form, and each call may
     * pass a different scheduler source.
     */
    fun getWalletOperationsInteractor(scheduleProvider: SchedulerProvider) =
        WalletOperationsInteractor(scheduleProvider, ralsaVioApi)

    fun getHardSkillsInteractor() = HardSkillsInteractor(ralsaVioApi)

    @get:JvmName("hardSkillsInteractor")
    val hardSkillsInteractor get() = getHardSkillsInteractor()

    val mediaInteractor get() = MediaInteractor(ralsaVioApi)

    fun getSignupInteractor() = SignupInteractor(ralsaVioApi)

    @get:JvmName("signupInteractor")
    val signupInteractor get() = getSignupInteractor()

    fun getAdministrativeInteractor() = AdministrativeInteractor(ralsaVioApi)

    @get:JvmName("administrativeInteractor")
    val administrativeInteractor get() = getAdministrativeInteractor()

    fun getStudentPrefInteractor() = StudentPrefInteractor(ralsaVioApi)

    @get:JvmName("studentPrefInteractor")
    val studentPrefInteractor get() = getStudentPrefInteractor()
}
