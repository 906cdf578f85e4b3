/*
 * Passes each image-menu click index, together with the widget and the constant 2, to
 * IndexedAction and invokes the result on the widget.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view

import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.compose.bottomsheet.IndexedAction

class DefaultMenuItemsListener(private val widget: CalendarWidget) : ContentBaseWidget.OnImageMenuClickedListener {
    override fun onImageMenuClicked(menuItem: Int) {
        IndexedAction(widget, menuItem, 2)(widget)
    }
}
