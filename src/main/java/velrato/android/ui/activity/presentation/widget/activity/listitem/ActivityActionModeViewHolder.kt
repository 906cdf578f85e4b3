/*
 * Callbacks a list view holder receives when action mode starts or ends.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

interface ActivityActionModeViewHolder {

    fun onEnterActionMode()
    fun onExitActionMode()

    interface OnDragListener
}
