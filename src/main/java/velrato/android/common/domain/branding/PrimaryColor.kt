/*
 * Resolves the primary color: getPrimaryColor prefers a club color stored in preferences and falls
 * back to the bg_action_bar color resource.
 */
package velrato.android.common.domain.branding

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.pro.huxsport.R

class PrimaryColor(@JvmField val colorProvider: () -> Int) : Color() {
    fun resolveColor(): Int = colorProvider()

    companion object {
        fun getPrimaryColor(context: Context): Int {
            // Starts as a resource id and is overwritten with the resolved ARGB value.
            var colorString = R.color.bg_action_bar
            val packageName = context.packageName
            var primaryColor = -1
            if (!packageName.contains("velrato.virtuagym.foodtracker")) {
                primaryColor = VelratoAppBase.prefs.preferences.getInt("primary_club.gradient_start", -1)
            }
            // -1 marks either no stored value or a package for which the preference is not read.
            if (primaryColor == -1) {
                colorString = ResourcesCompat.getColor(context.resources, colorString, null)
            } else {
                // Drop the alpha channel before formatting as an RGB hex string
                val color = primaryColor and 0xFFFFFF
                // The six-digit form gives an opaque color, e.g. stored 0x80FF0000 becomes
                // "#FF0000" and then 0xFFFF0000.
                colorString = android.graphics.Color.parseColor(String.format("#%06X", Integer.valueOf(color)))
            }

            return colorString
        }
    }
}
