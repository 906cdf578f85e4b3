package velrato.android.common.presentation.selection

/**
 * Holds the items of a list that supports selection; the selection state lives in the items that
 * are [Selectable], other items are never selected.
 */
open class Selector<T> {

    var items: List<T> = emptyList()

    fun select(item: T) {
        (item as? Selectable)?.select()
    }

    fun deselect(item: T) {
        (item as? Selectable)?.deselect()
    }

    fun clearSelection() {
        items.forEach { deselect(it) }
    }

    fun getSelectedItems(): List<T> = items.filter { it is Selectable && it.isSelected() }

    fun isAnySelected(): Boolean = getSelectedItems().isNotEmpty()

    /**
     * False when the list holds no selectable item.
     */
    fun isAllSelected(): Boolean {
        val selectable = items.filterIsInstance<Selectable>()
        return selectable.isNotEmpty() && selectable.all { it.isSelected() }
    }
}
