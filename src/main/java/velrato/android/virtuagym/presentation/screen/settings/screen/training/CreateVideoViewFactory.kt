/*
 * AndroidView factory that ignores the Context and returns the view it was built with, so no new
 * view is created.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

import android.content.Context
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView

internal class CreateVideoViewFactory(private val view: HackedVideoView) : Function1<Context, HackedVideoView> {
    override fun invoke(context: Context): HackedVideoView = view
}
