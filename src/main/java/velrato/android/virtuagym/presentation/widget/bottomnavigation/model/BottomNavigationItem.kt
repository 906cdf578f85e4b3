/*
 * A tab entry that pairs a label and icon with the screen fragment behind it and a title. The
 * nested interface lists the select, unselect, reselect and title callbacks that such a screen
 * implements.
 */
package velrato.android.virtuagym.presentation.widget.bottomnavigation.model

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem

class BottomNavigationItem : AHBottomNavigationItem {

    val fragment: Fragment?
    val title: String
    val contentFragment: Fragment

    constructor(view: BottomNavItemView?, label: String?, icon: Drawable?, title: String) : super(label, icon) {
        this.fragment = view as Fragment?
        this.title = title
        // view must be a non-null Fragment, or this cast throws.
        this.contentFragment = view as Fragment
    }

    interface BottomNavItemView {
        fun onSelected()
        fun onUnselected()
        fun onReselected()
        fun setTitle(title: String)
    }
}
