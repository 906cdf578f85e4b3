/*
 * Wraps a plan-definition insert as an RxJava Func1 so it can be chained in a stream. Injection
 * runs when the action is built. Each call stores the given plan and emits that same object.
 */
package velrato.android.activity_core.domain.db.elralor.actions

import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper
import velrato.android.activity_core.domain.db.elralor.operation.InsertPlanDefinitions
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject
import rx.Single
import rx.functions.Func1

class InsertPlanAction : Func1<ElraLor, Single<ElraLor>> {

    @Inject lateinit var elraLorDataMapper: ElraLorDataMapper

    init {
        // Injection happens in the constructor, so the mapper is set before any call.
        DaggerActivityCoreDatabaseOperationComponent.builder().applicationComponent(CommonInjector.applicationComponent).build().injectPlanAction(this)
    }

    override fun call(elraLor: ElraLor): Single<ElraLor> {
        // Fails when the mapper has not been injected
        elraLorDataMapper
        return InsertPlanDefinitions(listOf(elraLor)).toSingle()
                .map {
                    // The row count from the transaction is dropped. The insert sets localId on
                    // the passed plan, so the emitted object carries its stored id.
                    elraLor
                }
    }

}
