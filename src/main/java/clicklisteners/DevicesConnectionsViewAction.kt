/*
 * Click handler that opens the connection overview from the devices-connections widget, picking a
 * filter from the integer type fixed at construction. Each click reads the navigator from the
 * widget's presenter, starts the overview, then applies a slide animation.
 */
package clicklisteners

import android.view.View
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.features.connections.presentation.screen.connectionoverview.base.model.ConnectionListFilterItem
import velrato.android.features.connections.presentation.screen.connectionoverview.base.view.ConnectionOverviewActivity
import velrato.android.features.connections.presentation.screen.devicesconnections.DevicesConnectionsWidget

class DevicesConnectionsViewAction(widget: DevicesConnectionsWidget, private val type: Int) : (View) ->
Unit {
  private val widget = widget
  override fun invoke(view: View) {
    // Types 0 and 1 both open the overview unfiltered; any other value, such as 2 or -1, narrows
    // it to external connections.
    when (type) {
      0 -> openConnectionOverview(null)
      1 -> openConnectionOverview(null)
      else -> openConnectionOverview(ConnectionListFilterItem.ConnectionFilter.EXTERNAL_CONNECTIONS)
    }
  }

  // Opens the connection overview, optionally pre-filtered, with a push-in transition.
  private fun openConnectionOverview(filter: ConnectionListFilterItem.ConnectionFilter?) {
    val navigator = widget.presenter.navigator
    val intent = ConnectionOverviewActivity.createIntent(navigator.activity, filter)
    val transition: ActivityTransition? = ActivityTransition.PUSH_IN_FROM_RIGHT
    navigator.activity.startActivity(intent)
    if (transition != null) {
      // This call must follow startActivity so the enter and exit animations replace the default
      // ones for that launch.
      navigator.activity.overridePendingTransition(transition.enterAnim, transition.exitAnim)
    }
  }
}
