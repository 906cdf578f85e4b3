package velrato.android.features.progress.domain.model.bodymetric

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Makes new, not yet stored or synced metrics of the effective user, in the unit that the user's
 * unit system shows for the metric's definition.
 */
class BodyMetricFactory @Inject constructor() {

    @Inject
    lateinit var unitSystemConverter: BodyMetricUnitSystemConverter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var definitionRepository: BodyMetricDefinitionRepository

    fun create(definition: BodyMetricDefinition, value: Float, timestamp: Timestamp, manual: Boolean): BodyMetric =
        BodyMetric(
            localId = null,
            remoteId = null,
            userId = userDetails.effectiveUserId,
            type = definition.type,
            value = value,
            unit = unitSystemConverter.getDisplayUnit(definition),
            timestamp = timestamp,
            modified = Timestamp.now(),
            isDeleted = false,
            manual = manual,
        )

    /**
     * For a type without a stored definition the value is kept without a unit.
     */
    fun create(type: String, value: Float, timestamp: Timestamp, manual: Boolean): BodyMetric {
        val definition = runBlocking { definitionRepository.getByType(type) }
        return if (definition != null) {
            create(definition, value, timestamp, manual)
        } else {
            BodyMetric(null, null, userDetails.effectiveUserId, type, value, "", timestamp, Timestamp.now(), false, manual)
        }
    }
}
