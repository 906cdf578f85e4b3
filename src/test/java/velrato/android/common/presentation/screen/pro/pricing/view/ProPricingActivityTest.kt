package velrato.android.common.presentation.screen.pro.pricing.view

import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import velrato.android.common.domain.model.payment.IABSubscription
import velrato.android.webapi.BillingStandIn
import velrato.android.webapi.WebApiStandInRule
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The pro pricing screen, as the pro features screen opens it, with the store's plans; the store answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class ProPricingActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun theStoresPlansShowAndBuyingEndsUnpaid() {
        val store = BillingStandIn.device!!
        // Each price is given as display text and in micros, millionths of the currency unit, so
        // 9_990_000 stands for 9.99.
        store.offerSubscription(IABSubscription.MONTHLY_FITNESS_PRO_MEMBERSHIP_SKU.sku, "€ 9,99", 9_990_000)
        store.offerSubscription(IABSubscription.QUARTERLY_FITNESS_PRO_MEMBERSHIP_SKU.sku, "€ 24,99", 24_990_000, billingPeriod = "P3M")
        store.offerSubscription(IABSubscription.YEARLY_FITNESS_PRO_MEMBERSHIP_SKU.sku, "€ 59,99", 59_990_000, billingPeriod = "P1Y")
        val opener = Robolectric.buildActivity(android.app.Activity::class.java).get()
        val pricing = Robolectric.buildActivity(ProPricingActivity::class.java, Intent(opener, ProPricingActivity::class.java)).setup().get().also(::drawFrame)
        // The billing library calls the store on its own threads and answers on the main thread.
        waitFor { pricing.binding.loader.visibility == View.GONE }
        assertEquals("€ 59,99", pricing.binding.yearlyPrice.text.toString())
        assertEquals("Save 50%", pricing.binding.yearlySaving.text.toString())

        // The yearly plan is preselected; the store's purchase flow ends without a purchase.
        pricing.binding.actionButton.performClick()
        waitFor { store.purchaseFlows().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(IABSubscription.YEARLY_FITNESS_PRO_MEMBERSHIP_SKU.sku), store.purchaseFlows())
        assertFalse(pricing.presenter.userDetails.isPro)
        assertFalse(pricing.isFinishing)
    }

    /**
     * Polls the condition for up to ten seconds, advancing the main looper's clock by 100 ms and
     * sleeping 50 ms each round so billing threads can post their answers. It returns silently on
     * timeout and leaves the next assertion to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }
}
