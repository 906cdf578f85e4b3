package velrato.android.common.presentation.screen.pro.pricing.view

import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule

/** The pro pricing screen, as the pro features screen opens it, on a device whose store doesn't answer. */
@RunWith(RobolectricTestRunner::class)
class ProPricingActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    @Test
    fun withoutTheStoreNoPlanIsOfferedAndAnUnknownMemberCantBuy() {
        val opener = Robolectric.buildActivity(android.app.Activity::class.java).get()
        val pricing = Robolectric.buildActivity(ProPricingActivity::class.java, Intent(opener, ProPricingActivity::class.java)).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertFalse(pricing.isFinishing)
        assertNull(pricing.presenter.billingClient)
        assertEquals(View.VISIBLE, pricing.binding.loader.visibility)
        assertEquals(View.GONE, pricing.binding.pricingOptions.visibility)

        // A member the web API doesn't know can't go on to buy.
        pricing.binding.actionButton.performClick()
        val message = pricing.getString(R.string.dialog_message_unable_to_continue_buying_flow)
        var shown: String? = null
        for (i in 0 until 100) {
            looper.idle()
            shown = (ShadowDialog.getLatestDialog() as? MessageDialog)?.message
            if (shown != null) break
            Thread.sleep(100)
        }
        assertEquals(message, shown)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
