/*
 * Writes banners to the banner table. The injected BannerMapper turns each banner into a row,
 * which is inserted with CONFLICT_REPLACE, so a banner with an existing id overwrites its old row.
 * The mapper is injected in init, before countRows can run.
 */
package velrato.android.common.domain.db.banner.operation

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.banner.BannerTable
import velrato.android.common.domain.model.banner.Banner
import velrato.android.common.domain.model.banner.BannerMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import javax.inject.Inject

class InsertBanners(private val banners: List<Banner>) : AsyncDatabaseTransaction() {

    @Inject lateinit var mapper: BannerMapper

    /**
     * countRows reads the lateinit mapper, so it must be set here; reading it before assignment
     * would throw.
     */
    init {
        DaggerDatabaseComponent.builder()
                .applicationComponent(CommonInjector.applicationComponent)
                .build().inject(this)
    }

    override fun countRows(): Int {
        var rowsInserted = 0
        banners.forEach {
                val row = mapper.toContentValues(it)
                val result = database.insertWithOnConflict(BannerTable.tableName, null,
                        row, SQLiteDatabase.CONFLICT_REPLACE)
                // insertWithOnConflict returns -1 on failure and the row id otherwise. Only
                // successful writes are counted, and a replaced row counts as one.
                if (result > 0) rowsInserted++
        }
        return rowsInserted
    }
}
