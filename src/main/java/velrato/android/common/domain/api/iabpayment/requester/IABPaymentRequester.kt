/*
 * Sends an in-app payment to the server: the injected mapper turns the payment into a JSON body,
 * which is wrapped in a PUT request and run by the base requester's executeApiRequest.
 */
package velrato.android.common.domain.api.iabpayment.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.iabpayment.request.IABPaymentApiRequestPut
import velrato.android.common.domain.model.payment.IABPayment
import velrato.android.common.domain.model.payment.IABPaymentMapper
import javax.inject.Inject
import rx.Single

class IABPaymentRequester @Inject constructor() : ApiRequester() {
    /**
     * The field is injected after construction, so calling put before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mapper: IABPaymentMapper

    fun put(payment: IABPayment): Single<ApiResponse> {
        return executeApiRequest(IABPaymentApiRequestPut(mapper.mapToJsonRequestBody(payment)))
    }
}
