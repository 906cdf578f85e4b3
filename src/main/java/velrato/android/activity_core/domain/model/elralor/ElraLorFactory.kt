/*
 * Builds plan objects in two ways: a blank new plan with default values, or a copy of an existing
 * plan turned into a new custom, private plan owned by the user. Both give null ids, dirty set to
 * true, the modification time set to now and an empty daysWithActivities. createElraLor reads its
 * default name through resourceRetriever.
 */
package velrato.android.activity_core.domain.model.elralor

import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import rx.Single
import javax.inject.Inject

class ElraLorFactory @Inject constructor() {

    /**
     * These are field-injected lateinit properties, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var elraLorRepository: ElraLorRepository
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    /**
     * order is widened to Long, so order 3 becomes 3L. The name comes from the new_workout string
     * resource, and dayNames starts with a single entry.
     */
    fun createElraLor(order: Int, goal: Goal): ElraLor {
        return ElraLor(
            localId = null,
            remoteId = null,
            name = resourceRetriever.getString(R.string.new_workout),
            modified = Timestamp.Factory.now(),
            order = order.toLong(),
            thumbnail = null,
            description = "",
            difficulty = Difficulty.NOVICE,
            duration = 0,
            goal = goal,
            privacy = Privacy.MYSELF,
            equipment = null,
            equipmentKeys = null,
            dayNames = listOf(""),
            isMissingActivityData = false,
            repeat = 1,
            daysPerWeek = 1,
            proOnly = false,
            isCustom = true,
            isPublic = false,
            isMine = true,
            isCircuitTraining = false,
            clubId = null,
            deleted = false,
            dirty = true,
            daysWithActivities = arrayListOf()
        )
    }

    /**
     * A copy of the plan as a new plan of the user: no local or remote id yet, custom and private,
     * with its days and names; marked modified so it is stored and sent as a new plan. The
     * activities of its days are copied separately.
     */
    fun copyPlanWithNewGuid(elraLor: ElraLor): Single<ElraLor> = Single.fromCallable {
        // Runs lazily through fromCallable, so the source fields are read when the Single is
        // subscribed, not when this method is called. dayNames and equipmentKeys are passed as the
        // same list references rather than copies. clubId is cleared and privacy is reset to
        // MYSELF.
        ElraLor(
            localId = null,
            remoteId = null,
            name = elraLor.name,
            modified = Timestamp.Factory.now(),
            order = elraLor.order,
            thumbnail = elraLor.thumbnail,
            description = elraLor.description,
            difficulty = elraLor.difficulty,
            duration = elraLor.duration,
            goal = elraLor.goal,
            privacy = Privacy.MYSELF,
            equipment = elraLor.equipment,
            equipmentKeys = elraLor.equipmentKeys,
            dayNames = elraLor.dayNames,
            isMissingActivityData = elraLor.isMissingActivityData,
            repeat = elraLor.repeat,
            daysPerWeek = elraLor.daysPerWeek,
            proOnly = elraLor.proOnly,
            isCustom = true,
            isPublic = false,
            isMine = true,
            isCircuitTraining = elraLor.isCircuitTraining,
            clubId = null,
            deleted = false,
            dirty = true,
            daysWithActivities = arrayListOf()
        )
    }
}
