/*
 * Replaces the stored subscribed content of each given club. For every club, its existing rows are
 * deleted by club id and the SubscribedContent items in its extras are inserted in their place.
 * The mapper is injected through a Dagger database component in init, before countRows can read
 * it. The returned number counts inserted rows only.
 */
package velrato.android.common.domain.db.clubsubscribedcontent.operation

import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentTable
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.clubsubscribedcontent.ClubSubscribedContentMapper
import velrato.android.common.domain.model.clubsubscribedcontent.SubscribedContent
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import javax.inject.Inject

class ReplaceSubscribedContentForClubs(val clubs: List<Club>) : AsyncDatabaseTransaction() {

    @Inject lateinit var mapper: ClubSubscribedContentMapper

    init {
        DaggerDatabaseComponent.builder()
            .applicationComponent(CommonInjector.applicationComponent)
            .build()
            .inject(this)
    }

    override fun countRows(): Int {

        var itemsUpdated = 0
        for (club in clubs) {
            itemsUpdated += database.run {
                val deleteWhere = AsyncDatabaseOperation.buildIdSelection(ClubSubscribedContentTable.clubIdColumn, club.clubId)
                // The delete count is discarded; only inserts feed rowsInserted.
                delete(ClubSubscribedContentTable.tableName, deleteWhere, AsyncDatabaseOperation.longArgs(club.clubId))

                var rowsInserted = 0
                // An empty extras list leaves the club with no rows at all.
                // extras holds the club's SubscribedContent rows (ClubMapper sets them).
                for (content in (club.extras as? List<*>).orEmpty().filterIsInstance<SubscribedContent>()) {
                    // rowsInserted grows on each insert call, whatever insert returns.
                    insert(ClubSubscribedContentTable.tableName, null, mapper.toContentValues(content))
                    rowsInserted++
                }
                rowsInserted
            }
        }
        // Example: club A with three extras and club B with none returns 3, and B's earlier rows
        // are still removed.
        return itemsUpdated
    }
}
