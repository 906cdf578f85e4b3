package velrato.android.virtuagym.domain.db.recentsearch.operation


import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchTable
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchItem

import java.util.LinkedHashSet

class DeleteForClubWithType(val clubId: Long, val types: LinkedHashSet<String>) : AsyncDatabaseTransaction() {

    override fun countRows(): Int {

        // Each type is put in single quotes, so for example {"a","b"} gives the list "'a', 'b'".
        val list = types.joinToString (transform = { "'$it'" })

        // An empty types set gives IN (), so callers should pass at least one type.
        val whereClause = "club_id = $clubId AND ${RecentSearchTable.COL_TYPE} IN ($list)"

        return database.delete(
                RecentSearchTable.NAME,
                whereClause,
                null
        ).toInt()
    }
}
