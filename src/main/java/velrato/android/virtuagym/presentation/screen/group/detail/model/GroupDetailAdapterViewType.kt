/*
 * Holds the adapter view-type code that GroupHeaderItem reports for the members header.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.model

object GroupDetailAdapterViewType {
    const val VIEW_TYPE_MEMBERS_HEADER = 0
}
