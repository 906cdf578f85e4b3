/*
 * Connects to Google Play Billing and loads subscription product details by turning the library's
 * callback APIs into suspend functions. getBillingClient builds a client from the injected
 * builder, starts its connection and suspends until setup reports back. It returns the client on
 * success and null on failure or disconnection. querySubscriptions takes that connected client and
 * a list of subscriptions, asks for their details as subscription products, and returns them, or
 * null on an error code. Callers need a non-null result from getBillingClient before calling
 * querySubscriptions.
 */
package velrato.android.common.data.iab

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import velrato.android.common.domain.model.payment.IABSubscription
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class IabInteractor @Inject constructor() {
    /**
     * Must be injected before getBillingClient runs, because reading a lateinit property earlier
     * throws. Each getBillingClient call sets the listener on this one builder and builds a client
     * from it.
     */
    @Inject
    lateinit var billingClientBuilder: BillingClient.Builder

    suspend fun getBillingClient(purchaseUpdatedListener: PurchasesUpdatedListener): BillingClient? =
        suspendCoroutine { continuation ->
            val client = billingClientBuilder
                .setListener(purchaseUpdatedListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
            val listener = object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    Logger.log("IabInteractor Billing Setup Disconnected")
                    // May be called multiple times
                    try {
                        // Resuming the same continuation a second time throws
                        // IllegalStateException. The catch therefore turns every callback after
                        // the first into a no-op, so a disconnect after a successful setup only
                        // reaches the log, not the caller.
                        continuation.resume(null)
                    } catch (_: IllegalStateException) {
                    }
                }

                override fun onBillingSetupFinished(
                    billingResult: BillingResult
                ) {
                    val responseCode = billingResult.responseCode
                    // May be called multiple times
                    try {
                        // Only OK yields a client. Any other code, such as a billing-unavailable
                        // response, is recorded with its number and resumes with null.
                        if (responseCode == BillingResponseCode.OK) {
                            continuation.resume(client)
                        } else {
                            Logger.recordException(Throwable("IabInteractor Billing Setup Failed : ${billingResult.responseCode}"))
                            continuation.resume(null)
                        }
                    } catch (_: IllegalStateException) {
                    }
                }
            }
            // Returns at once, and the coroutine stays suspended until one of the listener methods
            // above fires.
            client.startConnection(listener)
        }

    companion object {
        suspend fun querySubscriptions(
            billingClient: BillingClient,
            iabSubscriptions: ArrayList<IABSubscription>
        ): List<ProductDetails>? = suspendCoroutine { continuation ->

            val products: MutableList<QueryProductDetailsParams.Product> = ArrayList(iabSubscriptions.size)
            // One product entry is built per subscription, keyed by its sku and typed SUBS. For
            // example, three subscriptions give three entries in a single query.
            iabSubscriptions.forEach {
                products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.sku)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            }
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()

            val listener = ProductDetailsResponseListener { billingResult, productDetailsList ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // Copies the returned details into a new list for the caller.
                    continuation.resume(productDetailsList.toList())
                } else {
                    // A non-OK response is recorded with the library's debug message and yields
                    // null instead of a partial list.
                    Logger.recordException(Exception("Billing Setup Failed: ${billingResult.debugMessage}"))
                    continuation.resume(null)
                }
            }

            billingClient.queryProductDetailsAsync(queryProductDetailsParams, listener)
        }
    }
}
