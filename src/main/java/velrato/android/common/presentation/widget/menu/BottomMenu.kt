/*
 * Builds one entry for each visible item of the assigned Menu, using the item's icon and title,
 * and sends clicks on enabled items to listener. Each populateItems call clears the container and
 * rebuilds it, so it can be run again after the menu changes.
 */
package velrato.android.common.presentation.widget.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.features.common.databinding.WidgetBottomMenuBinding
import velrato.android.features.common.databinding.WidgetBottomMenuItemBinding

class BottomMenu(
        context: Context,
        attrs: AttributeSet
) : LinearLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Called when an enabled item of the [menu] is clicked.
     * To use, set [menu] AND [listener], then call [populateItems].
     */
    interface OnMenuItemClickedListener {
        fun onMenuItemClicked(menuItem: MenuItem)
    }

    /**
     * The layout is inflated and attached on first access, from either populateItems or setTitle.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetBottomMenuBinding.inflate(LayoutInflater.from(context), this, true)
    }

    lateinit var listener: OnMenuItemClickedListener
    lateinit var menu: Menu

    fun populateItems() {
        (0 until menu.size()).map { menu.getItem(it) }.also {
            binding.menuItemContainer.removeAllViews()
            // Hidden items are left out of the weight. For example, 5 items with 2 hidden give a
            // weightSum of 3.
            binding.menuItemContainer.weightSum = it.count { it.isVisible }.toFloat()

            it.filter { it.isVisible }.map { menuItem ->
                val menuItemBinding = WidgetBottomMenuItemBinding.inflate(LayoutInflater.from(context), this, false)
                if (menuItem.isEnabled) {
                    menuItemBinding.itemClickable.setOnClickListener {
                        // listener is read at click time, so replacing it later takes effect
                        // without rebuilding.
                        listener.onMenuItemClicked(menuItem)
                    }
                } else {
                    // Returning true consumes every touch, so the dimmed item never reacts.
                    menuItemBinding.itemClickable.setOnTouchListener { _, _ -> true }
                    menuItemBinding.root.alpha = 0.5f
                }
                with(menuItemBinding) {
                    icon.setImageDrawable(menuItem.icon)
                    label.text = menuItem.title

                    // Add bottom padding for the height of the navigation bar.
                    menuItemBinding.root.setPadding(0, 0, 0, getNavigationBarHeight(context))
                    binding.menuItemContainer.addView(menuItemBinding.root)
                }
            }
        }
    }

    fun setTitle(title: String) {
        binding.menuTitle.text = title
    }
}
