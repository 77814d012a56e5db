/*
 * Declares the backend's Retrofit endpoints and their Gson-mapped replies, and builds a service
 * from the api_base_url string. Each getApiService call builds a new Retrofit; callers invoke the
 * suspend methods from coroutines, where a non-2xx reply throws instead of returning a
 * BaseResponse.
 */
package common.network.core

import com.app.base.ApplicationContext
import com.lq.mappilot.hanghang.R
import com.vnnbbb.bngjds.FeedbackRequest
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

class BaseResponse<T>(val code: Int, val message: String?, val data: T?)

class AgreementItem(val protocolType: Int, val protocolUrl: String?)

class TokenData(val token: String?)

interface ApiService {
    @GET("agreement/list")
    suspend fun getAgreementList(): BaseResponse<List<AgreementItem?>>

    @POST("token")
    suspend fun getToken(@Body params: Map<String, @JvmSuppressWildcards Any>, @Header("deviceId") deviceId: String): BaseResponse<TokenData>

    @POST("feedback")
    suspend fun submitFeedback(@Body request: FeedbackRequest): BaseResponse<Any>
}

/**
 * The app's backend; every caller asks for type 1, the one backend, whose address is the
 * api_base_url setting.
 */
class ApiClient(val type: Int) {
    fun getApiService(): ApiService = Retrofit.Builder()
        .baseUrl(ApplicationContext.getContext().getString(R.string.api_base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
