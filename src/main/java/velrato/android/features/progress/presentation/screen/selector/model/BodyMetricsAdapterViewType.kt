/*
 * Integer view-type ids for the top decoration, metric rows and bottom decoration.
 */
package velrato.android.features.progress.presentation.screen.selector.model

object BodyMetricsAdapterViewType {
    const val DECORATION_TOP = 0
    const val SELECTED_BODY_METRICS = 1
    const val DECORATION_BOTTOM = 2
}
