package velrato.android.virtuagym.presentation.screen.diary.detail.view

import velrato.android.common.extensions.dipToPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TrainingDetailsActivityFixListContentSizeClosure(private val activity: TrainingDetailsActivity) :
    suspend (CoroutineScope) -> Unit {

    /**
     * The 200 ms wait lets the list finish layout, because before that its height reads as zero or
     * stale.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Gives the list time to lay out before its height is enlarged by 48dp
        @Suppress("MagicNumber")
        delay(200)

        // This changes the existing params object in place and then reassigns it, which requests
        // a new layout so the new height is applied.
        val layoutParams = activity.binding.list.layoutParams
        layoutParams.height = activity.binding.list.height +
            dipToPx(48, activity)
        activity.binding.list.layoutParams = layoutParams
    }
}
