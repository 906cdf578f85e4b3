/*
 * Reads one launch argument from the detail activity's intent, with the mode choosing the extra.
 * The intent is read each time invoke is called.
 */
package app.activity.detail

import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity

class ActivityDetailArgumentProvider(private val activity: ActivityDetailActivity, private val mode: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // Both id lookups return -1 when the extra is absent.
                activity.intent.getLongExtra(
                    "extra_activity_local_id",
                    -1L
                )
            }

            1 -> {
                activity.intent.getLongExtra(
                    "extra_activity_definition_remote_id",
                    -1L
                )
            }

            else -> {
                // Every mode other than 0 or 1 lands here, and if the extra is absent the cast of
                // null throws.
                activity.intent.getSerializableExtra(
                    "extra_activity_flow_config"
                ) as ActivityFlowConfig
            }
        }
    }
}
