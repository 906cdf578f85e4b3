/*
 * Pairs one float reading with an optional metric name and unit.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition.model

data class BodyMetricValue(
    val bodyMetricName: String?,
    val value: Float,
    val valueUnit: String?
)
