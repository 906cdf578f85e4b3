/*
 * Declares an AsyncDatabaseTransaction whose countRows throws NullPointerException on every call,
 * touching no table.
 */
package velrato.android.activity_core.domain.db.activity.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllActivitiesByExternalOrigin : AsyncDatabaseTransaction() {
    override fun countRows(): Int {
        throw NullPointerException()
    }
}
