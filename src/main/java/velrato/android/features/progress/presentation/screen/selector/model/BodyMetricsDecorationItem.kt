/*
 * A divider row in the selector list whose view type is whichever decoration id it is built with.
 */
package velrato.android.features.progress.presentation.screen.selector.model

import velrato.android.common.presentation.adapter.ListItem

data class BodyMetricsDecorationItem(
    val bodyMetricsViewType: Int
) : ListItem {
    /**
     * Every decoration reports id 0, so uniqueId alone does not tell the top and bottom
     * decorations apart.
     */
    override val uniqueId: Long get() = 0L
    override val viewType: Int get() = bodyMetricsViewType
}
