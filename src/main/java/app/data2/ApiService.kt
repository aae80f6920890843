/*
 * Declares the HTTP API the app calls, one Retrofit method per server route, all POST except a
 * single PUT. Typed request objects from this package are turned into the JSON body by the
 * Retrofit converter, while RequestBody parameters go out exactly as the caller built them. Every
 * reply except the upload is wrapped in ApiResponse, so callers check code before using data,
 * which may be null.
 */
package app.data2

import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Retrofit endpoints. A path starting with a slash resolves against the base URL's host and drops
 * any base path. Methods return a Flow, an ApiResponse from a suspend call, or a Call.
 */
interface ApiService {
    /**
     * A Flow return type only works if a call adapter that produces Flow is registered on the
     * Retrofit builder, since Retrofit has no built-in support for it.
     */
    @POST(value = "/api/pay/getUserPower")
    fun getUserPower(@Body baseReq: RequestBody): Flow<ApiResponse<UserPowerResponse>>

    @POST(value = "/api-v5/campaign/adsChannel/get")
    fun getAdsChannel(@Body attr: AttributionInfo): Flow<ApiResponse<DtStatus>>

    /**
     * A suspend method that returns ApiResponse directly resumes with the parsed body on a 2xx
     * status and throws HttpException on any other status, so callers must catch that as well as
     * IOException for network failures.
     */
    @POST(value = "/api-v5/simpleData/push/forReminder")
    public suspend fun pushReminder(@Body baseReq: RequestBody): ApiResponse<PushDataResponse>

    @POST(value = "/api-v5/smartAi/chatRobot")
    public suspend fun chatRobot(@Body chatRequest: ChatRequest): ApiResponse<ChatReply>

    @POST(value = "/api-v5/simpleData/push/forQuote")
    public suspend fun pushQuote(@Body sayType: SayTypeRequest): ApiResponse<PushDataResponse>

    @POST(value = "/api-v5/newsCenter/hotNews/pagePost")
    public suspend fun getHotNewsPage(@Body baseReq: AppInitRequest): ApiResponse<NewsFeedResponse>

    @POST(value = "/api-v5/smartAi/convert")
    public suspend fun convert(@Body translateRequest: TranslateRequest): ApiResponse<ReplyResult>

    @POST(value = "/api-v5/smartAi/chatRobotTips")
    public suspend fun chatRobotTips(@Body chatRequest: ChatRequest): ApiResponse<ChatReply>

    @POST(value = "/api-v5/verification/noticeToken")
    public suspend fun noticeToken(@Body noticeToken: NoticeToken): ApiResponse<ResultResponse>

    /**
     * Takes a PagedRequest with start_time and page_no and returns a PagedResult, whose nextPageNo
     * and elements describe one page of TranslationRecord entries.
     */
    @POST(value = "/api-v5/userMember/gathering/query")
    public suspend fun queryGathering(@Body deleteFlag: PagedRequest): ApiResponse<PagedResult>

    @POST(value = "/api-v5/userMember/suggestSubmit")
    public suspend fun submitSuggestion(@Body feedbackRequest: FeedbackRequest): ApiResponse<ResultResponse>

    @POST(value = "/api-v5/transaction/listPayGoods")
    fun listPayGoods(@Body powerType: PowerTypeRequest): Flow<ApiResponse<ItemListResponse>>

    @POST(value = "/api-v5/simpleData/push/forTih")
    public suspend fun pushTih(@Body eRequest: RequestBody): ApiResponse<PushDataResponse>

    @POST(value = "/api-v5/newsCenter/history/today")
    public suspend fun getTodayHistory(@Body baseReq: AppInitRequest): ApiResponse<NewsInfoResponse>

    @PUT
    fun putFile(@Url url: String, @Header(value = "Authorization") authorization: String, @Body body: RequestBody): Call<Void>

    /**
     * Sends many TranslationRecord entries in one BatchCollectRequest; queryGathering returns
     * records of the same type.
     */
    @POST(value = "/api-v5/userMember/gathering/add")
    public suspend fun addGathering(@Body body: BatchCollectRequest): ApiResponse<ResultResponse>

    @POST(value = "/api-v5/document/refreshToken")
    public suspend fun refreshToken(@Body tokenModel: UploadTokenRequest): ApiResponse<SignedUrlInfo>

    @POST(value = "/api-v5/campaign/dotBlacklist/get")
    public suspend fun getDotBlacklist(@Body baseReq: RequestBody): ApiResponse<PackageList>

    @POST(value = "/api-v5/document/submit")
    public suspend fun submitDocument(@Body tokenModel: DocumentRequest): ApiResponse<ResultResponse>

    @POST(value = "/api-v5/userMember/userData/modify")
    public suspend fun modifyUserData(@Body baseReq: RequestBody): ApiResponse<ResultResponse>

    @POST(value = "/api-v5/verification/externalLogin")
    public suspend fun externalLogin(@Body tokenHolder: ExternalLoginRequest): ApiResponse<LoginResult>

    @POST(value = "/api-v5/verification/signOut")
    public suspend fun signOut(@Body baseReq: RequestBody): ApiResponse<ResultResponse>

    @POST(value = "/api-v5/userMember/userPushTime/modify")
    fun modifyUserPushTime(@Body baseReq: RequestBody): Flow<ApiResponse<ResultResponse>>

    @POST(value = "/api-v5/simpleData/dailyQuote/get")
    public suspend fun getDailyQuote(@Body baseReq: RequestBody): ApiResponse<ListResult>

    @POST(value = "/api-v5/transaction/confirmGooglePay")
    fun confirmGooglePay(@Body payRequest: PayRequest): Flow<ApiResponse<ResultResponse>>

    @POST(value = "/api-v5/newsCenter/hotNews/getOne")
    public suspend fun getHotNewsOne(@Body baseReq: AppInitRequest): ApiResponse<NewsInfoResponse>

    /**
     * Returns a Call rather than suspending, so nothing is sent until the caller runs execute,
     * which blocks the calling thread, or enqueue. A Call can run once only, so a retry needs
     * clone().
     */
    @POST(value = "/api-v5/major/start")
    fun startMajor(@Body baseReq: PassTypeRequest): Call<ApiResponse<LoginResult>>

    @POST(value = "/api-v5/newsCenter/history/pagePost")
    public suspend fun getHistoryPage(@Body baseReq: AppInitRequest): ApiResponse<NewsFeedResponse>

    @POST(value = "/api-v5/newsCenter/history/more")
    public suspend fun getHistoryMore(@Body newsRef: NewsRef): ApiResponse<NewsInfoResponse>
}
