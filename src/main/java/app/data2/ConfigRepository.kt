package app.data2

import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's client for its own backend: one ApiService on Retrofit, OkHttp and Gson, with
 * FlowCallAdapterFactory for the Flow methods. Built on first use. Every call names the session
 * by the stored pass token (header pass-token). The backend's address is the one setting baseUrl
 * (system property translate.baseUrl); the start and the tests point it at the stand-in server in
 * stubs/server.
 */
object ConfigRepository {
    const val BASE_URL_PROPERTY = "translate.baseUrl"
    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8765/"
    const val TOKEN_HEADER = "pass-token"

    /**
     * Set while UserSession.refreshUser runs.
     */
    var isSyncing = false

    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    private val jsonType = "application/json; charset=utf-8".toMediaType()

    @get:JvmName("apiInstance")
    val api: ApiService by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header(TOKEN_HEADER, UserSession.getToken()).build())
            }
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .writeTimeout(25, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun api(): ApiService = api

    fun getApi(): ApiService = api

    fun apiService(): ApiService = api

    fun getApiService(): ApiService = api

    fun service(): ApiService = api

    fun getService(): ApiService = api

    /**
     * The body of the calls that send nothing of their own (baseReq): an empty JSON object, as the
     * user is named by the session header.
     */
    fun buildRequestBody(): RequestBody = "{}".toRequestBody(jsonType)

    fun createRequestBody(): RequestBody = buildRequestBody()

    fun buildRequest(): RequestBody = buildRequestBody()

    fun userPowerRequest(): RequestBody = buildRequestBody()
}
