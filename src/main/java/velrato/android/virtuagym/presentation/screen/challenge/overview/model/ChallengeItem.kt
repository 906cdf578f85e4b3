/*
 * Wraps a Challenge as a row for the shared list adapter, keyed by the challenge's remoteId, with
 * view type 2 and a flag that controls whether joined state is shown.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.domain.model.challenge.Challenge

@StabilityInferred(parameters = 0)
data class ChallengeItem(
    val challenge: Challenge,
    val showJoinedState: Boolean,
) : ListItem {

    override val uniqueId: Long
        get() = challenge.remoteId

    override val viewType: Int
        get() = 2
}
