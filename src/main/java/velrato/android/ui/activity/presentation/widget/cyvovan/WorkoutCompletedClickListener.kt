/*
 * Opens the shop at the heart rate monitor URL from resources when actionId is 0, and hides the
 * promotion for any other actionId.
 */
package velrato.android.ui.activity.presentation.widget.cyvovan

import android.view.View
import velrato.android.virtuagym.pro.huxsport.R

class WorkoutCompletedClickListener(val view: WorkoutCompletedView, val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val url = view.resources.getString(R.string.neo_health_heart_rate_monitors_url)
                view.navigator.openShop(url)
            }
            else -> view.hidePromotion()
        }
    }
}
