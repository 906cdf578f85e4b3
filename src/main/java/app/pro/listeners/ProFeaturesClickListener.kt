/*
 * Handles clicks on the pro features screen. Type 0 closes the screen, and any other type opens
 * the pricing screen for a result.
 */
package app.pro.listeners

import android.content.Intent
import android.view.View
import velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity

class ProFeaturesClickListener(@JvmField val activity: ProFeaturesActivity, @JvmField val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                ProFeaturesActivity.run {
                    // The presenter's view is the features activity itself, so this closes it.
                    activity.presenter.view.finish()
                }
            }
            else -> {
                ProFeaturesActivity.run {
                    val screen = activity.presenter.view
                    // Request code 25 lets the features activity pick out the pricing screen's
                    // result when it returns.
                    screen.startActivityForResult(Intent(screen, ProPricingActivity::class.java), 25)
                }
            }
        }
    }
}
