/*
 * Holds the editable state of one activity while it is edited: identifying fields, a snapshot of
 * its definition, the flow configuration and the values the user can change. The companion's
 * create builds it from an Activity and a DefinitionInfo, and marks the flow config as read-only
 * with a message when the definition or the activity's external origin forbids editing.
 * DefinitionInfo.fromDefinition builds that snapshot from an ActivityDefinition, and the remaining
 * methods answer questions about sets, weights and type.
 */
package velrato.android.activity_core.domain.model.activityeditabledata

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityRpe
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.Energy
import velrato.android.common.data.unit.EnergyUnit
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.virtuagym.pro.huxsport.R
import java.io.Serializable

/**
 * Data-class equality and copy cover only the constructor fields; most are var and sets is
 * mutable, so this object is changed in place while editing.
 */
@Suppress("LongParameterList")
data class ActivityEditableData(
    val activityInfo: ActivityInfo,
    val definitionInfo: DefinitionInfo,
    val flowConfig: ActivityFlowConfig,
    val sets: MutableList<TordeZa>,
    var setType: SetType,
    var duration: Duration,
    var restPeriod: Int?,
    var distance: Distance,
    var speed: Speed,
    var energy: Energy?,
    var workoutNote: String?,
    var personalNote: String?,
    var done: Boolean,
    var rpe: ActivityRpe?,
) : Serializable {

    /**
     * Evaluated once when the object is built, so later changes to flowConfig.isVisible do not
     * change it; copy builds a new object and evaluates it again.
     */
    val isWeightsTracked: Boolean = flowConfig.isVisible && definitionInfo.usesWeights

    /** The identifying fields of the activity (the same object as [activityInfo]). */
    val activityIdentifier: ActivityInfo
        get() = activityInfo

    /**
     * A copy holding [newSets] instead of this data's sets; every other field is shared.
     */
    fun copyWithSets(newSets: List<TordeZa>): ActivityEditableData = copy(sets = newSets.toMutableList())

    /** Whether this is a strength activity that has sets. */
    fun hasStrengthSets(): Boolean = definitionInfo.isStrength() && sets.isNotEmpty()

    companion object {

        // Writes into the flowConfig it is given, so the caller's config object is changed as well
        // as used.
        fun create(
            flowConfig: ActivityFlowConfig,
            activity: Activity,
            definitionInfo: DefinitionInfo,
        ): ActivityEditableData =
            with(flowConfig) {
                // A config that is already loading keeps its state and start index.
                if (!isLoading) {
                    if (definitionInfo.readOnly) {
                        isLoading = true
                        startIndex = R.string.activity_read_only_message_definition
                    }

                    // Checked after the definition case, so when both apply the external-source
                    // message is the one left in startIndex.
                    if (activity.externalOrigin != null) {
                        isLoading = true
                        startIndex = R.string.activity_read_only_message_external_source
                    }
                }

                val activityInfo = ActivityInfo(
                    activityLocalId = activity.localId,
                    externalOrigin = activity.externalOrigin,
                    externalActivityId = activity.externalActivityId,
                    plannedFor = activity.plannedFor,
                )

                // The sets are copied into a list of their own, so adding or removing a set here
                // does not change the activity; the set objects themselves are shared.
                ActivityEditableData(
                    activityInfo = activityInfo,
                    definitionInfo = definitionInfo,
                    flowConfig = flowConfig,
                    sets = activity.sets.toMutableList(),
                    setType = activity.setType,
                    duration = activity.duration,
                    restPeriod = activity.restPeriodAfterExercise,
                    distance = activity.distance,
                    speed = activity.speed,
                    energy = Energy(activity.kcal, EnergyUnit.KCAL),
                    workoutNote = activity.workoutNote,
                    personalNote = activity.personalNote,
                    done = activity.isDone,
                    rpe = activity.rpe,
                )
            }
    }

    data class ActivityInfo(
        val activityLocalId: Long?,
        val externalOrigin: ExternalOrigin?,
        val externalActivityId: String?,
        val plannedFor: Timestamp?,
    ) : Serializable

    /**
     * Snapshot of the definition fields needed while editing, kept serializable with the rest of
     * the data.
     */
    data class DefinitionInfo(
        val remoteId: Long,
        val name: String,
        val type: Type,
        val difficulty: Difficulty,
        val isProOnly: Boolean,
        val usesWeights: Boolean,
        val hasDistance: Boolean,
        val selectedAvatarThumb: String?,
        val readOnly: Boolean,
        val met: Float,
        val clubId: Long,
    ) : Serializable {

        /**
         * Both flags compare only type; since Type has two values, exactly one of isCardio and
         * isStrength is true.
         */
        private val lazyInfo = lazy {
            type == Type.CARDIO
        }
        private val isLazyEnabled = lazy {
            type == Type.STRENGTH
        }

        /**
         * Gives the same answer as isStrength and isRepBased.
         */
        @Suppress("unused")
        fun isLazyFlagSet(): Boolean = isLazyEnabled.value

        /** Cardio definitions are tracked by duration, distance and speed. */
        val isCardio: Boolean
            get() = lazyInfo.value

        /** Strength definitions are tracked in sets of reps. */
        val isRepBased: Boolean
            get() = isLazyEnabled.value

        fun isStrength(): Boolean = isLazyEnabled.value

        companion object {

            /**
             * A definition without a club id gets 0, and the thumbnail is the one
             * selectGenderedValue picks from the female and male thumb ids.
             */
            fun fromDefinition(definition: ActivityDefinition): DefinitionInfo =
                DefinitionInfo(
                    remoteId = definition.remoteId,
                    name = definition.name,
                    type = definition.type,
                    difficulty = definition.difficulty,
                    isProOnly = definition.isProOnly,
                    usesWeights = definition.usesWeights,
                    hasDistance = definition.hasDistance,
                    selectedAvatarThumb = definition.selectGenderedValue(definition.femaleThumbId, definition.maleThumbId),
                    readOnly = definition.readOnly,
                    met = definition.met,
                    clubId = definition.clubId ?: 0L,
                )
        }
    }

    /**
     * False whenever the definition does not use weights; otherwise true only if every set's
     * weight is 0, so a weighted activity with no sets also counts as weightless, since all() is
     * true on an empty list.
     */
    fun isWeightless(): Boolean = when {
        !definitionInfo.usesWeights -> false
        else -> sets.all { it.weight.value == 0f }
    }

    /**
     * Reads the current setType, so changing it during editing changes this answer.
     */
    fun isDurationBased(): Boolean = setType == SetType.SECONDS
}
