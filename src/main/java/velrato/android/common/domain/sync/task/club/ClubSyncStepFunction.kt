/*
 * Runs one stage of the club and club-goal sync, chosen by step: step 0 reads every stored club
 * row through the owner's club repository, step 1 decides from that list whether to download club
 * entities, and any other step stores a club-goal API result. Callers cast each result to a Single
 * and chain the stages with flatMap, so one stage's output becomes the next one's param. The owner
 * must be a ClubSyncTask for steps 0 and 1 and a ClubGoalSyncTask for any other step, or the casts
 * throw.
 */
package velrato.android.common.domain.sync.task.club

import velrato.android.common.data.api.V0ApiRepository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.clubgoal.jsonmodel.ClubGoalJsonModel
import velrato.android.common.domain.api.clubgoal.response.ClubGoalApiResponse
import velrato.android.common.domain.db.club.ClubTable
import velrato.android.common.domain.db.clubgoal.operation.ReplaceClubGoalsForClub
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.clubgoal.ClubGoal
import retrofit2.Response
import rx.Single

class ClubSyncStepFunction(
    val owner: Any,
    val step: Int
) : Function1<Any, Any> {
    override fun invoke(
        param: Any
    ): Any {
        // The step is fixed at construction, so one instance always runs the same branch whatever
        // param holds.
        return when (step) {
            0 -> {
                val clubRepository = (owner as ClubSyncTask).clubRepository
                val queryBuilder = SqlQueryBuilder().selectAll()
                queryBuilder.from(ClubTable.tableName)
                // Step 0 ignores param and selects all columns from the club table.
                clubRepository.queryClubs(queryBuilder.build())

            }

            1 -> {
                val existingClubsForUser = param as List<Club>
                val existingClubsForUserMutableList = existingClubsForUser.toMutableList()
                val clubSyncTask = owner as ClubSyncTask

                // Club entities are only downloaded when the user has clubs
                return if (existingClubsForUserMutableList.isEmpty()) {
                    // An empty club list emits 0 and skips the entity download entirely.
                    Single.just(0)
                } else {
                    // The download is called inside flatMap, so it starts only when this Single is
                    // subscribed, seeded with 0L.
                    Single.just(0.toLong()).flatMap { clubSyncTask.downloadClubEntities.call(it) as Single<*> }
                }
            }

            else -> {
                val clubGoalsResponse: ApiResult<*> = param as ApiResult<*>

                return when (clubGoalsResponse) {
                    is ApiResult.Success -> {
                        val response = clubGoalsResponse.data as Response<*>

                        val clubGoalsApiModelList: List<ClubGoalJsonModel> =
                            (response.body() as ClubGoalApiResponse).getResults()

                        val clubGoalMapper = (owner as ClubGoalSyncTask).goalMapper

                        val clubGoals = clubGoalMapper.fromJsonModels(clubGoalsApiModelList)

                        // On success the mapped goals replace the stored goals; fromJsonModels
                        // must return an ArrayList or this cast fails.
                        ReplaceClubGoalsForClub(clubGoals as ArrayList<ClubGoal>).toSingle()
                    }

                    is ApiResult.Error -> {
                        // An API error becomes a Single error wrapping only the exception's
                        // message.
                        Single.error<Int>(
                            V0ApiRepository.VirtuagymApiException(clubGoalsResponse.exception.message, null)
                        )
                    }

                    else -> throw IllegalStateException("Unexpected state: $clubGoalsResponse")
                }
            }
        }
    }
}
