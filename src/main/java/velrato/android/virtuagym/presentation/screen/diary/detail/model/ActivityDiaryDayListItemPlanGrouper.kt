/*
 * Holds mutable grouping state for diary day items: insertion-ordered maps keyed by string, plus
 * header and item counters. It also has an injected ResourceRetriever.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import androidx.core.util.Pair
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import javax.inject.Inject

class ActivityDiaryDayListItemPlanGrouper @Inject constructor() {

    @Inject lateinit var resourceRetriever: ResourceRetriever

    /**
     * LinkedHashMap iterates in insertion order, so groups come back in the order they were added.
     */
    val groupsByPlan: LinkedHashMap<String, Pair<Long, Long>> = LinkedHashMap()
    var groupedItems: LinkedHashMap<String, List<ActivityDiaryDayItem>> = LinkedHashMap()
    /**
     * Both counters start at zero.
     */
    var headerCount: Int = 0
    var itemCount: Int = 0

    companion object
}
