/*
 * A Toolbar that styles itself from injected brand colors. During construction it injects its
 * dependencies, clears the title and sets a white background. Each time a menu is inflated, every
 * item in the resulting menu gets the accent color: items with an icon have the icon tinted, and
 * items that only have a title get their text recolored. The background is set to white again on
 * every draw, so a background set from outside does not stay.
 */
package velrato.android.common.presentation.widget.toolbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class BrandAwareToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var accentColor: AccentColor

    init {
        // In the layout editor preview nothing here runs, so the injected fields stay unset and
        // the title and background keep their defaults.
        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectToolbar(this)

            // Remove the title
            title = ""
            // Set a white background
            setBackgroundColor(Color.WHITE)
        }
    }

    override fun inflateMenu(@MenuRes resId: Int) {
        super.inflateMenu(resId)

        // After super.inflateMenu, getMenu() holds the new items and also any items added before,
        // so every item is recolored, not only the new ones.
        val menu = menu
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            val iconDrawable = menuItem.icon
            if (iconDrawable != null) {
                // mutate() gives this item its own drawable state, so the tint does not reach
                // other users of the same drawable resource. SRC_IN paints each visible pixel in
                // the accent color and keeps its alpha.
                iconDrawable.mutate().colorFilter =
                        PorterDuffColorFilter(accentColor.resolveColor(), PorterDuff.Mode.SRC_IN)
                menuItem.icon = iconDrawable
            }

            // Only items with no icon and a non-blank title are recolored here; an item with an
            // icon was already tinted above.
            if (iconDrawable == null && !menuItem.title.isNullOrBlank()) {
                // If no view with this id is found, findViewById returns null, which is not a
                // TextView, so the span branch below handles it.
                val menuItemView = findViewById<View>(menuItem.itemId)
                if (menuItemView is TextView) {
                    menuItemView.setTextColor(accentColor.resolveColor())
                } else {
                    // Not a TextView: color the menu item's title with a span instead.
                    val menuText = SpannableString(menuItem.title)
                    val textSpan = ForegroundColorSpan(accentColor.resolveColor())
                    // The span runs from 0 to the title's length, so the whole title takes the
                    // accent color.
                    menuText.setSpan(textSpan, 0, menuText.length, 0)
                    menuItem.title = menuText
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Reapply the white background on every draw
        setBackgroundColor(Color.WHITE)
    }
}
