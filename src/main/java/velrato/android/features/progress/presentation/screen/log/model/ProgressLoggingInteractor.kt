/*
 * Gives the progress logging screen read and write access to body metrics. Definitions are looked
 * up by type, and the latest weight entry is fetched for the current user. New entries are built
 * by BodyMetricFactory and stored through BodyMetricDataMapper. Its collaborators are
 * field-injected, so an instance is only usable once injection has filled every lateinit field.
 */
package velrato.android.features.progress.presentation.screen.log.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricFactory
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository
import javax.inject.Inject

class ProgressLoggingInteractor @Inject constructor() {

    @Inject
    lateinit var bodyMetricDefinitionRepository: BodyMetricDefinitionRepository

    @Inject
    lateinit var bodyMetricRepository: BodyMetricRepository

    @Inject
    lateinit var bodyMetricDataMapper: BodyMetricDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var bodyMetricFactory: BodyMetricFactory

    suspend fun getBodyMetricDefinition(type: String) = bodyMetricDefinitionRepository.getByType(type)

    /**
     * Queries the "weight" type for the id currently held by userDetails. It returns null when the
     * repository has no matching entry.
     */
    suspend fun getLatestWeightFromBodyRepository(): BodyMetric? =
        bodyMetricRepository.findLatestByTypeForUser("weight", userDetails.userId)

    /**
     * The factory builds the metric from the definition, value and timestamp with its flag set to
     * true, and the mapper inserts it.
     */
    suspend fun logBodyMetric(timestamp: Timestamp, value: Float, definition: BodyMetricDefinition) = bodyMetricDataMapper.insert(bodyMetricFactory.create(definition, value, timestamp, true))
}
