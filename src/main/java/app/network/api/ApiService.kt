/*
 * Declares the Retrofit interface that ApiClient turns into its `api`/`service` proxy. Every
 * method takes its endpoint as an @Url argument: a full URL replaces the fixed base URL given to
 * Retrofit, and a relative one is resolved against it. Model bodies are written, and typed replies
 * read, by the Moshi converter ApiClient installs from MoshiJson's Moshi, with dates as RFC 3339
 * text. Each request passes through that client's auth interceptor and token authenticator. Every
 * method but refreshToken is a suspend function returning Response<T>, so an HTTP error status
 * comes back as a Response whose isSuccessful is false, while a network failure is thrown.
 */
package app.network.api

import net.cylerel.app.admin.groups.GroupUpdateRequestModel
import net.cylerel.app.admin.monitors.MonitorUpdateRequestModel
import net.cylerel.app.core.enums.AISummaryResponseFormat
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.network.model.HubListResponse
import net.cylerel.app.core.network.model.HubResponse
import net.cylerel.app.core.network.model.PagedResponse
import net.cylerel.app.core.network.model.activity.MonitorActivityParamsApiModel
import net.cylerel.app.core.network.model.activity.monitor.MonitorActivityApiModel
import net.cylerel.app.core.network.model.auth.ChangePasswordResponseApiModel
import net.cylerel.app.core.network.model.auth.ForgotCredentialsResponseApiModel
import net.cylerel.app.core.network.model.auth.LoginLookupApiModel
import net.cylerel.app.core.network.model.auth.OAuthResponseApiModel
import net.cylerel.app.core.network.model.configuration.group.GroupApiModel
import net.cylerel.app.core.network.model.configuration.monitor.MonitorApiModel
import net.cylerel.app.core.network.model.configuration.sensor.SensorApiModel
import net.cylerel.app.core.network.model.configuration.user.UserApiModel
import net.cylerel.app.core.network.model.content.UploadContentResponseApiModel
import net.cylerel.app.core.network.model.datasync.patch.IncidentWrapperApiModel
import net.cylerel.app.core.network.model.datasync.patch.MonitorActivityWrapperApiModel
import net.cylerel.app.core.network.model.devicestate.DeviceStateApiModel
import net.cylerel.app.core.network.model.devicestate.DeviceStateSearchParamsApiModel
import net.cylerel.app.core.network.model.devicestate.UserDeviceStateApiModel
import net.cylerel.app.core.network.model.firebase.FirebaseAuthResponseApiModel
import net.cylerel.app.core.network.model.hub.AppStartEventApiModel
import net.cylerel.app.core.network.model.hub.CheckPunctuationApiModel
import net.cylerel.app.core.network.model.hub.DeviceThingApiModel
import net.cylerel.app.core.network.model.hub.DeviceThingAvgDataApiModel
import net.cylerel.app.core.network.model.hub.DeviceThingChartDataApiModel
import net.cylerel.app.core.network.model.hub.FeedbackApiModel
import net.cylerel.app.core.network.model.hub.ThingAvgDataSearchParamsApiModel
import net.cylerel.app.core.network.model.hub.ThingChartDataParamsApiModel
import net.cylerel.app.core.network.model.hub.ThingSearchParamsApiModel
import net.cylerel.app.core.network.model.incidents.IncidentParamsApiModel
import net.cylerel.app.core.network.model.incidents.IncidentTwitterReplyApiModel
import net.cylerel.app.core.network.model.incidentsearch.IncidentSearchApiModel
import net.cylerel.app.core.network.model.incidentsearch.IncidentSearchParamsApiModel
import net.cylerel.app.core.network.model.maps.MapStyleApiModel
import net.cylerel.app.core.network.model.period.PeriodSearchApiModel
import net.cylerel.app.core.network.model.period.PeriodSearchParamsApiModel
import net.cylerel.app.core.network.model.period.PeriodSearchV2ApiModel
import net.cylerel.app.core.network.model.reports.CreateReportEventApiModel
import net.cylerel.app.core.network.model.reports.GeneratedReportApiModel
import net.cylerel.app.core.network.model.reports.SearchReportApiModel
import net.cylerel.app.core.network.model.tenant.AlneMexApiModel
import net.cylerel.app.core.network.model.tenant.TenantsResponseApiModel
import net.cylerel.app.core.network.model.unscheduled.WelleToActivitySearchParamsApiModel
import net.cylerel.app.core.network.model.user.UserOnlineStatusApiModel
import net.cylerel.app.core.network.sync.events.EventAckBatchApiModel
import net.cylerel.app.core.network.sync.events.EventUploadBatchApiModel
import net.cylerel.app.core.network.sync.events.IncidentEventUploadBatchApiModel
import net.cylerel.app.core.translation.TranslationRequestApiModel
import net.cylerel.app.core.translation.TranslationResponseApiModel
import net.cylerel.app.forcereset.ForceResetRequestModel
import net.cylerel.app.incidents.ixdaro.ai.IncidentGenerationApiModel
import net.cylerel.app.incidents.ixdaro.ai.IncidentGenerationParamsApiModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Methods are grouped by area under the `//` headings. Several pairs share a request shape and
 * differ only in verb, reply type or the URL the caller passes, so pick a method by that shape and
 * not by its name.
 */
interface ApiService {
    // Content
    @Multipart
    @POST
    suspend fun uploadAttachment(@Url url: String, @Part("id") id: RequestBody, @Part("filename") filename: RequestBody, @Part file: MultipartBody.Part): Response<ResponseBody>

    @Multipart
    @POST
    suspend fun uploadProofFile(@Url url: String, @Part("uuid") uuid: RequestBody, @Part("mime-type") type: RequestBody, @Part("capturedDate") capturedDate: RequestBody, @Part("hasProofOfPresence") hasPOP: RequestBody, @Part file: MultipartBody.Part): Response<ResponseBody>

    /**
     * Sends the same parts as uploadProofFile, but the reply is parsed into
     * UploadContentResponseApiModel instead of being returned raw.
     */
    @Multipart
    @POST
    suspend fun uploadContentFile(@Url url: String, @Part("uuid") uuid: RequestBody, @Part("mime-type") type: RequestBody, @Part("capturedDate") capturedDate: RequestBody, @Part("hasProofOfPresence") hasPOP: RequestBody, @Part file: MultipartBody.Part): Response<UploadContentResponseApiModel>

    /**
     * Has the same multipart shape as uploadAttachment (id, filename, file). Only the parameter
     * name and the caller's URL tell the two apart.
     */
    @Multipart
    @POST
    suspend fun uploadServerAttachment(@Url url: String, @Part("id") serverId: RequestBody, @Part("filename") filename: RequestBody, @Part file: MultipartBody.Part): Response<ResponseBody>

    //General
    @DELETE
    suspend fun deleteResource(@Url url: String): Response<Void>

    /**
     * The RequestBody goes out unchanged, bypassing Moshi, so its own media type sets the body's
     * content type. Every entry of the map is added as a request header, and an empty map adds
     * none.
     */
    @PUT
    suspend fun putRawBody(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: RequestBody): Response<ResponseBody>

    /**
     * The POST twin of putRawBody, with the same raw body, header map and unparsed reply.
     */
    @POST
    suspend fun postRawBody(@Url url: String, @HeaderMap headers: Map<String, String>, @Body body: RequestBody): Response<ResponseBody>


    // Layers
    @GET
    suspend fun getMapStyle(@Url url: String): Response<MapStyleApiModel>


    //Feedback
    @POST
    suspend fun postFeedback(@Url url: String, @Body body: FeedbackApiModel): Response<HubResponse<Any>>


    //Forgot Credentials
    @FormUrlEncoded
    @POST
    suspend fun forgotCredentials(
        @Url url: String,
        @Field("login") login: String,
        @Field("notificationSendType") tenant: String
    ): Response<ForgotCredentialsResponseApiModel>

    //Lookup
    @GET
    suspend fun getLoginLookup(@Url url: String, @Header("X-API-Key") apiKey: String): Response<LoginLookupApiModel>

    //OAuth
    @FormUrlEncoded
    @POST
    suspend fun requestPasswordToken(@Url url: String, @Field("username") username: String, @Field("password") password: String, @Field("grant_type") grantType: String): Response<OAuthResponseApiModel>

    /**
     * A form-encoded token request that sends the user credentials together with a client id and
     * secret. The caller chooses grantType, and an error status is returned, not thrown.
     */
    @FormUrlEncoded
    @POST
    suspend fun requestClientToken(@Url url: String, @Field("username") username: String, @Field("password") password: String, @Field("client_id") clientId: String, @Field("client_secret") clientSecret: String, @Field("grant_type") grantType: String): Response<OAuthResponseApiModel>

    /**
     * The only method that does not suspend. The returned Call does nothing until execute()
     * (blocking) or enqueue() runs it, and a Call may run only once. It goes through the same
     * client as every other request, so its interceptor and authenticator also see the refresh
     * request.
     */
    @FormUrlEncoded
    @POST
    fun refreshToken(@Url url: String, @Field("refresh_token") refreshToken: String, @Field("grant_type") grantType: String): Call<OAuthResponseApiModel>

    /**
     * Posts the username and password as form fields and reads back the tenants the server returns
     * for them.
     */
    @FormUrlEncoded
    @POST
    suspend fun requestTenants(@Url url: String, @Field("username") username: String, @Field("password") password: String): Response<TenantsResponseApiModel>

    // Firebase
    @POST
    suspend fun fetchFirebaseAuth(@Url url: String, @Query("platform") platform: String, @Query("schemaVersion") schemaVersion: Int): Response<FirebaseAuthResponseApiModel>


    //Change Password
    @FormUrlEncoded
    @POST
    suspend fun changePassword(@Url url: String, @Field("tenantId") tenantId: String, @Field("token") token: String, @Field("password") passwordOrPin: String, @Field("confirm") confirm: String): Response<ChangePasswordResponseApiModel>



    //Admin Group
    @POST
    suspend fun postGroupUpdate(@Url url: String, @Header("Content-Type") type: String, @Body data: GroupUpdateRequestModel): Response<GroupApiModel>

    /**
     * Retrofit uses the Content-Type argument as the body's media type in place of the
     * converter's, so this string decides how the server reads the JSON. A malformed value makes
     * Retrofit throw before anything is sent.
     */
    @PUT
    suspend fun putGroupUpdate(@Url url: String, @Header("Content-Type") type: String, @Body data: GroupUpdateRequestModel): Response<GroupApiModel>


    // Devices
    @POST
    suspend fun postDeviceState(@Url url: String, @Body cloudFlow: DeviceStateApiModel): Response<Void>

    /**
     * A search sent as a JSON body, not as query parameters. Results come back one page at a time
     * in PagedResponse.
     */
    @POST
    suspend fun searchDeviceStates(@Url url: String, @Body params: DeviceStateSearchParamsApiModel): Response<PagedResponse<UserDeviceStateApiModel>>

    //Incidents
    @POST
    suspend fun listIncidents(@Url url: String, @Body params: IncidentParamsApiModel): Response<PagedResponse<IncidentWrapperApiModel>>

    /**
     * Returns a single IncidentWrapperApiModel, the same type that listIncidents returns in pages.
     */
    @GET
    suspend fun getIncident(@Url url: String): Response<IncidentWrapperApiModel>

    /**
     * Posts a batch of events and reads an acknowledgement batch. uploadIncidentEvents returns the
     * same EventAckBatchApiModel type.
     */
    @POST
    suspend fun uploadEvents(
        @Url url: String,
        @Body body: EventUploadBatchApiModel
    ): Response<EventAckBatchApiModel>

    /**
     * Same flow as uploadEvents, but for incident events, with its own batch model.
     */
    @POST
    suspend fun uploadIncidentEvents(
        @Url url: String,
        @Body body: IncidentEventUploadBatchApiModel
    ): Response<EventAckBatchApiModel>


    /**
     * The reply is typed only as Any, so callers get no model and should rely on the status code.
     */
    @POST
    suspend fun postAppStartEvent(@Url url: String, @Body body: AppStartEventApiModel): Response<Any>

    /**
     * A GET with no parameters besides the URL, so any paging or filtering has to be encoded in
     * the URL by the caller.
     */
    @GET
    suspend fun getIncidentTwitterReplies(@Url url: String): Response<PagedResponse<IncidentTwitterReplyApiModel>>

    // Incident Profiles
    @POST
    suspend fun searchIncidents(@Url url: String, @Body params: IncidentSearchParamsApiModel): Response<PagedResponse<IncidentSearchApiModel>>

    /**
     * Both period searches take the same PeriodSearchParamsApiModel. This one returns a
     * PagedResponse page.
     */
    @POST
    suspend fun searchPeriods(@Url url: String, @Body params: PeriodSearchParamsApiModel): Response<PagedResponse<PeriodSearchApiModel>>

    /**
     * Sends the same parameters as searchPeriods, but the reply is PeriodSearchV2ApiModel itself,
     * with no PagedResponse wrapper.
     */
    @POST
    suspend fun searchPeriodsV2(@Url url: String, @Body params: PeriodSearchParamsApiModel): Response<PeriodSearchV2ApiModel>

    //Tenants
    @GET
    suspend fun getAlneMex(@Url url: String): Response<AlneMexApiModel>

    //Users and Sensors
    /** Creates a user (admin); the created user is read from the reply (app/user/CreateUserUseCase). */
    @POST
    suspend fun createUser(@Url url: String, @Header("Content-Type") type: String, @Body user: UserApiModel): Response<UserApiModel>

    /** Edits a user (admin): only the changed fields are sent; the user as saved is read from the reply (app/user/UserRepository). */
    @PUT
    suspend fun editUser(@Url url: String, @Header("Content-Type") contentType: String, @Body body: UserApiModel): Response<UserApiModel>

    /**
     * With a Void reply there is no body to read: success is known only from the status code.
     */
    @PUT
    suspend fun putForceReset(@Url url: String, @Header("Content-Type") type: String, @Body data: ForceResetRequestModel): Response<Void>

    /**
     * Like the group and user updates, it sends an explicit Content-Type and reads the saved model
     * from the reply.
     */
    @PUT
    suspend fun putMonitorUpdate(@Url url: String, @Header("Content-Type") type: String, @Body data: MonitorUpdateRequestModel): Response<MonitorApiModel>

    /** The activities of the given periods (app/sync/period/PeriodSearchSync.fetchActivities). */
    @POST
    suspend fun searchActivities(@Url url: String, @Body params: MonitorActivityParamsApiModel): Response<PagedResponse<MonitorActivityWrapperApiModel>>

    /**
     * Has the same parameters and reply type as searchActivities. Only the URL the caller passes
     * sets the two apart.
     */
    @POST
    suspend fun searchMonitorActivities(@Url url: String, @Body params: MonitorActivityParamsApiModel): Response<PagedResponse<MonitorActivityWrapperApiModel>>

    /**
     * A null monitorType leaves the query parameter out entirely, so the search runs without a
     * type filter. The body carries the remaining parameters.
     */
    @POST
    suspend fun searchMonitorActivityWrappers(@Url url: String, @Query("monitorType") monitorType: MonitorType?, @Body params: MonitorActivityParamsApiModel): Response<PagedResponse<MonitorActivityWrapperApiModel>>

    /**
     * The Kotlin argument formReportId is sent as the `activityId` query parameter.
     */
    @GET
    suspend fun getMonitorActivities(@Url url: String, @Query("activityId") formReportId: Long): Response<PagedResponse<MonitorActivityApiModel>>

    /**
     * Reads plain MonitorActivityApiModel pages, not the wrapper type that the monitor-activity
     * searches return.
     */
    @POST
    suspend fun searchUnscheduledActivities(@Url url: String, @Body params: WelleToActivitySearchParamsApiModel): Response<PagedResponse<MonitorActivityApiModel>>

    /**
     * putSensor and postSensor differ only in verb (PUT here, POST below). Both take and return
     * SensorApiModel with an explicit Content-Type.
     */
    @PUT
    suspend fun putSensor(@Url url: String, @Header("Content-Type") type: String, @Body data: SensorApiModel): Response<SensorApiModel>

    /**
     * The POST counterpart of putSensor.
     */
    @POST
    suspend fun postSensor(@Url url: String, @Header("Content-Type") type: String, @Body data: SensorApiModel): Response<SensorApiModel>

    /**
     * Has the same shape as editUser (PUT, explicit Content-Type, UserApiModel in and out).
     */
    @PUT
    suspend fun putUser(@Url url: String, @Header("Content-Type") type: String, @Body data: UserApiModel): Response<UserApiModel>

    /**
     * Has the same shape as createUser (POST, explicit Content-Type, UserApiModel in and out).
     */
    @POST
    suspend fun postUser(@Url url: String, @Header("Content-Type") type: String, @Body data: UserApiModel): Response<UserApiModel>

    /**
     * Online statuses come back in PagedResponse pages; the GET sends no body or query of its own.
     */
    @GET
    suspend fun getUserOnlineStatuses(@Url url: String): Response<PagedResponse<UserOnlineStatusApiModel>>

    // Translation
    @POST
    suspend fun translate(@Url url: String, @Body body: TranslationRequestApiModel): Response<TranslationResponseApiModel>

    /**
     * Both query parameters are non-null and always sent. The summary text arrives inside a
     * HubResponse<String>.
     */
    @GET
    suspend fun getAiSummary(@Url url: String, @Query("responseFormat") responseFormat: AISummaryResponseFormat, @Query("targetLang") targetLanguage: String): Response<HubResponse<String>>

    // Things
    @POST
    suspend fun searchThings(@Url url: String, @Body body: ThingSearchParamsApiModel): Response<HubListResponse<DeviceThingApiModel>>

    /**
     * The thing endpoints reply with HubListResponse rather than the PagedResponse used by the
     * incident and activity searches.
     */
    @POST
    suspend fun fetchThingChartData(@Url url: String, @Body body: ThingChartDataParamsApiModel): Response<HubListResponse<DeviceThingChartDataApiModel>>

    /**
     * Follows the same pattern as fetchThingChartData, with its own parameter and average-data
     * models.
     */
    @POST
    suspend fun fetchThingAvgData(@Url url: String, @Body body: ThingAvgDataSearchParamsApiModel): Response<HubListResponse<DeviceThingAvgDataApiModel>>

    // Incident AI
    @POST
    suspend fun generateIncident(@Url url: String, @Body body: IncidentGenerationParamsApiModel): Response<HubResponse<IncidentGenerationApiModel>>

    /**
     * The same model type is sent and received, so the caller reads the checked result back out of
     * the HubResponse.
     */
    @POST
    suspend fun checkPunctuation(@Url url: String, @Body body: CheckPunctuationApiModel): Response<HubResponse<CheckPunctuationApiModel>>

    // Reports
    @POST
    suspend fun searchReports(@Url url: String, @Body report: SearchReportApiModel): Response<PagedResponse<GeneratedReportApiModel>>

    /**
     * The explicit Content-Type overrides the converter's media type. The raw ResponseBody must be
     * read or closed by the caller.
     */
    @POST
    suspend fun postReportEvent(
        @Url url: String,
        @Header("Content-Type") contentType: String,
        @Body report: CreateReportEventApiModel
    ): Response<ResponseBody>

    /**
     * A POST of any model (serialized by its runtime type), the reply body unparsed: the generic
     * `post<Req, Resp>` of app/network/api/ApiPost.kt (the unscheduled-form activity search).
     */
    @POST
    suspend fun postAny(@Url url: String, @Body body: Any): Response<ResponseBody>
}
