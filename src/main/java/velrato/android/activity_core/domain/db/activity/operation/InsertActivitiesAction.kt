/*
 * Wraps activity insertion as an RxJava Func1, so a list of activities can be mapped to a
 * Single<Int> in an Rx chain, with the work handed to an injected ActivityDataMapper.
 */
package velrato.android.activity_core.domain.db.activity.operation

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.injection.CommonInjector
import rx.Single
import rx.functions.Func1
import javax.inject.Inject

/**
 * Insert activities
 */
class InsertActivitiesAction : Func1<List<Activity>, Single<Int>>  {

    @Inject lateinit var activityDataMapper: ActivityDataMapper

    /**
     * Injection runs in the constructor, so activityDataMapper is set before call can run;
     * CommonInjector.applicationComponent must already be available when an instance is created.
     */
    init {
       DaggerActivityCoreDatabaseOperationComponent
           .builder()
           .applicationComponent(CommonInjector.applicationComponent)
           .build()
           .injectInsertActivitiesAction(this)
    }

    override fun call(activities: List<Activity>) = activityDataMapper.insert(activities)
}
