package velrato.android.common.domain.model.payment

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.iabpayment.requestbody.IABPaymentJsonRequestBody

import javax.inject.Inject

/**
 * Mapper for mapping IABPayment model object to data transfer objects.
 */
class IABPaymentMapper @Inject constructor(): Mapper(),
        Mapper.JsonRequestBodyMapper<IABPaymentJsonRequestBody, IABPayment> {

    /** The purchase data the store returned, as the body of the payment PUT. */
    fun mapToJsonRequestBody(payment: IABPayment): IABPaymentJsonRequestBody =
        IABPaymentJsonRequestBody(payment.purchaseData)
}
