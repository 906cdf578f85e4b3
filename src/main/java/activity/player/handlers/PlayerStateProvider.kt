/*
 * Supplies player actions and start-up values for an ActivityPlayerActivity, chosen by kind. Kinds
 * 0 and 1 drive the presenter's playback controller, kinds 2 to 4 read extras from the Intent that
 * started the activity, and every other kind measures the default display.
 */
package activity.player.handlers

import android.util.DisplayMetrics
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.navigation.flowconfig.ActivityPlayerFlowConfig
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityRestPlaylistItem
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity

    class PlayerStateProvider(
        val activity: ActivityPlayerActivity,
        val kind: Int
    ) : Function0<Any?> {

        override fun invoke(): Any? {

            when (kind) {
                0 -> {
                    val companion = ActivityPlayerActivity.Companion
                    val controller = activity.presenter.playerPresenter.activityPlayerController

                    // isPlaying is cleared and the current player stopped before playNext runs;
                    // when currentPlayer is null only the flag and playNext take effect.
                    controller.isPlaying = false
                    controller.currentPlayer?.stop()
                    controller.playNext()

                    return Unit
                }
                1 -> {
                    val companion = ActivityPlayerActivity.Companion
                    val presenter = activity.presenter.playerPresenter

                    // Advances only when the current item is not a rest item; during a rest item
                    // this kind does nothing.
                    if (presenter.playlist.currentItem !is ActivityRestPlaylistItem) {
                        presenter.activityPlayerController.playNext()
                    }

                    return Unit
                }
                2 -> {
                    val companion = ActivityPlayerActivity.Companion

                    // The extra must be present and of this type: a missing extra comes back as
                    // null, which the non-null cast rejects with an exception. Kind 3 has the same
                    // rule.
                    return activity
                        .intent
                        .getSerializableExtra("extra_activity_player_flow_config") as
                        ActivityPlayerFlowConfig
                }
                3 -> {
                    val companion = ActivityPlayerActivity.Companion

                    return activity
                        .intent
                        .getSerializableExtra("extra_activity_flow_config") as
                        ActivityFlowConfig
                }
                4 -> {
                    val companion = ActivityPlayerActivity.Companion

                    // Comparing with true yields the extra's value, which defaults to false when
                    // it is absent.
                    return (true ==
                        activity.intent.getBooleanExtra("extra_activity_detail_auto_play", false))
                }
                else -> {
                    val companion = ActivityPlayerActivity.Companion

                    // Fills a new DisplayMetrics from the default display, so each call returns a
                    // separate object.
                    val metrics = DisplayMetrics()

                    activity.windowManager.defaultDisplay.getMetrics(metrics)

                    return metrics
                }
            }
        }
    }
