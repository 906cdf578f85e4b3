package velrato.android.common.domain.model.payment

/**
 * Model object representing a payment done with IAB (In app billing).
 *
 * A IAB payment consists of signature and purchase data.
 * @see [Official Documentation - In-app Billing: Decrypting server response data]
 * (https://developer.android.com/training/in-app-billing/verify-purchase.html.en)
 */
class IABPayment(val purchaseData: String, val signature: String)
