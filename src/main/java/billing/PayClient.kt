package billing

import app.data2.ApiResponse
import app.data2.ConfigRepository
import app.data2.PayRequest
import app.data2.ResultResponse
import kotlinx.coroutines.flow.Flow

/** The backend's answer to a purchase sent for confirmation (code 0: confirmed). */
typealias PayResult = ApiResponse<ResultResponse>

/** Sends a Play purchase to the backend for confirmation (transaction/confirmGooglePay). */
object PayClient {
    @JvmStatic
    fun getInstance(): PayClient = this

    fun pay(request: PayRequest): Flow<PayResult> = ConfigRepository.api().confirmGooglePay(request)
}
