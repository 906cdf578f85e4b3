/*
 * Uploads local plan definitions to the server as new plans, then rewrites the local rows to point
 * at the ids the server assigned. call builds one Single per plan that has at least one day of
 * activities. sendAsNew serialises a plan into a PUT request.
 * UpdatePlanRemoteIdAndForRelationalEntities parses the response and updates the plan, its plan
 * instances and its activities in the database. sendAsNew logs any failure in that chain and emits
 * false, so a failing plan lowers the count in call instead of erroring it.
 */
package velrato.android.activity_core.domain.sync.elralor.send

import android.content.ContentValues
import velrato.android.activity_core.domain.api.elralor.request.platform.ElraLorApiRequestPut
import velrato.android.activity_core.domain.api.elralor.requestbody.ElraLorJsonRequestBody
import velrato.android.activity_core.domain.api.elralor.requester.ElraLorRequester
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activity.operation.UpdateActivitiesByLocalId
import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper
import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.operation.UpdatePlanInstance
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.model.elralor.Privacy
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.injection.CommonInjector
import velrato.android.logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.functions.Func1
import javax.inject.Inject

open class SendAsNewPlanDefinitions : Func1<List<ElraLor>, Single<Boolean>> {

    @Inject
    lateinit var elraLorRequester: ElraLorRequester

    @Inject
    lateinit var elraLorDataMapper: ElraLorDataMapper

    @Inject
    lateinit var planInstanceDataMapper: PlanInstanceDataMapper

    /**
     * Fields are injected through a component built from CommonInjector.applicationComponent, so
     * that component has to exist before any instance, including a subclass instance, is
     * constructed.
     */
    init {
        val applicationComponent = CommonInjector.applicationComponent

        DaggerActivityCoreDatabaseOperationComponent
                .builder()
                .applicationComponent(applicationComponent)
                .build()
                .injectSendAsNewPlanDefinitions(this)
    }

    /**
     * Handles one plan's PUT response by reading result.plan_id and the nested act_ids arrays and
     * then updating local rows. It emits false when the body, its result object or plan_id cannot
     * be parsed.
     */
    inner class UpdatePlanRemoteIdAndForRelationalEntities(
            private val elraLor: ElraLor
    ) : Func1<ApiResponse, Single<Boolean>> {

        override fun call(response: ApiResponse): Single<Boolean> {
            try {
                val responseJson = response.body
                Logger.logWithTag(response.errorText, "Request URL")
                Logger.logWithTag(responseJson, "Response JSON")
                val result: JSONObject = JSONObject(responseJson).getJSONObject("result")

                val remoteId = result.getLong("plan_id")
                val actIds: ArrayList<List<Long>> = ArrayList()
                // A missing or malformed act_ids is logged and leaves actIds empty or only partly
                // filled. The plan is still updated, but only activities from fully parsed days
                // get remote ids.
                try {
                    val activitiesJsonArrays: JSONArray = result.getJSONArray("act_ids")
                    // Each inner array is paired by index with one day of daysWithActivities. For
                    // example, [[11,12],[13]] gives two lists, one for day 0 and one for day 1.
                    for (i in 0 until activitiesJsonArrays.length()) {
                        val activitiesJsonArray = activitiesJsonArrays.getJSONArray(i)
                        val activityRemoteIdsArray = ArrayList<Long>()
                        for (y in 0 until activitiesJsonArray.length()) {
                            val actId = activitiesJsonArray.getLong(y)
                            activityRemoteIdsArray.add(actId)
                        }
                        actIds.add(activityRemoteIdsArray)
                    }
                } catch (exception: JSONException) {
                    Logger.recordException(exception)
                }

                // updateRemoteIdAndRelations emits true when it succeeds, so the cast holds. Its
                // errors propagate to the onErrorResumeNext in sendAsNew.
                return updateRemoteIdAndRelations(remoteId, actIds)
                        .map {
                            it as Boolean
                        }
            } catch (exception: JSONException) {
                Logger.recordException(exception)
                return Single.just(false)
            }
        }

        /**
         * Builds four database Singles, combines them with ZipSinglesAction and maps the combined
         * result to true.
         */
        private fun updateRemoteIdAndRelations(
                remoteId: Long,
                actIds: ArrayList<List<Long>>
        ): Single<*> {
            val listOfSingles = ArrayList<Single<out Any?>>();

            // Update the remote id of the plan definition
            val elraLorUpdateValues = ContentValues()
            elraLorUpdateValues.put(ElraLorTable.planIdColumn, remoteId)
            val notSyncedSingle = ElraLorDataMapper.updateByLocalId(
                    elraLorUpdateValues,
                    elraLor.localId
            )

            // A plan_id of zero or below yields an error Single instead of writing that id to the
            // plan instances. For example, plan_id 0 gives "Invalid plan definition remote id :
            // 0".
            val singleObservable: Single<*> = if (remoteId > 0) {
                // Update remote_plan_definition_id for any plan instances pointing to this plan definition
                val planInstanceUpdateValues = ContentValues()
                planInstanceUpdateValues.put("remote_plan_definition_id", remoteId)
                // Plan instances are matched where local_plan_definition_id equals this plan's
                // local id, which must not be null here.
                val planInstanceSelectionArgs = DataMapper.buildIdSelection(
                        "local_plan_definition_id",
                        elraLor.localId!!
                )
                val planInstancesSelectionArgs = DataMapper.toSelectionArgs(elraLor.localId!!)
                UpdatePlanInstance(
                        planInstanceUpdateValues,
                        planInstanceSelectionArgs,
                        planInstancesSelectionArgs
                ).toSingle()
            } else {
                Single.error<Int>(Throwable("Invalid plan definition remote id : $remoteId"))
            }

            // Update the remote ids of all activities belonging to the current plan
            val listAll = ArrayList<Single<out Any?>>()
            // Pairs actIds[i][y] with the y-th activity of day i, setting its server activity id
            // and the plan's remote id and setting dirty to 1. For example, days [[a,b],[c]] with
            // ids [[11,12],[13]] give a→11, b→12 and c→13.
            for (i in 0 until actIds.size) {
                val activityIdsOfWeek = actIds[i]
                @Suppress("UNCHECKED_CAST")
                val actsOfWeek = elraLor.daysWithActivities[i] as List<Activity>
                for (y in 0 until actsOfWeek.size) {
                    val activity = actsOfWeek[y]
                    val remoteActivityId = activityIdsOfWeek[y]
                    val activityUpdateValues = ContentValues()
                    activityUpdateValues.put(ActivityTable.remoteId, remoteActivityId)
                    activityUpdateValues.put(ActivityTable.elraLorRemoteId, remoteId)
                    activityUpdateValues.put(ActivityTable.dirty, 1)
                    val updateActivity = UpdateActivitiesByLocalId(activity, activityUpdateValues).toSingle()
                    // Each update is mapped to 1, so every entry passed to ZipSinglesAction has
                    // the same value type.
                    listAll.add(updateActivity.flatMap { Single.just(1) })
                }
            }
            val updateActivities = Single.create(ZipSinglesAction(listAll))

            // Gather all DB operations into one single
            listOfSingles.add(notSyncedSingle.flatMap { Single.just(1) })
            listOfSingles.add(singleObservable.flatMap { Single.just(1) })
            listOfSingles.add(updateActivities.flatMap { Single.just(1) })
            // The plan's own dirty flag is cleared as the fourth combined update, while its
            // activities were marked dirty above.
            listOfSingles.add(ElraLorDataMapper.resetDirtyFlag(elraLor).flatMap { Single.just(1) })

            // Completes with true only when all four updates succeed.
            return Single.create(ZipSinglesAction(listOfSingles))
                    .flatMap { Single.just(true) }
        }


    }


    /**
     * Serialises the plan's fields into the request body, sends it as an ElraLorApiRequestPut and
     * hands the response to UpdatePlanRemoteIdAndForRelationalEntities. The method is open so a
     * subclass can chain further requests on its result.
     */
    open fun sendAsNew(elraLor: ElraLor): Single<Boolean> {
        val name: String = elraLor.name
        val goal: Goal = elraLor.goal
        val difficulty: Difficulty = elraLor.difficulty
        val privacy: Privacy = elraLor.privacy
        val duration: Long = elraLor.duration
        val description: String = elraLor.description
        // Null equipment keys are sent as an empty array.
        val equipmentKeys: List<String> = elraLor.equipmentKeys ?: emptyList()
        @Suppress("UNCHECKED_CAST")
        val daysWithActivities: List<List<Activity>> = elraLor.daysWithActivities as List<List<Activity>>
        val thumbnailUrl: String? = elraLor.thumbnail
        val dayNames: List<String> = elraLor.dayNames
        val clubId: Long? = elraLor.clubId

        val jsonBody: ElraLorJsonRequestBody = ElraLorJsonRequestBody()

        // A JSONException while building the body is only logged, and the request is still sent
        // with the fields put so far.
        try {
            jsonBody.put("name", name)
            jsonBody.put("goal", goal.id)
            jsonBody.put("difficulty", difficulty.id)

            jsonBody.put("privacy_setting", privacy.technicalValue)
            jsonBody.put("duration", duration)
            jsonBody.put("description", description)
            jsonBody.put("equipment_keys", JSONArray(equipmentKeys))

            jsonBody.put(
                    "act_days",
                    ElraLorJsonRequestBody.buildActivitiesJson(ArrayList(daysWithActivities))
            )
            jsonBody.put("day_names", JSONArray(dayNames))
            jsonBody.putOptString("thumb", thumbnailUrl)
            jsonBody.putOptLong("club_id", clubId)

        } catch (exception: JSONException) {
            Logger.recordException(exception)
        }

        val request: ElraLorApiRequestPut = ElraLorApiRequestPut(jsonBody)
        return elraLorRequester
                .executeApiRequest(request)
                .flatMap(UpdatePlanRemoteIdAndForRelationalEntities(elraLor))
                .flatMap { success -> Single.just(success) }
                .onErrorResumeNext { throwable ->
                    Logger.recordException(throwable)
                    Single.just(false)
                }
    }

    override fun call(planDefinitions: List<ElraLor>): Single<Boolean> {
        // Plans with no days of activities are skipped, so they add nothing to singles and are
        // left out of the final comparison. For example, three plans of which one has no days give
        // a singles.size of 2.
        val singles: ArrayList<Single<Int>> = ArrayList();
        for (i in 0 until planDefinitions.size) {
            val elraLor = planDefinitions[i]
            if (elraLor.daysWithActivities.isEmpty()) {
                continue
            }
            val sendASNew = sendAsNew(elraLor)
            // Each plan counts 1 when it was sent and stored, 0 otherwise.
            val single = sendASNew
                    .map { success -> if (success) 1 else 0 }
            singles.add(single)
        }

        // True only when every plan that was sent succeeded.
        return elraLorRequester.executeMultipleRequests(singles).map { sent -> sent.toInt() == singles.size }
    }


}
