/*
 * Writes flag columns on plan instance rows selected by _id through UpdatePlanInstance. The
 * functions sit in the companion with @JvmStatic, so callers use them without an injected
 * instance.
 */
package velrato.android.activity_core.domain.db.planinstance

import android.content.ContentValues
import velrato.android.activity_core.domain.db.planinstance.operation.UpdatePlanInstance
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

class PlanInstanceDataMapper
    @Inject
    constructor() : DataMapper() {
        companion object {

            @JvmStatic
            suspend fun markDeleted(id: Long?) {
                val values = ContentValues()
                // Both flags are set to 1 in a single update, so this call never writes one
                // without the other.
                values.put("dirty", 1)
                values.put("deleted", 1)

                UpdatePlanInstance(
                    values,
                    DataMapper.buildIdSelection("_id", id),
                    DataMapper.toSelectionArgs(id),
                ).executeSuspend()
            }

            @JvmStatic
            suspend fun markClean(planInstance: PlanInstance) {
                val values = ContentValues()
                // Only dirty is reset and deleted is left as it is, so a row with dirty 1 and
                // deleted 1 ends as dirty 0 and deleted 1.
                values.put("dirty", 0)

                UpdatePlanInstance(
                    values,
                    DataMapper.buildIdSelection("_id", planInstance.localId),
                    DataMapper.toSelectionArgs(planInstance.localId),
                ).executeSuspend()
            }
        }
    }
