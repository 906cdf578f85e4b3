package velrato.android.common.presentation.selection

/**
 * A list item that can be selected, e.g. for a bulk action on several items.
 */
interface Selectable {

    fun isSelected(): Boolean

    fun select()

    fun deselect()
}
