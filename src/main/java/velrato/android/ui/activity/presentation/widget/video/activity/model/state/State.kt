/*
 * Defines the contract every video widget state implements: draw itself onto the view for an
 * activity, with a shared logging helper.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.model.state

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView

interface State {
    fun render(view: ActivityVideoView, activityInfo: ActivityInfo)

    /**
     * Logs the state name twice, once tagged with the implementing class name and once as one
     * combined message.
     */
    fun logStateChange(stateName: String) {
        Logger.logWithTag(stateName, this.javaClass.simpleName)
        Logger.log("${this.javaClass.simpleName} : $stateName")
    }
}
