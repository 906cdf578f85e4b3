/*
 * Builds an ActivityInfo by pairing an Activity with its ActivityDefinition, after the
 * definition's instructions list has been filled in. There are two paths. An RxJava Single zips
 * three lookups on the io scheduler. A coroutine on Dispatchers.IO loads the activity first, then
 * loads the definition and instructions in parallel. The repositories are field-injected, so they
 * must be set before any call.
 */
package velrato.android.activity_core.domain.model.activityinfo

import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.db.activityinstruction.ActivityInstructionRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import rx.Single
import rx.functions.Func1
import rx.functions.Func3
import rx.schedulers.Schedulers
import javax.inject.Inject

class ActivityInfoRepository @Inject constructor() {

    /**
     * These lateinit fields are set after construction, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository

    @Inject
    lateinit var activityInstructionRepository: ActivityInstructionRepository

    /**
     * Both ids are passed in, so all three lookups start at once; nothing here checks that the
     * definition id matches the activity's definitionRemoteId.
     */
    fun loadActivityInfo(activityLocalId: Long, activityDefinitionRemoteId: Long): Single<ActivityInfo> {
        // Single.zip waits for all three sources and errors if any one errors; both subscription
        // and delivery run on the io scheduler.
        return Single.zip(activityRepository.findActivityByLocalId(activityLocalId),
            activityDefinitionRepository.findByRemoteId(activityDefinitionRemoteId),
            ActivityInstructionRepository.findByActivityDefinition(activityDefinitionRemoteId),
            ZipIntoActivityInfo()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    suspend fun findByActivityLocalIdAsync(activityLocalId: Long): ActivityInfo {
        return withContext(Dispatchers.IO) {
            // A missing activity throws NullPointerException here, before either parallel load
            // starts.
            val activity = activityRepository.findByLocalIdAsync(activityLocalId)!!

            // The async blocks below write these vars; awaitAll returns only after both blocks
            // finish, so they are set before the next use.
            var activityInstructions: List<ActivityInstruction>? = null
            var activityDefinition: ActivityDefinition? = null

            // Instructions and definition are loaded in parallel
            awaitAll(
                async {
                    activityInstructions =
                        activityInstructionRepository.findByActivityDefinitionAsync(activity.definitionRemoteId)
                },
                async {
                    activityDefinition = activityDefinitionRepository.findByRemoteIdAsync(activity.definitionRemoteId)
                }
            )

            // The definition object gets its instructions in place, so ActivityInfo holds the
            // filled definition; a null result from either load throws here.
            activityDefinition!!.instructions = activityInstructions!!

            ActivityInfo(
                activity,
                activityDefinition!!
            )
        }
    }

    companion object {
        @JvmStatic
        suspend fun ActivityInfoRepository.findByActivityLocalIds(activityLocalIds: ArrayList<Long>): Any {
            // Runs the closure on Dispatchers.IO with this repository, the id list and false, and
            // returns its result typed as Any.
            return withContext(
                Dispatchers.IO,
                ActivityInfoRepositoryFindByActivityLocalIdsClosure(this, activityLocalIds, false)
            )
        }
    }

    inner class FindDefinitionAndConstructActivityInfo : Func1<Activity?, Single<ActivityInfo>> {
        override fun call(activity: Activity?): Single<ActivityInfo> {

            // A null activity gives a Single that emits null rather than an error, so subscribers
            // may receive a null ActivityInfo.
            return if (activity == null) {
                Single.just<ActivityInfo>(null)
            } else {
                val activityObs = Single.just(activity)
                // Both lookups use the activity's own definitionRemoteId, unlike loadActivityInfo,
                // which takes that id as a parameter.
                val definitionObs = activityDefinitionRepository.findByRemoteId(activity.definitionRemoteId)
                val instructionObs =
                    ActivityInstructionRepository.findByActivityDefinition(activity.definitionRemoteId)

                Single.zip(
                    activityObs,
                    definitionObs,
                    instructionObs,
                    ZipIntoActivityInfo()
                )
            }
        }
    }

    /**
     * This combiner is shared by both zips: it attaches the instructions and wraps the definition
     * with the activity, and a null definition throws, failing the zipped Single.
     */
    class ZipIntoActivityInfo : Func3<Activity, ActivityDefinition?, List<ActivityInstruction>, ActivityInfo> {
        override fun call(activity: Activity, activityDefinition: ActivityDefinition?, instructions: List<ActivityInstruction>): ActivityInfo {
            activityDefinition!!.instructions = instructions

            return ActivityInfo(activity, activityDefinition)
        }
    }
}
