/*
 * Handles clicks on ActivityPlayerActivity views, choosing the action by kind and ignoring the
 * clicked View: skip the current item, show the heart-rate zone sheet, or close the screen.
 */
package activity.player.handlers

import android.view.View
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityRestPlaylistItem
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity

    class PlayerViewClickHandler(
        val activity: ActivityPlayerActivity,
        val kind: Int
    ) : Function1<View, Unit> {

        override fun invoke(view: View) {

            when (kind) {
                0 -> {
                    val companion = ActivityPlayerActivity.Companion
                    val presenter = activity.presenter.playerPresenter

                    // A skip only acts while playing: it logs the skip, clears isPlaying, stops
                    // the player and sets progress to 0 for a rest item or 100 otherwise. Unlike
                    // PlayerStateProvider kind 0, it does not call playNext.
                    if (presenter.activityPlayerController.isPlaying) {
                        presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_PLAYER_SKIP)
                        presenter.activityPlayerController.isPlaying = false
                        presenter.activityPlayerController.currentPlayer?.stop()

                        if (presenter.playlist.currentItem is ActivityRestPlaylistItem) {
                            presenter.view.updateProgress(0.0f, 8)
                        } else {
                            presenter.view.updateProgress(100.0f, 7)
                        }
                    }

                    return
                }
                1 -> {
                    val companion = ActivityPlayerActivity.Companion
                    val sheet = activity.heartRateZoneInfoSheet

                    // The sheet is shown inside the activity's containerLayout.
                    sheet.showBottomSheetFragment(activity.binding.containerLayout)

                    return
                }
                else -> {
                    val companion = ActivityPlayerActivity.Companion

                    // Every kind other than 0 and 1 closes the activity.
                    activity.finish()
                    return
                }
            }
        }
    }
