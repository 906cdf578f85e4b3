/*
 * Writes each social update of a list into its table inside one asynchronous list transaction,
 * replacing any existing row that clashes on a unique key.
 */
package velrato.android.virtuagym.domain.db.socialupdate.operation

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.socialupdate.SocialUpdateTable
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.domain.db.socialupdate.SocialUpdateDataMapper
import javax.inject.Inject

class ReplaceSocialUpdates : AsyncDatabaseListTransaction<SocialUpdate>(null) {

    /**
     * Must be injected before the transaction runs, or reading this lateinit property throws.
     */
    @Inject lateinit var mapper: SocialUpdateDataMapper

    override fun countItem(item: SocialUpdate): Int {
        database.insertWithOnConflict(SocialUpdateTable.tableName, null, mapper.buildContentValues(item), SQLiteDatabase.CONFLICT_REPLACE)
        // The row id from the insert is ignored, so each item counts as 1.
        return 1 
    }
}
