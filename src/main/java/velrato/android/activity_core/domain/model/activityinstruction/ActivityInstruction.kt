package velrato.android.activity_core.domain.model.activityinstruction

import java.io.Serializable

/**
 * Contains additional information on an [ActivityDefinition].
 */

class ActivityInstruction(
    val activityId: Long,
    val description: String
) : Serializable
