/*
 * Stores a list of groups by building a ReplaceGroups transaction, injecting it through a newly
 * built Dagger component, and then running it as a suspend call whose count it returns.
 */
package velrato.android.virtuagym.domain.db.group

import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.model.group.Group
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.data.injection.component.DaggerDatabaseOperationComponent
import velrato.android.virtuagym.domain.db.group.operation.ReplaceGroups
import javax.inject.Inject

class GroupDataMapper @Inject constructor() : DataMapper() {
    suspend fun replaceGroups(groups: List<Group>): Int {
        val replaceGroupsTransaction = ReplaceGroups(groups)
        // Injection must come before executeSuspend: ReplaceGroups reads its lateinit mapper in
        // countItem and would throw if the mapper were not yet set.
        DaggerDatabaseOperationComponent.builder()
            .applicationComponent(CommonInjector.applicationComponent)
            .build()
            .injectReplaceGroups(replaceGroupsTransaction)
        return replaceGroupsTransaction.executeSuspend()
    }
}
