package velrato.android.common.presentation.screen.pro.pricing.presenter

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import velrato.android.activity_core.domain.sync.activity.logException
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.task.payment.TaskCallbackDispatcher
import velrato.android.common.presentation.screen.pro.pricing.model.ProIabInteractor
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity
import velrato.android.virtuagym.pro.huxsport.R
import kotlin.math.roundToInt

class ProPricingPresenter {

    lateinit var userDetails: UserDetails

    lateinit var view: ProPricingActivity

    private var membershipInventory: ProIabInteractor.ProIabMembershipInventory? = null
    private var productDetails: ProductDetails? = null

    var canUpdateSubscription: Boolean = false

    private var billingClient: BillingClient? = null

    lateinit var proIabInteractor: ProIabInteractor

    suspend fun loadPrices(dispatcher: TaskCallbackDispatcher) {
        billingClient = proIabInteractor.getBillingClient(dispatcher)

        billingClient?.let {
            membershipInventory = if (userDetails.isFoodTrackerApp()) {
                proIabInteractor.getFoodAppInventory(it)
            } else {
                proIabInteractor.getFitnessAppInventory(it)
            }

            membershipInventory?.let {
                view.hideLoader()
                // Set once any inventory loads, even when it holds no products.
                canUpdateSubscription = true
                productDetails = it.yearlyProduct()

                if (it.productDetails.isNotEmpty()) {
                    val monthlyProductDetails = it.monthlyProduct()
                    val quarterlyProductDetails = it.quarterlyProduct()
                    val yearlyProductDetails = it.yearlyProduct()


                    // Only the first offer's first pricing phase is shown; a missing product
                    // throws even when the list is not empty.
                    view.binding.monthlyPrice.text = monthlyProductDetails!!.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                            ?: ""
                    view.binding.quarterlyPrice.text = quarterlyProductDetails!!.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                            ?: ""
                    view.binding.yearlyPrice.text = yearlyProductDetails!!.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                            ?: ""

                    // The cost lines throw if the first offer has no pricing phase, while the
                    // price labels above fall back to empty text.
                    val monthlyCost = monthlyProductDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros!!
                    val quarterlyCost = quarterlyProductDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros!!
                    val yearlyCost = yearlyProductDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros!!

                    // Prices are in micros; spread each period over its number of weeks
                    val costPerWeekForMonthly = (monthlyCost * 3) / 13.0 / 1000000.0
                    val costPerWeekForQuarterly = quarterlyCost / 13.0 / 1000000.0
                    // Converted before dividing by 52 so the Long division does not drop the
                    // remainder.
                    val costPerWeekForYearly = yearlyCost.toDouble() / 52 / 1000000.0

                    // String.format uses the device's default locale, so the decimal separator
                    // follows it.
                    view.binding.monthlyPricePerWeek.text = view.resources.getString(R.string.per_week, String.format("%.2f", costPerWeekForMonthly))
                    view.binding.quarterlyPricePerWeek.text = view.resources.getString(R.string.per_week, String.format("%.2f", costPerWeekForQuarterly))
                    view.binding.yearlyPricePerWeek.text = view.resources.getString(R.string.per_week, String.format("%.2f", costPerWeekForYearly))

                    val totalMonthly = monthlyCost.toDouble() * 12
                    val totalQuarterly = quarterlyCost.toDouble() * 4
                    val totalYearly = yearlyCost.toDouble()

                    // Savings compare a year of each plan with twelve monthly payments: monthly 10
                    // and quarterly 25 give 120 against 100, about 17%.
                    val quarterlyDiscount = 100 * (1 - (totalQuarterly / totalMonthly))
                    val yearlyDiscount = 100 * (1 - (totalYearly / totalMonthly))

                    view.binding.yearlySaving.text = view.resources.getString(R.string.become_pro_saving, yearlyDiscount.roundToInt())
                    view.binding.quarterlySaving.text = view.resources.getString(R.string.become_pro_saving, quarterlyDiscount.roundToInt())
                }
            } ?: run {
                view.hideLoader()
                view.dialogFactory.getMessageDialogFromResource(R.string.error_retrieving_prices).show()
            }
        }

        // With no billing client, no dialog is shown and the loader is not hidden; the failure is
        // only logged.
        if (billingClient == null) {
            logException("billingClient could not be retrieved")
        }
    }
}
