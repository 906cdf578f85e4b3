/*
 * Sends the user's local plan definition changes in a fixed order: deleted plans first, then
 * never-synced ones, then updated ones. concat subscribes to each Single only after the previous
 * one completes, and an error stops the chain and goes to OnSyncError. The work runs on the io
 * scheduler, so call returns before anything is sent. Emitted values are ignored, and completion
 * is reported through OnSuccessLogTime.
 */
package velrato.android.activity_core.domain.sync.elralor.send

import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import rx.Observable
import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers
import javax.inject.Inject

class SendAllUserPlanDefinitions @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var sendDeletedPlanDefinitions: SendDeletedPlanDefinitions

    @Inject
    lateinit var sendUnSyncedPlanDefinitions: SendUnSyncedPlanDefinitions

    @Inject
    lateinit var sendUpdatedPlanDefinitions: SendUpdatedPlanDefinitions

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
            Observable
                    .concat(
                            Single.create(sendDeletedPlanDefinitions).toObservable(),
                            Single.create(sendUnSyncedPlanDefinitions).toObservable(),
                            Single.create(sendUpdatedPlanDefinitions).toObservable()
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                            { },
                            OnSyncError(singleSubscriber),
                            OnSuccessLogTime<Any>(singleSubscriber, "user plan definitions sent")
                    )
    }

}
