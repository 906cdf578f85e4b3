/*
 * Registers one delegate adapter per view type, keyed by the two constants below, and hands that
 * map to the multi-view-type base adapter through getDelegateAdapters.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

class ChallengeLeaderboardAdapter : MultiViewTypeAdapter() {

    /**
     * Built once per adapter and returned as the same instance on every call.
     */
    private val delegates = SparseArray<ViewTypeDelegateAdapter>()

    init {
        delegates.put(ITEM_LAYOUT, ChallengeLeaderboardHeaderItemDelegateAdapter())
        delegates.put(LEADERBOARD_USER_LAYOUT, ChallengeLeaderboardUserItemDelegateAdapter())
        // Stable ids are off, so rows are not matched by id across updates.
        setHasStableIds(false)
    }

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> {
        return delegates
    }

    companion object {
        const val ITEM_LAYOUT: Int = 0
        const val LEADERBOARD_USER_LAYOUT: Int = 1
    }
}
