package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class ActivityDiaryDayListItemPlanGrouper @Inject constructor() {

    @Inject lateinit var resourceRetriever: ResourceRetriever

    /**
     * Mutable state shared by every caller of this instance; callers update it directly.
     */
    val groupsByPlan: HashMap<Long, Any> = HashMap()
    /**
     * LinkedHashMap keeps groups in the order they were inserted.
     */
    var groupedItems: LinkedHashMap<Any, List<Any>> = LinkedHashMap()
    var headerCount: Int = 0
    var itemCount: Int = 0

    companion object
}
