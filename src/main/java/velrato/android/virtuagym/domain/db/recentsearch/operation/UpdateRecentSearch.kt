/*
 * Overwrites one stored recent_search row, found by the item's id, with the column values the
 * injected mapper builds from the item, and returns the number of rows updated.
 */
package velrato.android.virtuagym.domain.db.recentsearch.operation

import android.provider.BaseColumns

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.data.injection.component.DaggerDatabaseOperationComponent
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchTable
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchItem
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchMapper

import javax.inject.Inject

class UpdateRecentSearch(val recentSearchItem: RecentSearchItem) : AsyncDatabaseTransaction() {

    @Inject lateinit var mapper: RecentSearchMapper

    /**
     * Injection runs in init so that the mapper is set before countRows uses it.
     */
    init {
        val component = DaggerDatabaseOperationComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build()

        component.injectUpdateRecentSearch(this)
    }

    override fun countRows(): Int {
        val contentValues = mapper.toContentValues(recentSearchItem)
        // The non-null assertion throws if the item has no id, so only items read back from the
        // table can be updated.
        val selection = "${BaseColumns._ID} = ${recentSearchItem.id!!}"
        // Returns 0 when no row has that id.
        return database.update(RecentSearchTable.NAME, contentValues, selection, null)
    }
}
