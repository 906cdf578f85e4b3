package velrato.android.common.data.db.operation

/**
 * A transaction over a list of items; a null list (or none) is the same as an empty one.
 */
abstract class AsyncDatabaseListTransaction<ListType>(
    list: List<ListType>? = null
) : AsyncDatabaseTransaction() {

    val list: List<ListType> = list ?: emptyList()

    final override fun countRows(): Int {
        // The transaction's row count is the sum of countItem over every item, so an empty list
        // counts zero.
        return list.sumOf { countItem(it) }
    }

    /**
     * Writes one item and returns the rows it changed. A transaction overrides this or one of the
     * other names its item step goes by ([processItem], [executeForItem]).
     */
    open fun countItem(item: ListType): Int = processItem(item)

    open fun processItem(item: ListType): Int = executeForItem(item)

    open fun executeForItem(item: ListType): Int =
        throw UnsupportedOperationException("${javaClass.name} writes no items")

}
