package velrato.android.features.vod.presentation.screen.overview.model

import velrato.android.activity_core.domain.model.activitydefinition.ActivityCategory

/**
 * Orders categories by their sort position; two categories with the same position count as one.
 */
class VideoWorkoutClubFilterInteractorGetCategoryFilterOptionsInlinedCompareByClosure : Comparator<ActivityCategory> {
    override fun compare(a: ActivityCategory, b: ActivityCategory): Int = a.order.compareTo(b.order)
}
