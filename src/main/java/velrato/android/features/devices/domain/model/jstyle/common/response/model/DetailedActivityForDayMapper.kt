package velrato.android.features.devices.domain.model.jstyle.common.response.model

import velrato.android.features.progress.domain.model.bodymetric.BodyMetricFactory
import javax.inject.Inject

/**
 * Only holds an injected BodyMetricFactory.
 */
class DetailedActivityForDayMapper @Inject constructor() {

    @Inject
    lateinit var bodyMetricFactory: BodyMetricFactory

}
