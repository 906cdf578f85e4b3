/*
 * Fills the @Inject members of ReplaceClubEvents, ReplaceNotifications, InsertRecentSearches,
 * UpdateRecentSearch and ReplaceGroups objects that already exist. It lists no modules, so every
 * dependency comes from an @Inject constructor.
 */
package velrato.android.virtuagym.data.injection.component

import dagger.Component
import velrato.android.common.injection.scope.DataMapperScope
import velrato.android.virtuagym.domain.db.clubevent.operation.ReplaceClubEvents
import velrato.android.virtuagym.domain.db.group.operation.ReplaceGroups
import velrato.android.virtuagym.domain.db.notification.operation.ReplaceNotifications
import velrato.android.virtuagym.domain.db.recentsearch.operation.InsertRecentSearches
import velrato.android.virtuagym.domain.db.recentsearch.operation.UpdateRecentSearch

@DataMapperScope
@Component
interface DatabaseOperationComponent {

    fun injectReplaceClubEvents(replaceClubEvents: ReplaceClubEvents)
    fun injectReplaceNotifications(replaceNotifications: ReplaceNotifications)
    fun injectInsertRecentSearches(insertRecentSearches: InsertRecentSearches)
    fun injectUpdateRecentSearch(updateRecentSearch: UpdateRecentSearch)

    fun injectReplaceGroups(replaceGroups: ReplaceGroups)
}
