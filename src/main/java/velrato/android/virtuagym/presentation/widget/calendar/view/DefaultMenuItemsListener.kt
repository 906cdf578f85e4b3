package velrato.android.virtuagym.presentation.widget.calendar.view

import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget

/**
 * Handles taps on the default image menu for the given calendar widget.
 */
class DefaultMenuItemsListener(private val widget: CalendarWidget) : ContentBaseWidget.OnImageMenuClickedListener
