/*
 * Writes custom home screen settings to their table one item per call, using insert-or-replace so
 * that a row with a clashing key is overwritten rather than rejected.
 */
package velrato.android.common.domain.db.customhomescreensettings.operation

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.customhomescreensettings.CustomHomeScreenSettingsTable
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettings
import velrato.android.common.domain.model.club.customhomescreensettings.CustomHomeScreenSettingsMapper
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ReplaceCustomHomeScreenSettings : AsyncDatabaseListTransaction<CustomHomeScreenSettings> {

    /**
     * Filled by injection and must be set before countItem runs, or reading it throws.
     */
    @Inject
    lateinit var mapper: CustomHomeScreenSettingsMapper

    constructor() : super(null)

    constructor(list: List<CustomHomeScreenSettings>?) : super(list)

    override fun countItem(item: CustomHomeScreenSettings): Int {
        val result = database.replace(
            CustomHomeScreenSettingsTable.tableName, null, mapper.toContentValues(item)
        )
        // replace returns the new row id, or -1 on failure, so each item counts as 1 or 0.
        return if (result > 0) 1 else 0
    }

}
