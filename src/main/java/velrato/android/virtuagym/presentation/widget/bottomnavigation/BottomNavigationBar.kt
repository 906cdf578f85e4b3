/*
 * Bottom navigation bar built on AHBottomNavigation. It sets its tab title font from a font
 * resource when it is created and lets callers swap every tab in one call.
 */
package velrato.android.virtuagym.presentation.widget.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.BottomNavigationItem
import velrato.android.virtuagym.pro.huxsport.R

class BottomNavigationBar : AHBottomNavigation {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setTitleTypeface(ResourcesCompat.getFont(getContext(), R.font.sofia_pro_regular))
    }

    /**
     * Replaces the shown tabs with the given items.
     */
    fun initView(items: List<BottomNavigationItem>) {
        // Clearing first stops repeated calls from adding the same tabs twice.
        removeAllItems()
        addItems(items)
    }
}
