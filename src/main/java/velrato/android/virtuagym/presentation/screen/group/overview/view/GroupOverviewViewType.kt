/*
 * Maps group overview rows to the shared sub-header view type.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.view

import velrato.android.common.presentation.adapter.ViewType

object GroupOverviewViewType {
    val VIEW_TYPE = ViewType.SUB_HEADER
}
