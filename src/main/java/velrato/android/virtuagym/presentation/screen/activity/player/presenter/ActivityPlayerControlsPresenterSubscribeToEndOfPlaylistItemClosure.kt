package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import kotlin.Pair
import rx.android.schedulers.AndroidSchedulers
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlaylistItem

internal class ActivityPlayerControlsPresenterSubscribeToEndOfPlaylistItemClosure(private val presenter: ActivityPlayerControlsPresenter) : suspend (Any) -> Unit {

    /** The bus carries Any; endOfPlaylistItem carries the (finished, next) item pair. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any) = invoke(value as Pair<ActivityPlaylistItem, ActivityPlaylistItem>)

    /**
     * The pair holds the finished item first and the next item second.
     */
    suspend operator fun invoke(itemPair: Pair<ActivityPlaylistItem, ActivityPlaylistItem>) {
        with(presenter) {
            val oldItem = itemPair.first
            val newItem = itemPair.second

            // Position of the new item's activity in the list of activities, -1 when absent
            val activityIndex = activityInfos.indexOfFirst { it.activity!!.localId == newItem.activityInfo.activity!!.localId }
            // The callback gets the old item, the new item and the index, and runs on the main
            // thread after set completion. The completion runs where the pair is collected, so the
            // callbacks keep the pairs' order (a 0 s rest's pair comes right after the one before).
            createSetCompletionSingle(oldItem).observeOn(AndroidSchedulers.mainThread()).subscribeOnSuccess(ActivityPlaylistChangeCallback(this, oldItem, newItem, activityIndex))
        }
    }
}
