/*
 * Captures the generic type List of BodyMetric so Gson can deserialise such lists.
 */
package velrato.android.features.devices.presentation.screen.measurement.view

import com.google.gson.reflect.TypeToken
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric

class BodyScanMeasurementActivityGetMeasurementTypeClosure : TypeToken<List<BodyMetric>>()
