/*
 * A click callback whose action depends on the index given at construction: 0 finishes the map
 * activity, and any other value opens the battery optimization article URL in a custom tab.
 */
package app.gpsmap.handlers

import android.view.View
import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsMapActivity
import velrato.android.virtuagym.pro.huxsport.R

class GpsMapClickHandler(private val activity: GpsMapActivity, private val index: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        when (index) {
            0 -> {
                this.activity.finish()
            }
            else -> {
                val url = this.activity.getResources().getString(R.string.battery_optimize_article_url)
                this.activity.externalActionHandler.openCustomTab(url)
            }
        }
    }

}
