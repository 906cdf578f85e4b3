/*
 * Writes each navigation item of a list with replace, so a row sharing its primary key is
 * overwritten instead of failing, and counts one per successful write.
 */
package velrato.android.common.domain.db.navigationitem.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.navigationitem.NavigationItemTable
import velrato.android.common.domain.model.club.navigationitem.NavigationItem
import velrato.android.common.domain.model.club.navigationitem.NavigationItemMapper

import javax.inject.Inject

class InsertNavigationItems : AsyncDatabaseListTransaction<Any?> {

    /**
     * Must be injected before any item is counted, or countItem throws on the uninitialized
     * property.
     */
    @Inject lateinit var mapper: NavigationItemMapper

    constructor() : super(null)

    constructor(items: List<*>) : super(items)

    override fun countItem(item: Any?) : Int {
        // Throws for null or any item that is not a NavigationItem.
        item as NavigationItem
        return if (database.replace(NavigationItemTable.tableName, null, mapper.toContentValues(item)) > 0L) 1 else 0
    }
}
