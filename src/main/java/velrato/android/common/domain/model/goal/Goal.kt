package velrato.android.common.domain.model.goal

import java.io.Serializable

/**
 * Represents a goal that can be selected in the goal picker.
 *
 * @param id The unique ID of the goal.
 * @param technicalValue A technical identifier for the goal, used internally.
 * @param name The resolved display name of the goal, which can be customized by the club.
 * @param enabled Indicates whether the goal is enabled.
 */
data class Goal(
    val id: Long,
    val technicalValue: String,
    val name: String,
    val enabled: Boolean
) : Serializable
