/*
 * Holds one card's reading, unit, name, region and visibility; as a plain class, cards compare by
 * identity.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.model

class MeasurementCardData(
    val value: Float?,
    val valueUnit: String?,
    val name: String,
    val bodyPart: MeasurementBodyPart?,
    val metricType: String,
    val isVisible: Boolean,
)
