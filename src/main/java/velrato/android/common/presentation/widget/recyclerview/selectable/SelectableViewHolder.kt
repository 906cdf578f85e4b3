/*
 * Contract for a view holder that can redraw its own selection state.
 */
package velrato.android.common.presentation.widget.recyclerview.selectable

interface SelectableViewHolder {
    fun updateSelection()
}
