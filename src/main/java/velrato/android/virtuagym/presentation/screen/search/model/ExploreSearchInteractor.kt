/*
 * Runs an explore search over several content areas and publishes the grouped results through a
 * LiveData. search fills a per-section map, where each section is either empty or a header
 * followed by up to three items. Each section is computed on the IO dispatcher and only when its
 * club feature allows it. publishResults then flattens the map in an order that depends on whether
 * the user has a primary club. Challenges are fetched last, after a 250 ms wait, so observers get
 * two emissions per search when challenges are enabled.
 */
package velrato.android.virtuagym.presentation.screen.search.model

import androidx.lifecycle.MutableLiveData
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Language
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutRetrieveInteractor
import velrato.android.ui.activity.presentation.screen.activity.browser.model.ActivityBrowserItemRepository
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewRetrieveInteractor
import velrato.android.virtuagym.presentation.widget.card.explore.event.model.EventExploreItemInteractor
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ExploreSearchInteractor @Inject constructor() {

    companion object {
        /**
         * Page number passed to the challenge query; only this first page is ever requested.
         */
        private const val initialPage = 1
    }

    @Inject
    lateinit var activityRepository: ActivityBrowserItemRepository
    @Inject
    lateinit var workoutPreviewRetrieveInteractor: WorkoutPreviewRetrieveInteractor
    @Inject
    lateinit var challengeRequester: ChallengeRequester
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var eventExploreItemInteractor: EventExploreItemInteractor
    @Inject
    lateinit var videoWorkoutRetrieveInteractor: VideoWorkoutRetrieveInteractor
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Written at the start of every search and read again after the challenge delay, so a newer
     * search can be detected by comparing against the current time.
     */
    var lastSearchTime: Long = 0
    var scheduleEvents: List<ScheduleEvent>? = null

    /**
     * Every type starts with an empty list, so the !! lookups in the challenge fallbacks always
     * find a value. Entries are overwritten per search but never cleared, so a section that is
     * skipped later keeps its earlier results.
     */
    private val resultsByType = linkedMapOf<ExploreSearchListHeaderItem.HeaderType, List<ListItem>>(
            ExploreSearchListHeaderItem.HeaderType.CLASS to listOf(),
            ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_CLUB to listOf(),
            ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_VOD to listOf(),
            ExploreSearchListHeaderItem.HeaderType.ACTIVITY to listOf(),
            ExploreSearchListHeaderItem.HeaderType.WORKOUT to listOf(),
            ExploreSearchListHeaderItem.HeaderType.CHALLENGE to listOf()
    )

    /**
     * Starts with an empty query and no items, so observers get a valid empty result before any
     * search runs.
     */
    val resultLiveData: MutableLiveData<Result> = MutableLiveData(Result("", listOf()))

    class Result(
            val query: String,
            val items: List<ListItem>
    )

    /**
     * Collects a string resource for each enabled area, then picks a hint: null for no areas, or
     * the one-area or two-or-more format. Only the first area is passed as the argument. Example:
     * with classes and videos enabled, the two-or-more string is formatted with "classes".
     */
    fun getSearchHint(): String? {
        val areas = mutableListOf<Int>()
        if (clubFeatures.hasScheduleType()) {
            areas.add(R.string.classes)
        }
        if (clubFeatures.isFitnessOnDemandEnabled) {
            areas.add(R.string.videos)
        }
        if (clubFeatures.hasAnyPlanFeature()) {
            areas.add(R.string.workouts)
        }
        if (clubFeatures.isVideoWorkoutsEnabled) {
            areas.add(R.string.video_workouts)
        }
        if (clubFeatures.isActivityCalendarEnabled) {
            areas.add(R.string.activities)
        }
        if (clubFeatures.isChallengesEnabled) {
            areas.add(R.string.challenges)
        }

        // Lowercased with the app's supported locale so the names read mid-sentence in the hint.
        val areaStrings = areas.map { resourceRetriever.getString(it).lowercase(Language.supportedLocale) }
        return when (areaStrings.size) {
            0 -> null
            1 -> resourceRetriever.getFormattedStringWithArg(R.string.explore_search_hint_one, areaStrings[0])
            else -> resourceRetriever.getFormattedStringWithArg(R.string.explore_search_hint_two_and_more, areaStrings[0])
        }
    }

    /**
     * Delegates to the image loader using the 180x180 activity thumbnail quality path.
     */
    fun getThumbnailUrl(activityID: String): String {
        return imageLoader.getThumbUrl(activityID, ImageQualityPath.ACTIVITY_THUMB_180_180)
    }

    private suspend fun getChallengeListItems(query: String): ArrayList<ListItem> {
        // Queries with the user id as Long and the club id as Int. Exceptions are not caught here;
        // the caller in search handles them.
        val challenges = challengeRequester.getByQuery(query,
                initialPage,
                userDetails.userId.toLong(),
                userDetails.clubId.toInt(),
                3
        )

        return buildListItems(
                challenges,
                {
                    ExploreSearchListHeaderItem(
                            resourceRetriever.getString(R.string.challenges).uppercase(),
                            null, true,
                            ExploreSearchListHeaderItem.HeaderType.CHALLENGE
                    )
                },
                { challenge -> ExploreSearchResultMapper(this, 0).invoke(challenge) as ExploreSearchListResultItem })
    }

    /**
     * The same as buildListItems for the search closures: header builds the section header and
     * resultToItem maps one result.
     */
    fun buildList(results: List<Any>, header: () -> Any?, resultToItem: (Any) -> Any): ArrayList<ListItem> =
        buildListItems(results, { header() as ListItem }, { resultToItem(it) as ExploreSearchListResultItem })

    /**
     * Returns an empty list when there are no results, so a section with no hits gets no header
     * either. Example: 5 results give the header plus the first 3 mapped items, 4 entries in all.
     */
    private fun <T> buildListItems(
            results: List<T>,
            header: () -> ListItem,
            resultToItem: (T) -> ExploreSearchListResultItem
    ): ArrayList<ListItem> {
        val output = ArrayList<ListItem>()
        if (results.isEmpty()) {
            return output
        }

        // at most three results are shown per module
        val visibleResultCount = min(results.size, 3)
        output.add(header())
        output.addAll(results.take(visibleResultCount)
                .map { result -> resultToItem(result) })

        return output
    }

    /**
     * Must run in a coroutine on the main thread. publishResults sets the LiveData value directly,
     * and each withContext block returns to the caller's context before that call.
     */
    suspend fun search(query: String) {
        lastSearchTime = System.currentTimeMillis()
        // The class section is searched only when the stored feature set contains this key.
        // Otherwise its previous list stays in place.
        val searchFitnessClubs = VelratoAppBase.prefs
                .getStringSet("club_features_enabled_by_any_club", setOf())
                .contains("amount_of_fitness_clubs")
        if (searchFitnessClubs) {
            resultsByType[ExploreSearchListHeaderItem.HeaderType.CLASS] =
                    withContext(Dispatchers.IO, ExploreSearchInteractorGetEventItemsForQueryClosure(this, query))
        }

        if (clubFeatures.isVideoWorkoutsEnabled) {
            resultsByType[ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_CLUB] =
                    withContext(Dispatchers.IO, ExploreSearchInteractorGetVideoWorkoutItemsForQueryClosure(this, query))
        }

        // Video-on-demand is searched for users without a primary club, or when the club enables
        // fitness on demand.
        if (!userDetails.hasPrimaryClub() || clubFeatures.isFitnessOnDemandEnabled) {
            resultsByType[ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_VOD] =
                    withContext(Dispatchers.IO, ExploreSearchInteractorGetVideoOnDemandItemsForQueryClosure(this, query))
        }

        if (clubFeatures.isActivityCalendarEnabled) {
            // Activities are filtered by the query with the equipment set fixed to
            // "all_equipment", an empty list and both flags false.
            resultsByType[ExploreSearchListHeaderItem.HeaderType.ACTIVITY] = withContext(Dispatchers.IO) {
                val activityResults = activityRepository.getItems(
                        query,
                        setOf("all_equipment"),
                        listOf(),
                        false,
                        false
                )
                buildListItems(
                        activityResults,
                        {
                            ExploreSearchListHeaderItem(
                                    resourceRetriever.getString(R.string.activities).uppercase(),
                                    null, true,
                                    ExploreSearchListHeaderItem.HeaderType.ACTIVITY
                            )
                        },
                        { activity -> ExploreSearchResultMapper(this@ExploreSearchInteractor, 1).invoke(activity) as ExploreSearchListResultItem }
                )
            }
        }

        if (clubFeatures.hasAnyPlanFeature()) {
            resultsByType[ExploreSearchListHeaderItem.HeaderType.WORKOUT] =
                    withContext(Dispatchers.IO, ExploreSearchInteractorGetWorkoutItemsForQueryClosure(this, query))
        }

        // Publishing here lets every other section appear without waiting for the delayed
        // challenge lookup.
        publishResults(query)

        // With challenges disabled there is only this one emission, and the challenge entry keeps
        // whatever it held before.
        if (!clubFeatures.isChallengesEnabled) {
            return
        }
        resultsByType[ExploreSearchListHeaderItem.HeaderType.CHALLENGE] = withContext(Dispatchers.IO) {
            // wait some time so we find out if this search fires again, don't throttle normally
            delay(250)
            // A newer search overwrites lastSearchTime. Example: search A starts at t=0 and search
            // B at t=100. When A wakes at about t=250, it sees 250-100=150, which is at most 250,
            // so it keeps the old challenge list instead of querying.
            if (System.currentTimeMillis() - lastSearchTime <= 250) {
                return@withContext resultsByType[ExploreSearchListHeaderItem.HeaderType.CHALLENGE]!!
            }

            // Any failure falls back to the challenge list already stored, so one failed request
            // does not clear that section.
            try {
                return@withContext getChallengeListItems(query)
            } catch (e: Throwable) {
                return@withContext resultsByType[ExploreSearchListHeaderItem.HeaderType.CHALLENGE]!!
            }
        }

        // Second emission, with the challenge section now included or kept as it was.
        publishResults(query)
    }

    private fun publishResults(query: String) {
        // The two orders differ only in placement: without a primary club, activities come before
        // video-on-demand.
        val orderedResults = if (userDetails.hasPrimaryClub()) {
            listOf(
                    ExploreSearchListHeaderItem.HeaderType.CLASS,
                    ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_CLUB,
                    ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_VOD,
                    ExploreSearchListHeaderItem.HeaderType.ACTIVITY,
                    ExploreSearchListHeaderItem.HeaderType.WORKOUT,
                    ExploreSearchListHeaderItem.HeaderType.CHALLENGE
            )
        } else {
            listOf(
                    ExploreSearchListHeaderItem.HeaderType.CLASS,
                    ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_CLUB,
                    ExploreSearchListHeaderItem.HeaderType.ACTIVITY,
                    ExploreSearchListHeaderItem.HeaderType.VIDEO_WORKOUT_VOD,
                    ExploreSearchListHeaderItem.HeaderType.WORKOUT,
                    ExploreSearchListHeaderItem.HeaderType.CHALLENGE
            )
        }
        // Missing map entries become empty lists, and the section lists are concatenated into one
        // flat list for the adapter.
        resultLiveData.value = Result(query, orderedResults.map { resultsByType[it] ?: listOf() }.flatten())
    }
}
