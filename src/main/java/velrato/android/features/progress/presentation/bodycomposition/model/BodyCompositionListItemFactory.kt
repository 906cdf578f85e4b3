/*
 * Builds list items through a companion function, so callers need no instance of the injectable
 * factory.
 */
package velrato.android.features.progress.presentation.bodycomposition.model

import javax.inject.Inject

/**
 * A factory for creating BodyCompositionListItems.
 */
class BodyCompositionListItemFactory @Inject constructor() {

    companion object {
        fun create(color: Int, bodyMetricType: String, description: String): BodyCompositionListItem {
            // Every new item shows "-" and starts visible; valueText is a val, so showing another
            // value means building a new item.
            return BodyCompositionListItem(bodyMetricType, description, "-", color, true)
        }
    }
}
