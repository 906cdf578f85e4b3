package velrato.android.features.devices.domain.model.inbody.model

/**
 * One value of an InBody body scan: which measurement it is and its value as the scale gives it.
 */
data class InbodyMeasurement(
    val type: InbodyMeasurementType,
    val value: String,
)
