package velrato.android.common.presentation.widget.tab

import android.graphics.Color
import com.google.android.material.tabs.TabLayout
import velrato.android.common.domain.branding.AccentColor

/**
 * The selected tab's text and the indicator in the brand's accent colour; the other tabs keep
 * their text colour.
 */
fun TabLayout.tabTextWithAccent(accentColor: AccentColor) {
    val accent = accentColor.resolveColor()
    setTabTextColors(tabTextColors?.defaultColor ?: Color.GRAY, accent)
    setSelectedTabIndicatorColor(accent)
}
