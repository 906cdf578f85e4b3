/*
 * One function object serves two poll-row handlers, and its variant decides how the untyped
 * constructor values and the argument are cast. Variant 0 launches work for a chosen poll option,
 * and other variants make a Modifier clickable, routing the click through SocialUpdateCallback
 * variant 0.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import velrato.android.common.domain.api.media.jsonmodel.PollOptionJsonModel
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PollViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Merged lambda synthetic class
 */
internal class PollRowLambda(
    private val variant: Int,
    private val scopeOrCallback: Any?,
    private val viewModelOrUpdate: Any?,
) : (Any?) -> Any {
    /**
     * Variant 0 returns Unit after handling the option; an argument of the wrong type for the
     * variant fails with ClassCastException.
     */
    override operator fun invoke(p1: Any?): Any {
        when (this.variant) {
            0 -> {
                invoke(p1 as PollOptionJsonModel)
                return Unit
            }
            else -> return invoke(p1 as Modifier)
        }
    }

    fun invoke(selectedOption: PollOptionJsonModel) {
        val scope: CoroutineScope = scopeOrCallback as CoroutineScope
        val pollViewModel: PollViewModel = viewModelOrUpdate as PollViewModel
        // The block gets both the view model and the option; launch returns at once without
        // waiting for it.
        scope.launch(block = PollRowPollRowClosure1x1x2x1x1x1x1(pollViewModel, selectedOption))
    }

    fun invoke(it: Modifier): Modifier {
        return it.clickable(
            onClick = SocialUpdateCallback(
                scopeOrCallback as ((Any?) -> Any?)?,
                viewModelOrUpdate as SocialUpdate,
                0
            )
        )
    }
}
