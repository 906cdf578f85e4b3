/*
 * Reads one launch argument from the player page fragment's arguments, picked by type. Type 0
 * gives the activity local id, 1 gives the definition remote id, and any other value gives the
 * flow config.
 */
package activity.player.handlers

import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerPageFragment

class PlayerArgumentReader(@JvmField val fragment: ActivityPlayerPageFragment, @JvmField val type: Int) : Function0<Any> {

    override operator fun invoke(): Any {
        when (type) {
            0 -> {
                ActivityPlayerPageFragment.run {
                    // Gives -1 when the key is absent; requireArguments throws if the fragment has
                    // no arguments bundle.
                    return fragment.requireArguments().getLong("extra_activity_local_id", -1)
                }
            }
            1 -> {
                ActivityPlayerPageFragment.run {
                    return fragment.requireArguments().getLong("extra_activity_definition_remote_id", -1)
                }
            }
            else -> {
                ActivityPlayerPageFragment.run {
                    // The cast throws if the key is missing or holds another type.
                    return fragment.requireArguments().getSerializable("extra_activity_flow_config") as ActivityFlowConfig
                }
            }
        }
    }
}
