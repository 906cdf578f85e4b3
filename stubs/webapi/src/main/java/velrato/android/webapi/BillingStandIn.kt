/*
 * Stand-in for the device's Play Store billing service, which Robolectric's device doesn't have: the
 * service that Play Billing's BillingClient binds (action "com.android.vending.billing.InAppBillingService.BIND"
 * in the package "com.android.vending") and calls through the binder interface
 * "com.android.vending.billing.IInAppBillingService". The served billing library talks to it as to the
 * store, for the calls the app makes: setup, queryProductDetailsAsync, queryPurchasesAsync,
 * queryPurchaseHistoryAsync, acknowledgePurchase and launchBillingFlow. It answers unpaid: the member
 * owns no purchase and has none in the history, a purchase flow ends as cancelled by the user (the
 * stand-in has no purchase screen), and acknowledging answers that the item isn't owned. The store
 * offers only the subscriptions that a test adds ([offerSubscription]) and keeps, for a test's checks,
 * which products the app asked to buy ([purchaseFlows]). Other calls answer with an "unsupported"
 * error. AppSetting.prepareDevice installs it.
 */
package velrato.android.webapi

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

class BillingStandIn : Binder() {
    /** The subscriptions the store offers: product id to the product's details, as the store sends them. */
    private val catalog = linkedMapOf<String, JSONObject>()
    private val flows = mutableListOf<String>()

    companion object {
        private const val ACTION = "com.android.vending.billing.InAppBillingService.BIND"
        private const val STORE_PACKAGE = "com.android.vending"
        private const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"

        // Transactions of the service's binder interface that the library sends for the app's calls.
        private const val IS_BILLING_SUPPORTED = 1
        private const val GET_BUY_INTENT_EXTRA_PARAMS = 8
        private const val GET_PURCHASE_HISTORY = 9
        private const val GET_PURCHASES_EXTRA_PARAMS = 11
        private const val GET_SKU_DETAILS_EXTRA_PARAMS = 901
        private const val ACKNOWLEDGE_PURCHASE = 902

        // BillingClient.BillingResponseCode
        private const val OK = 0
        private const val USER_CANCELED = 1
        private const val ITEM_NOT_OWNED = 8

        /** The stand-in that [install] published last (the device's store). */
        @JvmStatic
        var device: BillingStandIn? = null
            private set

        /** Publishes a fresh stand-in as the Play Store's billing service of the device of [context]. */
        @JvmStatic
        fun install(context: Context): BillingStandIn = BillingStandIn().also { standIn ->
            device = standIn
            val component = ComponentName(STORE_PACKAGE, "$STORE_PACKAGE.billing.InAppBillingService")
            val packages = shadowOf(context.packageManager)
            packages.addServiceIfNotPresent(component)
            packages.addIntentFilterForService(component, IntentFilter(ACTION))
            val bind = Intent(ACTION).setPackage(STORE_PACKAGE).setComponent(component)
            shadowOf(context.applicationContext as Application).setComponentNameAndServiceForBindServiceForIntent(bind, component, standIn)
        }
    }

    /** Offers the subscription [productId] at [formattedPrice] ([priceAmountMicros] in [currency]) a [billingPeriod] (ISO 8601). */
    @Synchronized
    fun offerSubscription(productId: String, formattedPrice: String, priceAmountMicros: Long, currency: String = "EUR", billingPeriod: String = "P1M") {
        val phase = JSONObject().put("formattedPrice", formattedPrice).put("priceAmountMicros", priceAmountMicros)
            .put("priceCurrencyCode", currency).put("billingPeriod", billingPeriod).put("recurrenceMode", 1)
        val offer = JSONObject().put("basePlanId", "base").put("offerIdToken", "offer-$productId")
            .put("offerTags", JSONArray()).put("pricingPhases", JSONArray().put(phase))
        catalog[productId] = JSONObject().put("productId", productId).put("type", "subs").put("title", productId)
            .put("name", productId).put("description", "").put("subscriptionOfferDetails", JSONArray().put(offer))
    }

    @Synchronized
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code == INTERFACE_TRANSACTION) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        val answer: Any = when (code) {
            // (apiVersion, packageName, type): every API version and product type is supported.
            IS_BILLING_SUPPORTED -> OK
            // (apiVersion, packageName, type, skusBundle, extraParams): the offered ones of the asked products.
            GET_SKU_DETAILS_EXTRA_PARAMS -> {
                data.readInt(); data.readString(); data.readString()
                val asked = readBundle(data)?.getStringArrayList("ITEM_ID_LIST").orEmpty()
                result(OK).apply { putStringArrayList("DETAILS_LIST", ArrayList(asked.mapNotNull { catalog[it]?.toString() })) }
            }
            // (apiVersion, packageName, type, continuationToken, extraParams): nothing owned, nothing bought before.
            GET_PURCHASES_EXTRA_PARAMS, GET_PURCHASE_HISTORY -> result(OK).apply {
                putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList())
                putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList())
                putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList())
            }
            // (apiVersion, packageName, purchaseToken, extraParams): no purchase exists to acknowledge.
            ACKNOWLEDGE_PURCHASE -> result(ITEM_NOT_OWNED, "the billing stand-in holds no purchase")
            // (apiVersion, packageName, sku, type, developerPayload, extraParams): no purchase screen, no purchase.
            GET_BUY_INTENT_EXTRA_PARAMS -> {
                data.readInt(); data.readString()
                flows.add(data.readString().orEmpty())
                result(USER_CANCELED, "the billing stand-in has no purchase screen")
            }
            else -> {
                reply?.writeException(UnsupportedOperationException("the billing stand-in doesn't do transaction $code"))
                return true
            }
        }
        reply?.writeNoException()
        when (answer) {
            is Int -> reply?.writeInt(answer)
            is Bundle -> reply?.apply { writeInt(1); answer.writeToParcel(this, 0) }
        }
        return true
    }

    /** The products whose purchase flow the app started, in order (for a test's checks). */
    @Synchronized
    fun purchaseFlows(): List<String> = flows.toList()

    private fun readBundle(data: Parcel): Bundle? =
        if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data) else null

    private fun result(code: Int, message: String = "") = Bundle().apply {
        putInt("RESPONSE_CODE", code)
        putString("DEBUG_MESSAGE", message)
    }
}
