/*
 * Holds one recent search entry: a nullable row id, the result type, nullable local and remote
 * ids, an image, a title, a pro flag, and a timestamp that can be reassigned.
 */
package velrato.android.virtuagym.domain.model.recentsearch

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem

class RecentSearchItem(val id: Long?,
                       val type: ExploreSearchListResultItem.ResultType,
                       val localId: Long?,
                       val remoteId: Long?,
                       val imageId: String,
                       val title: String,
                       val isPro: Boolean,
                       var timestamp: Timestamp)
