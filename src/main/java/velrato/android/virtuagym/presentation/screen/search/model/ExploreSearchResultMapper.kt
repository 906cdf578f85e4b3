/*
 * Turns one search result into an ExploreSearchListResultItem, with the header type, result type
 * and field mapping picked by the variant fixed at construction. So one mapper instance handles a
 * single source type. Each branch reads resource strings, club features, user details and
 * thumbnail URLs through the interactor. Every branch casts the input without checking it, so an
 * input that does not match the variant throws ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItem
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.pro.huxsport.R
import kotlin.math.ceil

/**
 * Maps a search result to a list item. [variant] selects the source type:
 * 0 challenge, 1 activity, 2 schedule event, 3 video workout, any other value workout.
 */
class ExploreSearchResultMapper(val model: ExploreSearchInteractor, val variant: Int) : Function1<Any, Any> {
    override fun invoke(domainModel: Any): Any = when (variant) {
        0 -> with(domainModel as Challenge) {
            val timeLeft = if (isUpcoming) secondsUntilStart else secondsUntilEnd
            // Seconds are rounded up to whole hours, then hours up to whole days: 3601 s gives 2
            // hours and then 1 day, while 90000 s gives 25 hours and then 2 days.
            val daysLeft = ceil(ceil(timeLeft.toFloat() / 3600).toInt() / 24f).toInt()

            // A count of zero or less, as at or past the relevant moment, yields an empty label
            // instead of a plural string.
            val daysLeftString = if (daysLeft > 0) {
                model.resourceRetriever.getQuantityString(R.plurals.x_days_left, daysLeft, daysLeft)
            } else {
                ""
            }

            ExploreSearchListResultItem(
                    ExploreSearchListHeaderItem.HeaderType.CHALLENGE,
                    ExploreSearchListResultItem.ResultType.CHALLENGE,
                    null,
                    null,
                    remoteId,
                    model.getThumbnailUrl(thumb),
                    name,
                    "",
                    daysLeftString,
                    isProOnly
            )
        }
        1 -> with(domainModel as ActivityBrowserItem) {
            ExploreSearchListResultItem(
                    ExploreSearchListHeaderItem.HeaderType.ACTIVITY,
                    ExploreSearchListResultItem.ResultType.ACTIVITY,
                    null,
                    null,
                    itemId,
                    model.getThumbnailUrl(name!!),
                    title!!,
                    description ?: "",
                    shownDescription ?: "",
                    enabled
            )
        }
        // The event's activity definition is asserted non-null, and every field below is read from
        // it rather than from the event.
        2 -> with((domainModel as ScheduleEvent).activityDefinition!!) {
            // Non-fitness clubs get an empty subtitle; all others show the localized difficulty
            // title.
            val subtitle = if (model.clubFeatures.isNonFitness) {
                ""
            } else {
                model.resourceRetriever.getString(difficulty.titleResId)
            }
            ExploreSearchListResultItem(
                    ExploreSearchListHeaderItem.HeaderType.CLASS,
                    if (model.clubFeatures.isFlexibleSchedule) {
                        ExploreSearchListResultItem.ResultType.FLEXIBLE_SCHEDULE_CLASS
                    } else {
                        ExploreSearchListResultItem.ResultType.FIXED_SCHEDULE_CLASS
                    },
                    null,
                    null,
                    remoteId,
                    model.getThumbnailUrl(selectGenderedValue(femaleThumbId, maleThumbId) ?: ""),
                    name,
                    "",
                    subtitle,
                    false
            )
        }
        3 -> with(domainModel as VideoWorkoutListItem) {
            // Users with neither a primary club nor pro always need an upgrade. Primary-club users
            // need one unless the non-pro on-demand feature is enabled, which defaults to false.
            // Pro users without a primary club never do.
            val requiresUpgrade = if (model.userDetails.hasPrimaryClub() || model.userDetails.isPro) {
                model.userDetails.hasPrimaryClub() && !model.clubFeatures.isFeatureEnabled(ClubFeatureOption.FITNESS_ON_DEMAND_FOR_NON_PRO_USERS, false)
            } else {
                true
            }
            // Unlike the other branches, thumbUrl is passed through as is, without
            // getThumbnailUrl.
            ExploreSearchListResultItem(
                    ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_VOD,
                    ExploreSearchListResultItem.ResultType.VIDEO_WORKOUT_VOD,
                    null,
                    null,
                    id,
                    thumbUrl,
                    title,
                    "",
                    subtitle,
                    requiresUpgrade
            )
        }
        else -> with(domainModel as WorkoutPreviewListItem) {
            // The id goes in the fourth argument and the fifth stays null, the reverse of every
            // other branch. The last flag carries isFavorite.
            ExploreSearchListResultItem(
                    ExploreSearchListHeaderItem.HeaderType.WORKOUT,
                    ExploreSearchListResultItem.ResultType.WORKOUT,
                    null,
                    uniqueId,
                    null,
                    model.getThumbnailUrl(imageUrl ?: ""),
                    name,
                    "",
                    subtitle,
                    isFavorite
            )
        }
    }
}
