package velrato.android.common.domain.model.payment

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.iabpayment.requestbody.IABPaymentJsonRequestBody

import javax.inject.Inject

/**
 * Mapper for mapping IABPayment model object to data transfer objects.
 */
class IABPaymentMapper @Inject constructor(): Mapper(),
        Mapper.JsonRequestBodyMapper<IABPaymentJsonRequestBody, IABPayment>
