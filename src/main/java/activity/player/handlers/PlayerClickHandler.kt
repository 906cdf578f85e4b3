/*
 * Handles clicks on the player page by the type given at construction. Type 0 passes the click to
 * the host activity's presenter. Any other type starts playback of the activity the page's
 * presenter currently holds.
 */
package activity.player.handlers

import android.view.View
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment

class PlayerClickHandler(@JvmField val fragment: ActivityPlayerPageFragment, @JvmField val type: Int) : Function1<View, Unit> {

    override operator fun invoke(view: View) {
        when (type) {
            0 -> {
                ActivityPlayerPageFragment.run {
                    // The host is assumed to be an ActivityPlayerActivity; the cast throws for any
                    // other host.
                    val activityPlayerActivity = fragment.getActivity()
                    (activityPlayerActivity as ActivityPlayerActivity).presenter.onPlayerViewClicked()
                }
            }
            else -> {
                ActivityPlayerPageFragment.run {
                    val presenter = fragment.presenter
                    val data = presenter.activityEditableData
                    // Until the presenter has editable data loaded, the click does nothing.
                    if (data != null) {
                        // The playback call throws if the loaded activity has no local id, because
                        // of the !! on it.
                        val hostActivity = presenter.view.getActivity()
                        (hostActivity as ActivityPlayerActivity).presenter.playerPresenter.startPlaybackFor(data.activityInfo.activityLocalId!!)
                    }
                }
            }
        }
    }
}
