/*
 * Inserts each recent search item as a new recent_search row, using the mapper to turn it into
 * column values.
 */
package velrato.android.virtuagym.domain.db.recentsearch.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchTable
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchItem
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchMapper

import javax.inject.Inject

class InsertRecentSearches : AsyncDatabaseListTransaction<RecentSearchItem> {

    @Inject lateinit var mapper: RecentSearchMapper

    /**
     * The no-argument form passes a null list to the base class.
     */
    constructor() : super(null)
    constructor(items: List<RecentSearchItem>?) : super(items)

    override fun countItem(item: RecentSearchItem): Int {
        val contentValues = mapper.toContentValues(item)

        val result = database.insert(RecentSearchTable.NAME, null, contentValues)
        // insert returns the new row id, or -1 on failure, so only a positive id counts the item
        // as stored.
        return if (result > 0) 1 else 0
    }
}
