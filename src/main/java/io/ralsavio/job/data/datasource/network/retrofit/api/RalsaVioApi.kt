/*
 * Declares the app's HTTP contract as a Retrofit interface, from whose annotations Retrofit builds
 * the implementation at runtime. Each method maps to one request. Path and query values come from
 * the parameters, @Body values are serialized by the converter configured on the Retrofit
 * instance, and the reply is decoded into the type inside the Single. Every method returns an
 * RxJava 3 Single, so nothing is sent until it is subscribed, and each subscription sends its own
 * request. Every method pins its own X-Accept-Version header, and most also pin Accept; the
 * interface holds no state and enforces no call order.
 */
package io.ralsavio.job.data.datasource.network.retrofit.api

import io.reactivex.rxjava3.core.Single
import io.ralsavio.job.data.datasource.network.NetworkConstant
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAcceptInsurance
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAccessToken
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAdditionalJobInfoStatus
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAddress
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAddresses
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAdministrativeData
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkAppFeedback
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkBillingInfos
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkExpenseReport
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkExperienceTypes
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkFeedbacks
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkGeolocationProve
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkHardSkillDelete
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkInterstitialSeen
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobOfferAccept
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobOfferAcceptAnswer
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobOfferDetail
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobOfferSlots
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobOffers
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkJobPreferencesContainer
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkLikeCustomer
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkLimitPause
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkMedia
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkMessage
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkMonthlyInvoices
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkMotivationLevel
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkNationalities
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkOnMyWayExpected
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkOnboardingSummaries
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkOnboardingSummaryValidations
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkPaperTypes
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkPushSettingInformation
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkQuizTurnCount
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkReason
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkReportHoursResume
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkResetPassword
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupData
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupExcludedReason
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupInterviewSchedules
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupPoolData
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupQuestionsAnswer
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSignupSendCode
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSkillSchools
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSkills
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSkillsChoices
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkSkillsValidation
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkStudentFeedback
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkStudentLikeCustomer
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkStudentLikeCustomers
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUpdateFieldCode
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUpdateNameValue
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUser
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserAdministrative
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserExperience
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserJobDetail
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserJobReportHour
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserJobs
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkUserSchools
import io.ralsavio.job.data.datasource.network.retrofit.model.NetworkWalletOperations
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths starting with "/" resolve against the host root of the Retrofit base URL and drop any path
 * the base URL has. The few paths written without the slash resolve relative to the base URL's
 * path, so the two forms reach the same place only when the base URL ends at its host. A Single
 * return type needs an RxJava 3 call adapter on the Retrofit instance, and a non-2xx reply arrives
 * as an error on the Single, not as a value.
 */
interface RalsaVioApi {

    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @FormUrlEncoded
    @POST("/api/oauth/v2/code")
    fun postLogin(@Field("grant_type") grantType: String,
               @Field("client_id") id: String,
               @Field("client_secret") secret: String,
               @Field("username") username: String,
               @Field("code") password: String,
               @Field("application_type") applicationType: String): Single<NetworkAccessToken>

    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:8.0")
    @POST("/api/v3/users/me/get_code_for_update")
    fun postCodeForUpdate(@Body networkUpdateNameValue: NetworkUpdateNameValue): Single<ResponseBody>

    /**
     * Sends a NetworkUpdateFieldCode body and, unlike postCodeForUpdate, decodes the reply into
     * NetworkUser with the same version 8.0 that getCurrentUser uses.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:8.0")
    @PUT("/api/v3/users/me/confirm_update")
    fun putConfirmUpdate(@Body networkUpdateFieldCode: NetworkUpdateFieldCode): Single<NetworkUser>

    /**
     * This bodyless transition identifies the job only through the {id} segment, which Retrofit
     * fills from the Int and URL-encodes; userJobId 42 gives PUT /api/v3/user_jobs/42/on_my_way.
     * Every method here that decodes into NetworkUserJobDetail pins version 7.0, the same as
     * getUserJobDetail.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:7.0")
    @PUT("/api/v3/user_jobs/{id}/on_my_way")
    fun putUserJobOperationOnMyWay(@Path("id") userJobId: Int): Single<NetworkUserJobDetail>

    @Headers("Accept: application/ld+json", "X-Accept-Version:7.0")
    @PUT("/api/v3/user_jobs/{id}/cancel_application")
    fun putUserJobOperationCancelApplication(@Path("id") userJobId: Int): Single<NetworkUserJobDetail>

    /**
     * Besides the path id, carries a NetworkGeolocationProve JSON body; putUserJobOperationFinish
     * takes the same body type, so both transitions send the same kind of location payload.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:7.0")
    @PUT("/api/v3/user_jobs/{id}/on_site")
    fun putUserJobOperationOnSite( @Path("id") userJobId: Int,
                                   @Body geolocationProve: NetworkGeolocationProve): Single<NetworkUserJobDetail>

    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:7.0")
    @PUT("/api/v3/user_jobs/{id}/finish")
    fun putUserJobOperationFinish( @Path("id") userJobId: Int,
                                   @Body prove: NetworkGeolocationProve): Single<NetworkUserJobDetail>

    @Headers("Accept: application/ld+json", "X-Accept-Version:7.0")
    @PUT("/api/v3/user_jobs/{id}/bill")
    fun putUserJobOperationBill(@Path("id") userJobId: Int): Single<NetworkUserJobDetail>

    /**
     * Builds exactly the same request as putBackupNotAvailable further down: same verb, path,
     * headers and reply type.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:7.0")
    @PUT("/api/v3/user_jobs/{id}/backup_not_available")
    fun putUserJobOperationBackupNotAvailable(@Path("id") userJobId: Int): Single<NetworkUserJobDetail>

    @Headers("Accept: application/ld+json", "X-Accept-Version:7.0")
    @PUT("/api/v3/user_jobs/{id}/backup_ok_tomorrow")
    fun putUserJobOperationBackupOkTomorrow(@Path("id") userJobId: Int): Single<NetworkUserJobDetail>

    /**
     * The only bodyless-looking transition name that does take a body: a NetworkOnMyWayExpected
     * serialized as JSON next to the path id.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:7.0")
    @PUT("/api/v3/user_jobs/{id}/ready_for_tomorrow")
    fun putUserJobOperationReadyForTomorrow(@Path("id") userJobId: Int,
                                            @Body onMyWayExpected: NetworkOnMyWayExpected): Single<NetworkUserJobDetail>

    /**
     * Withdrawal sends a NetworkMessage JSON body along with the user-job id.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:7.0")
    @PUT("/api/v3/user_jobs/{id}/withdraw")
    fun putUserJobOperationWithdraw(@Path("id") userJobId: Int,
                                    @Body message: NetworkMessage): Single<NetworkUserJobDetail>

    /**
     * Version 8.0 here is also pinned by every other method that decodes into NetworkUser, so all
     * of them request the user at the same version.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:8.0")
    @GET("/api/v3/users/me")
    fun getCurrentUser(): Single<NetworkUser>

    /**
     * Job offer detail is requested at version 4.0, the same version putJobOffers uses when
     * accepting an offer.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:4.0")
    @GET("/api/v3/job_offers/{id}")
    fun getJobOfferDetails(@Path("id") jobOfferId: Int): Single<NetworkJobOfferDetail>

    /**
     * Slots for an offer use their own type and version 1.0, separate from the offer detail.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @GET("/api/v3/job_offers/{id}/slots")
    fun getJobOfferSlots(@Path("id") jobOfferId: Int): Single<NetworkJobOfferSlots>

    /**
     * A Kotlin default only applies to Kotlin callers; Retrofit still sees limit as an ordinary
     * query. Calling getJobOffers() sends ?limit= with DEFAULT_OFFERS_PAGE_LIMIT.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:6.0")
    @GET("/api/v3/job_offers")
    fun getJobOffers(@Query("limit") limit: Int = NetworkConstant.DEFAULT_OFFERS_PAGE_LIMIT): Single<NetworkJobOffers>

    @Headers("Accept: application/ld+json", "X-Accept-Version:7.0")
    @GET("/api/v3/user_jobs")
    fun getUserJobs(@Query("type") type: String,
                    @Query("limit") limit: Int = NetworkConstant.DEFAULT_USER_JOBS_PAGE_LIMIT,
                    @Query("page") page: Int?): Single<NetworkUserJobs>

    /**
     * Looks the user job up by its job id, not by the user-job id that getUserJobDetail takes. The
     * path has no leading slash, so it resolves relative to the base URL's path.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:7.0")
    @GET("api/v3/user_jobs/job/{job_id}")
    fun getUserJobDetailWithJobId(@Path("job_id") jobId: Int): Single<NetworkUserJobDetail>

    @Headers("Accept: application/ld+json", "X-Accept-Version:7.0")
    @GET("/api/v3/user_jobs/{id}")
    fun getUserJobDetail(@Path("id") userJobId: Int): Single<NetworkUserJobDetail>

    /**
     * DELETE with no body: the address travels as the email query value and is URL-encoded by
     * Retrofit. The reply is decoded into NetworkResetPassword at version 3.0.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:3.0")
    @DELETE("/api/me/student/app/password_short_email")
    fun deleteMailPasswordStudent(@Query("email") email: String): Single<NetworkResetPassword>

    /**
     * Uses the same query key "email" and the same reply type as deleteMailPasswordStudent; only
     * the path differs.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:3.0")
    @DELETE("/api/me/student/app/password_short")
    fun deletePhonePasswordStudent(@Query("email") email: String): Single<NetworkResetPassword>

    /**
     * Sends a NetworkBillingInfos body. The two report_hour_contestation PATCH methods below take
     * the same body type and differ from this one only in path.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:7.0")
    @PATCH("/api/v3/user_jobs/{id}/report_modify_hour")
    fun patchReportExtraHour(@Path("id") userJobId: Int,
                             @Body userJobReportHour: NetworkBillingInfos): Single<NetworkUserJobDetail>

    /**
     * Bodyless backup transition on the user-job id, decoded like the other user-job operations.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:7.0")
    @PUT("/api/v3/user_jobs/{id}/backup_accepted")
    fun putAcceptToBeBackup(@Path("id") userJobId: Int): Single<NetworkUserJobDetail>

    /**
     * Another bodyless backup transition; the path segment alone selects the operation.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:7.0")
    @PUT("/api/v3/user_jobs/{id}/backup_autostaff")
    fun putBackupAutostaff(@Path("id") userJobId: Int): Single<NetworkUserJobDetail>

    /**
     * Same request as putUserJobOperationBackupNotAvailable; either method produces identical
     * traffic.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:7.0")
    @PUT("/api/v3/user_jobs/{id}/backup_not_available")
    fun putBackupNotAvailable(@Path("id") userJobId: Int): Single<NetworkUserJobDetail>

    /**
     * Sends a NetworkAdditionalJobInfoStatus JSON body for the given user job.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:7.0")
    @PUT("/api/v3/user_jobs/{id}/additional_job_infos")
    fun putAdditionalJobInfoStatus(@Path("id") userJobId: Int,
                                   @Body networkAdditionalJobInfoStatus: NetworkAdditionalJobInfoStatus): Single<NetworkUserJobDetail>

    /**
     * Shares the body type and version with patchReportExtraHour; only the path segment changes.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:7.0")
    @PATCH("/api/v3/user_jobs/{id}/report_hour_contestation")
    fun patchReportExtraHourContestation(@Path("id") userJobId: Int,
                                         @Body userJobReportHour: NetworkBillingInfos): Single<NetworkUserJobDetail>

    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:7.0")
    @PATCH("/api/v3/user_jobs/{id}/report_hour_contestation_validation")
    fun patchReportHourContestationValidation(@Path("id") userJobId: Int,
                                              @Body userJobReportHour: NetworkBillingInfos): Single<NetworkUserJobDetail>

    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:7.0")
    @PUT("/api/v3/user_jobs/{id}/report_hour_confirm")
    fun putReportHourConfirm(@Path("id") userJobId: Int): Single<NetworkUserJobDetail>

    /**
     * Creates feedback with a POST. putFeedback updates it by feedback id, and both decode into
     * NetworkStudentFeedback at version 1.0.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:1.0")
    @POST("/api/v3/student_feedback_user_jobs")
    fun postFeedback(@Body studentFeedback : NetworkStudentFeedback): Single<NetworkStudentFeedback>

    /**
     * Sits under a user_jobs path but uses version 1.0 and its own NetworkReportHoursResume type,
     * not NetworkUserJobDetail.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @GET("/api/v3/user_jobs/{id}/report_hour_resume")
    fun getReportHoursResume(@Path("id") userJobId: Int): Single<NetworkReportHoursResume>

    /**
     * Version 2.0 and NetworkSkills are shared with postAddSchool, postAddUserExperience,
     * putValidateSkills and deleteUserExperience, so their replies decode into the same type as
     * this read.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:2.0")
    @GET("/api/v3/users/me/skills")
    fun getUserSkills(): Single<NetworkSkills>

    /**
     * The list is serialized as one JSON array, so an empty list sends []. The reply is the
     * NetworkAddresses container, not a list.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:1.0")
    @PUT("/api/v3/users/me/update_address_activities")
    fun putAddresses(@Body addresses: List<NetworkAddress>): Single<NetworkAddresses>

    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:8.0")
    @POST("/api/v3/users/{id}/add_app_feedback")
    fun postAppFeedback(@Path("id") userId: Int,
                        @Body appFeedback: NetworkAppFeedback): Single<NetworkUser>

    /**
     * The body is a NetworkSignupData whatever the parameter is named. The path has no leading
     * slash and so resolves relative to the base URL's path.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:8.0")
    @PATCH("api/v3/students/{id}")
    fun patchSignupSendUserData(@Path("id") userId: Int,
                                @Body networkSignupSendCode: NetworkSignupData): Single<NetworkUser>

    /**
     * The same NetworkSignupSendCode type is used for both the request body and the decoded reply,
     * at version 2.0.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:2.0")
    @POST("/api/v3/users/sign-up-send-code")
    fun postSignupSendCodeToValidatePhone(@Body networkSignupSendCode: NetworkSignupSendCode): Single<NetworkSignupSendCode>

    /**
     * The query string is fixed in the path. Every call asks for signUp interviews ordered by
     * dateInterview descending with limit=1, so the reply holds at most the latest one, and no
     * parameter can change that.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @GET("/api/v3/user_interview_scheduleds?type=signUp&order[dateInterview]=desc&limit=1")
    fun getSignupInterviewScheduled(): Single<NetworkSignupInterviewSchedules>

    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @GET("/api/v3/students/{id}/pool_data")
    fun getSignupPoolData(@Path("id") userId: Int): Single<NetworkSignupPoolData>

    /**
     * POST with no body and a raw ResponseBody reply; the path lacks a leading slash and resolves
     * relative to the base URL's path.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @POST("api/v3/students/{id}/sign_up_outside_ue")
    fun postSignupUpOutsideUe(@Path("id") userId: Int): Single<ResponseBody>

    /**
     * Updates an existing feedback addressed by feedbackId, sending the full
     * NetworkStudentFeedback as JSON.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:1.0")
    @PUT("/api/v3/student_feedback_user_jobs/{feedback_id}")
    fun putFeedback(@Path("feedback_id") feedbackId: Int,
                    @Body studentFeedback: NetworkStudentFeedback): Single<NetworkStudentFeedback>

    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:8.0")
    @PUT("/api/v3/users/me/interstitial_seen")
    fun putInterstitialSeen(@Body networkInterstitialSeen: NetworkInterstitialSeen): Single<NetworkUser>

    @Headers("Accept: application/ld+json", "X-Accept-Version:8.0")
    @PUT("/api/v3/students/{id}/signup/video/seen")
    fun putVideoAsSeen(@Path("id") userId: Int): Single<NetworkUser>

    /**
     * Sends a NetworkSignupQuestionsAnswer body for the student id in the path and decodes the
     * updated NetworkUser.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:8.0")
    @PUT("/api/v3/students/{id}/add_availabilities_join")
    fun putSignupQuestion( @Path("id") userId: Int,
                           @Body reason: NetworkSignupQuestionsAnswer): Single<NetworkUser>

    /**
     * Sends a NetworkSignupExcludedReason body; like the other signup PUTs, the reply is a
     * NetworkUser.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:8.0")
    @PUT("/api/v3/students/{id}/sign_up_excluded")
    fun putSignupExcluded(@Path("id") userId: Int,
                          @Body reason: NetworkSignupExcludedReason): Single<NetworkUser>

    @Headers("Accept: application/ld+json", "X-Accept-Version:8.0")
    @PUT("/api/v3/users/me/available")
    fun putAvailable(): Single<NetworkUser>

    /**
     * Pausing takes a NetworkLimitPause body, while putAvailable and putBackFromPause carry no
     * body at all.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:8.0")
    @PUT("/api/v3/users/me/pause")
    fun putPause( @Body networkLimitPause: NetworkLimitPause): Single<NetworkUser>

    @Headers("Accept: application/ld+json", "X-Accept-Version:8.0")
    @PUT("/api/v3/users/me/back_from_pause")
    fun putBackFromPause(): Single<NetworkUser>

    @Headers("Accept: application/ld+json", "X-Accept-Version:8.0")
    @PUT("/api/v3/students/{id}/refuse_current_interview")
    fun putRefuseInterview(@Path("id") userId: Int): Single<NetworkUser>

    /**
     * Sends the NetworkReason as JSON to the quit path and decodes the resulting NetworkUser.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:8.0")
    @PUT("/api/v3/users/me/quit")
    fun putUnsubscribe(@Body reason: NetworkReason): Single<NetworkUser>

    /**
     * Registering and unregistering a device send the same NetworkPushSettingInformation body type
     * and differ only in path.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:8.0")
    @PUT("/api/v3/users/me/register_device")
    fun putRegisterDevice( @Body networkPushSettingInformation: NetworkPushSettingInformation): Single<NetworkUser>

    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:8.0")
    @PUT("/api/v3/users/me/unregister_device")
    fun putUnRegisterDevice(@Body networkPushSettingInformation: NetworkPushSettingInformation): Single<NetworkUser>

    /**
     * Sends no Accept header and returns the raw ResponseBody, so nothing is decoded into a model.
     */
    @Headers("Content-Type: application/json", "X-Accept-Version:1.0")
    @POST("/api/v3/quiz_answers")
    fun postQuizAnswers(@Body quizTurnCount: NetworkQuizTurnCount): Single<ResponseBody>

    /**
     * Acceptance of insurance carries a NetworkAcceptInsurance body; putAcceptSpContract on the
     * same onboarding path family carries none.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:8.0")
    @PUT("/api/v3/students/{id}/onboarding/accept_insurance")
    fun putAcceptLifeInsurance(@Path("id") userId: Int,
                               @Body networkAcceptInsurance: NetworkAcceptInsurance): Single<NetworkUser>

    @Headers("Accept: application/ld+json", "X-Accept-Version:8.0")
    @PUT("/api/v3/students/{id}/onboarding/accept_contract")
    fun putAcceptSpContract(@Path("id") userId: Int): Single<NetworkUser>

    @Headers("Accept: application/ld+json", "X-Accept-Version:8.0")
    @POST("/api/v3/users/me/profile_picture")
    @Multipart
    fun postUpdateProfilePicture(@Part file: MultipartBody.Part?): Single<NetworkUser>

    /**
     * The administrative id is a String path value, unlike the Int ids used elsewhere; the body is
     * a NetworkAdministrativeData.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:8.0")
    @PATCH("/api/v3/student_administratives/{id}/student")
    fun patchAdministrativeInformation(@Path("id") administrativeId: String,
                                       @Body networkAdministrativeData: NetworkAdministrativeData): Single<NetworkUser>

    /**
     * Same PATCH /api/v3/users/me request as patchUserAdministrative except for the body type that
     * gets serialized.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:8.0")
    @PATCH("/api/v3/users/me")
    fun patchMinimumAmount(@Body networkJobPreferences: NetworkJobPreferencesContainer): Single<NetworkUser>

    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:8.0")
    @PATCH("/api/v3/users/me")
    fun patchUserAdministrative(@Body networkUpdateFieldCode: NetworkUserAdministrative): Single<NetworkUser>

    /**
     * Retrofit turns the Boolean into its string form, so isEu = true sends ?zone_eu=true and
     * false sends ?zone_eu=false.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @GET("/api/v3/student_administratives/paper_type")
    fun getPaperType(@Query ("zone_eu") isEu : Boolean): Single<NetworkPaperTypes>

    @Headers("Accept: application/ld+json", "X-Accept-Version:8.0")
    @PUT("/api/v3/users/{id}/bank_transfer_requested")
    fun putBankTransferRequested(@Path("id") userId: Int): Single<NetworkUser>

    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @GET("/api/v3/student_administratives/countries")
    fun getNationalities(): Single<NetworkNationalities>

    /**
     * Deletes one address by id and returns the raw body. postNewAddress adds one, whereas
     * putAddresses sends the whole list in one call.
     */
    @DELETE("/api/v3/addresses/{id}")
    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    fun deleteAddress( @Path("id") addressId: Int): Single<ResponseBody>

    /**
     * Sends one NetworkAddress and decodes the reply into the same NetworkAddress type.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:1.0")
    @POST("/api/v3/addresses")
    fun postNewAddress( @Body addresses: NetworkAddress): Single<NetworkAddress>

    /**
     * Adds a school and decodes the reply as NetworkSkills, not as a school type.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:2.0")
    @POST("/api/v3/user_schools")
    fun postAddSchool(@Body networkUserSchools: NetworkUserSchools): Single<NetworkSkills>

    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:2.0")
    @POST("/api/v3/student_experience_event_histories/student")
    fun postAddUserExperience(@Body networkUserExperience: NetworkUserExperience): Single<NetworkSkills>

    /**
     * The {type} segment is filled from the string as given, and the list is serialized as a JSON
     * array body.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:2.0")
    @PUT("/api/v3/users/me/skills_update/{type}")
    fun putValidateSkills(@Path("type") type: String,
                          @Body networkSkillsValidations: List<NetworkSkillsValidation>): Single<NetworkSkills>

    /**
     * The experience id here is a String path value, and the reply is NetworkSkills at version
     * 2.0.
     */
    @DELETE("/api/v3/student_experience_event_histories/student/{id}")
    @Headers("Accept: application/ld+json", "X-Accept-Version:2.0")
    fun deleteUserExperience(@Path("id") id: String): Single<NetworkSkills>

    @HTTP(method = "DELETE", path = "/api/v3/users/{id}/skill_decline" ,hasBody = true)
    @Headers("Content-Type: application/json", "X-Accept-Version:1.0")
    fun deleteHardSkill( @Path("id") userId: String,
                         @Body networkHardSkillDelete: NetworkHardSkillDelete): @JvmSuppressWildcards Single<ResponseBody>

    @GET("/api/v3/student_like_customers")
    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    fun getListStudentLikeCustomers(): Single<NetworkStudentLikeCustomers>

    /**
     * Sends one NetworkLikeCustomer and decodes a single NetworkStudentLikeCustomer. The GET above
     * returns the plural NetworkStudentLikeCustomers container.
     */
    @POST("/api/v3/student_like_customers")
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:1.0")
    fun postStudentLikeCustomers(@Body networkLikeCustomer: NetworkLikeCustomer): Single<NetworkStudentLikeCustomer>

    /**
     * These String-id deletes send only the version header and return the raw body without
     * decoding.
     */
    @Headers("X-Accept-Version:1.0")
    @DELETE("/api/v3/student_like_customers/{id}")
    fun deleteStudentLikeCustomers(@Path("id") id: String): Single<ResponseBody>

    @Headers("X-Accept-Version:1.0")
    @DELETE("/api/v3/user_properties/{id}")
    fun deleteUserProperties(@Path("id") id: String):  Single<ResponseBody>

    @Headers("X-Accept-Version:1.0")
    @DELETE("/api/v3/user_schools/{id}")
    fun deleteUserSchool(@Path("id") id: String): Single<ResponseBody>

    /**
     * Both values are URL-encoded queries. For example, name "abc" with the default limit gives
     * /api/v3/schools?global_name=abc&limit=<DEFAULT_SCHOOL_LIMIT>.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @GET("/api/v3/schools")
    fun getSchoolsList( @Query("global_name") name : String,
                        @Query("limit") limit: Int = NetworkConstant.DEFAULT_SCHOOL_LIMIT): Single<NetworkSkillSchools>

    /**
     * Same multipart mechanics as postUpdateProfilePicture, but the reply is decoded into
     * NetworkMedia.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @POST("/api/v3/media")
    @Multipart
    fun postUploadMedia( @Part file: MultipartBody.Part?): Single<NetworkMedia>

    /**
     * Bodyless PUT addressed by a String invoice id, with a raw ResponseBody reply.
     */
    @Headers("X-Accept-Version:1.0")
    @PUT("/api/v3/student_monthly_invoices/{id}/send")
    fun putInvoices( @Path("id") invoiceId: String): Single<ResponseBody>

    /**
     * The fixed segment matches the {type} path of getUserSkillsChoice, with the same headers and
     * type. getUserSkillsChoice("experience_duration") therefore builds this identical request.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @GET("/api/v3/users/me/skills_choice/experience_duration")
    fun getUserExperienceDuration(): Single<NetworkSkillsChoices>

    /**
     * Accepting an offer sends a NetworkJobOfferAccept body and decodes
     * NetworkJobOfferAcceptAnswer at version 4.0.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:4.0")
    @PUT("/api/v3/job_offers/{id}/accept")
    fun putJobOffers(@Path("id") jobOfferId: Int,
                     @Body networkJobOfferAccept: NetworkJobOfferAccept): Single<NetworkJobOfferAcceptAnswer>

    /**
     * Declining is a bodyless DELETE at version 3.0 with a raw ResponseBody reply.
     */
    @Headers("X-Accept-Version:3.0")
    @DELETE("/api/v3/job_offers/{id}/decline")
    fun deleteJobOffers(@Path("id") jobOfferId: Int): Single<ResponseBody>

    /**
     * The validated=1 filter is fixed in the path, so the call cannot request other invoices.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @GET("/api/v3/student_monthly_invoices?validated=1")
    fun getMonthlyInvoices(): Single<NetworkMonthlyInvoices>

    /**
     * Unlike the other reads, the reply is decoded straight into a list, so the converter expects
     * a top-level JSON array.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @GET("/api/v3/student_event_history/levels")
    fun getMotivationLevels(): Single<List<NetworkMotivationLevel>>

    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @GET("/api/v3/student_experience_event_histories/experience_type")
    fun getUserExperience(): Single<NetworkExperienceTypes>

    /**
     * Paging works as in getUserJobs: a null page is left out of the URL, and limit defaults to
     * DEFAULT_WALLET_OPERATION_PAGE_SIZE for Kotlin callers.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @GET("/api/v3/wallet_operations")
    fun getWalletOperations(@Query("limit") limit: Int = NetworkConstant.DEFAULT_WALLET_OPERATION_PAGE_SIZE,
                            @Query("page") page: Int?): Single<NetworkWalletOperations>

    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @GET("/api/v3/users/me/skills_choice/{type}")
    fun getUserSkillsChoice(@Path("type") type: String): Single<NetworkSkillsChoices>

    @Headers("Accept: application/ld+json", "X-Accept-Version:2.0")
    @GET("/api/v3/students/{id}/onboarding/summary/send")
    fun getOnboardingSummary(@Path("id") userId: Int): Single<NetworkOnboardingSummaries>

    /**
     * Both queries are non-null Strings and are always sent. The order value goes out as given
     * under the key order[created].
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @GET("/api/v3/feedback")
    fun getUserFeedback( @Query("type") type: String,
                         @Query("order[created]") order: String): Single<NetworkFeedbacks>

    /**
     * Takes a NetworkUserJobReportHour body, while the report_modify_hour and contestation PATCH
     * calls use NetworkBillingInfos.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:7.0")
    @PUT("/api/v3/user_jobs/{id}/report_hour")
    fun putReportHour( @Path("id") userJobId: Int,
                       @Body userJobReportHour: NetworkUserJobReportHour): Single<NetworkUserJobDetail>

    /**
     * Sends a NetworkExpenseReport JSON body and decodes the updated NetworkUserJobDetail like the
     * other user-job operations.
     */
    @Headers("Accept: application/ld+json", "Content-Type: application/json", "X-Accept-Version:7.0")
    @PUT("/api/v3/user_jobs/{id}/refunds")
    fun putUserJobRefunds( @Path("id") userJobId: Int,
                           @Body expenseReport: NetworkExpenseReport): Single<NetworkUserJobDetail>

    /**
     * The validation summary uses version 1.0 and its own type, while getOnboardingSummary uses
     * version 2.0.
     */
    @Headers("Accept: application/ld+json", "X-Accept-Version:1.0")
    @GET("/api/v3/students/{id}/onboarding/summary/validation")
    fun getOnboardingSummaryValidation(@Path("id") userId: Int): Single<NetworkOnboardingSummaryValidations>
}
