/*
 * Writes groups into the fitgroup table with SQLite replace, counting 1 for each group that is
 * stored.
 */
package velrato.android.virtuagym.domain.db.group.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.model.group.GroupMapper
import javax.inject.Inject

class ReplaceGroups(groups: List<Group>) : AsyncDatabaseListTransaction<Group>(groups) {

    @Inject lateinit var mapper: GroupMapper

    override fun countItem(item: Group): Int {
        // replace returns -1 on failure, so a failed group adds 0; mapper must be injected first.
        return if (database.replace("fitgroup", null, mapper.toContentValues(item)) > 0L) 1 else 0
    }
}
