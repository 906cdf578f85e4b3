package velrato.android.common.data.db.operation

abstract class AsyncDatabaseListTransaction<ListType>(
    val list: List<ListType>
) : AsyncDatabaseTransaction() {

    final override fun countRows(): Int {
        // The transaction's row count is the sum of countItem over every item, so an empty list
        // counts zero.
        return list.sumOf { countItem(it) }
    }

    abstract fun countItem(item: ListType): Int

}
