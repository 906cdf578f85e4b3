/*
 * Acts as an RxJava Single source whose call throws NullPointerException rather than signalling
 * the subscriber.
 */
package velrato.android.ui.activity.domain.model.activity

import rx.Single
import rx.SingleSubscriber

class ZipActivitiesAction : Single.OnSubscribe<Any> {

    override fun call(singleSubscriber: SingleSubscriber<in Any?>) {
        throw NullPointerException()
    }
}
