/*
 * Runs one update on the plan-definition table. It uses caller-supplied values and a selection
 * whose ? placeholders are filled in order from selectionArgs.
 */
package velrato.android.activity_core.domain.db.elralor.operation

import android.content.ContentValues
import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

internal class UpdateElraLor(
    val values: ContentValues,
    val selection: String,
    selectionArgs: Array<String>
) : AsyncDatabaseTransaction() {

    private val selectionArgs = selectionArgs

    /**
     * Returns the number of rows changed, which is 0 when the selection matches nothing.
     */
    override fun countRows(): Int {
        return database.update(
                ElraLorTable.tableName,
                values,
                selection,
                selectionArgs
        )
    }

}
