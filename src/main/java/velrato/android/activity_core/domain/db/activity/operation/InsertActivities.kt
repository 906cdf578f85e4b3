/*
 * Inserts each given activity into actinst, turning it into ContentValues through the injected
 * ActivityMapper, and writes the new row id back into the activity's localId.
 */
package velrato.android.activity_core.domain.db.activity.operation

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

class InsertActivities(activities: List<Activity>) : AsyncDatabaseListTransaction<Activity>(activities) {

    @Inject
    lateinit var activityMapper: ActivityMapper

    /**
     * Injection runs in the constructor, so activityMapper is filled before any countItem call
     * made after construction.
     */
    init {
        DaggerActivityCoreDatabaseOperationComponent.builder()
            .applicationComponent(CommonInjector.applicationComponent)
            .build()
            .injectInsertActivities(this)
    }

    override fun countItem(activity: Activity): Int {
        val tableName = ActivityTable.tableName
        val values = activityMapper.toContentValues(activity)
        val nullColumnHack: String? = null

        val insertId = database.insert(tableName, nullColumnHack, values)

        // SQLiteDatabase.insert returns -1 when the insert fails, so localId is overwritten only
        // after a successful insert.
        if (insertId > 0) {
            activity.localId = insertId
        }

        // Returns the new row id as an Int, with the -1 failure value passed through unchanged.
        return insertId.toInt()
    }
}
