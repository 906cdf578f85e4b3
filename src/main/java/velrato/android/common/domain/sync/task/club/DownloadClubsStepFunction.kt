/*
 * Implements the two stages DownloadClubs chains after fetching: step 0 saves the downloaded
 * clubs, their features and, outside the food tracker app, their subscribed content, and step 1
 * recounts features across the stored data. Both read injected mappers and user details from the
 * owner and return a Single for the caller to flatMap. Step 1 ignores step 0's total, but because
 * it is flatMapped after step 0, its query runs only after those writes finish.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.db.club.ClubTable
import velrato.android.common.domain.db.club.operation.ReplaceClubs
import velrato.android.common.domain.db.clubfeatures.ClubFeatureDataMapper
import velrato.android.common.domain.db.clubfeatures.ClubFeatureTable
import velrato.android.common.domain.db.clubfeatures.operation.ReplaceClubFeaturesForClubs
import velrato.android.common.domain.db.clubsubscribedcontent.operation.ReplaceSubscribedContentForClubs
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import rx.Single

class DownloadClubsStepFunction(
    val owner: DownloadClubs,
    val step: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (step) {
            0 -> {
                val clubs = p1 as List<Club>

                val clubGson = owner.clubDataMapper

                // Updates Club prefs for current club
                clubs.forEach {
                    // Only the club whose id matches the stored primary club id is also written to
                    // prefs; with no match, prefs stay unchanged.
                    if (it.clubId == VelratoAppBase.prefs.primaryClubId) {
                        clubGson.prefsDataMapper.saveClub(it)
                    }
                }

                val replaceClubs = ReplaceClubs(clubs)
                // Each database operation gets its dependencies from a freshly built component
                // before toSingle is called.
                DaggerDatabaseComponent.builder()
                    .applicationComponent(CommonInjector.applicationComponent)
                    .build()
                    .inject(replaceClubs)

                val singles = arrayOfNulls<Single<*>>(2)

                singles[0] = replaceClubs.toSingle()

                val replaceClubFeaturesForClubs = ReplaceClubFeaturesForClubs(clubs)
                DaggerDatabaseComponent.builder()
                    .applicationComponent(CommonInjector.applicationComponent)
                    .build()
                    .inject(replaceClubFeaturesForClubs)
                singles[1] = replaceClubFeaturesForClubs.toSingle()

                // Both slots are always filled, so filtering nulls only turns the array into a
                // non-null list.
                val filteredSingles = singles.filterNotNull()

                val clubSyncSavedActionsSinglesList = filteredSingles.toMutableList()

                // The food tracker app skips replacing subscribed content, leaving two writes
                // instead of three.
                if (!owner.userDetails.isFoodTrackerApp()) {
                    val replaceSubscribedContentForClubs = ReplaceSubscribedContentForClubs(clubs)
                    clubSyncSavedActionsSinglesList.add(replaceSubscribedContentForClubs.toSingle())
                }

                // Emits the sum of the numbers the writes emit, for example 3, 7 and 2 give 12;
                // each result must be a Number or the cast throws.
                return Single.zip(clubSyncSavedActionsSinglesList) { results ->
                    results.sumOf { (it as Number).toInt() }
                }
            }

            else -> {
                val clubsMapper = owner.clubFeatureDataMapper

                // The last column counts stored clubs whose non-fitness flag is 0 and is read
                // alongside the per-feature counts.
                val projection = arrayOf(
                    ClubFeatureDataMapper.buildFeatureCountColumn(ClubFeatureOption.HABITS),
                    ClubFeatureDataMapper.buildFeatureCountColumn(ClubFeatureOption.PROGRESS_TRACKER),
                    ClubFeatureDataMapper.buildFeatureCountColumn(ClubFeatureOption.FIXED_SCHEDULE),
                    ClubFeatureDataMapper.buildFeatureCountColumn(ClubFeatureOption.FLEXIBLE_SCHEDULE),
                    ClubFeatureDataMapper.buildFeatureCountColumn(ClubFeatureOption.FLEXIBLE_SCHEDULE_FITNESS_APP),
                    ClubFeatureDataMapper.buildFeatureCountColumn(ClubFeatureOption.ACTIVITY_CALENDAR),
                    ClubFeatureDataMapper.buildFeatureCountColumn(ClubFeatureOption.NUTRITION),
                    ClubFeatureDataMapper.buildFeatureCountColumn(ClubFeatureOption.FITNESS_ON_DEMAND),
                    ClubFeatureDataMapper.buildFeatureCountColumn(ClubFeatureOption.ACTIVITY_RPE),
                    ClubFeatureDataMapper.buildFeatureCountColumn(ClubFeatureOption.ADDITIONAL_PRO_HABITS),
                    "(select count(*) from ${ClubTable.tableName} where ${ClubTable.tableName}.${ClubTable.isNonfitnessColumn} = 0) as amount_of_fitness_clubs"
                )

                val query = SqlQueryBuilder().apply {
                    select(*projection)
                    from(ClubFeatureTable.TABLE_NAME)
                }.build()

                // The cursor is read into the enabled features, those are saved as the features
                // enabled by any club, and the stage emits how many there are.
                SelectDatabaseOperation(query).toSingle()
                    .map { cursor -> clubsMapper.readEnabledFeatures(cursor) }
                    .map { features ->
                        clubsMapper.saveFeaturesEnabledByAnyClub(features)
                        features.size
                    }

            }
        }
    }
}
