/*
 * Removes stored banners one delete at a time, matching each banner's identifier against the
 * table's id column, and returns the total number of rows removed.
 */
package velrato.android.common.domain.db.banner.operation

import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.banner.BannerTable
import velrato.android.common.domain.model.banner.Banner

class DeleteBanners(private val banners: List<Banner>) : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        var rowsDeleted = 0
        banners.forEach {
            val idValue = it.identifier
            // An identifier with no stored row adds 0, so the total can be less than banners.size;
            // an empty list returns 0.
            rowsDeleted += database.delete(
                    BannerTable.tableName,
                    AsyncDatabaseOperation.buildIdSelection(BannerTable.idColumn, idValue),
                    AsyncDatabaseOperation.longArgs(idValue)
            )
        }
        return rowsDeleted
    }
}
