/*
 * Maps JStyleService sync events onto process-wide PublishSubjects held in the companion, so a
 * subscriber sees events from whichever instance emits them. Each event method pushes to one
 * subject, and each subscribe method attaches a JStyleServiceAction on the main thread through
 * RxBus. A PublishSubject keeps no value, so a subscriber only gets events emitted after it
 * subscribes.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go

import velrato.android.common.data.RxBus
import velrato.android.features.devices.domain.model.jstyle.common.response.model.ActivityForDay
import velrato.android.features.devices.domain.model.jstyle.common.response.model.DetailedActivityForDay
import velrato.android.features.devices.domain.model.jstyle.common.service.JStyleServiceAction
import velrato.android.features.devices.domain.model.jstyle.common.service.JStyleServiceBus
import javax.inject.Inject
import rx.Subscription
import rx.subjects.PublishSubject

class ZallaFenGoServiceBus
@Inject constructor() : JStyleServiceBus() {

    override fun clearSyncState() {
        // Subjects with a null payload carry no data; the emission itself is the signal.
        resetSubject.onNext(null)
    }

    override fun saveActivityForDay(activityForDay: ActivityForDay) {
        activityForDaySubject.onNext(activityForDay)
    }

    override fun saveDetailedActivityForDay(detailedActivityForDay: DetailedActivityForDay) {
        detailedActivityForDaySubject.onNext(detailedActivityForDay)
    }

    // A sync counts as stopped on packetQueueEmptySubject, which onSyncFinished emits.
    override fun subscribeToSyncStop(action: JStyleServiceAction): Subscription {
        return RxBus.subscribeOnMainThread(packetQueueEmptySubject, action)
    }

    override fun onNameSet() {
        stopSubject.onNext(null)
    }

    override fun onSyncFinished() {
        packetQueueEmptySubject.onNext(null)
    }

    override fun onSyncProgress(bpm: Int?) {
        heartRateSubject.onNext(bpm)
    }

    // Nothing is told of a sync's start: packetQueueEmptySubject is its end, and
    // activityForDaySubject carries the synced days that JStyleService collects.
    override fun onSyncStarted() {
    }

    // Sync progress: the number of packets still to come.
    override fun onPacketReceived(packetsRemaining: Int) {
        // The count travels as Any?, so subscribers must cast it back to Int.
        sZallaFenGoPacketReceivedObservable.onNext(packetsRemaining)
    }

    override fun onDeviceNotFound() {
        sZallaFenGoDeviceNotFoundObservable.onNext(null)
    }

    override fun subscribeToSyncStart(action: JStyleServiceAction): Subscription {
        return RxBus.subscribeOnMainThread(activityForDaySubject, action)
    }

    override fun subscribeToConnectionChanges(action: JStyleServiceAction): Subscription {
        return RxBus.subscribeOnMainThread(detailedActivityForDaySubject, action)
    }

    // The subjects live in the companion, so every instance shares them and they outlive any
    // single service.
    companion object {
        val resetSubject: PublishSubject<Any?> = PublishSubject.create()
        val stopSubject: PublishSubject<Any?> = PublishSubject.create()
        val heartRateSubject: PublishSubject<Int> = PublishSubject.create()
        val activityForDaySubject: PublishSubject<Any?> = PublishSubject.create()
        val detailedActivityForDaySubject: PublishSubject<Any?> = PublishSubject.create()
        val packetQueueEmptySubject: PublishSubject<Any?> = PublishSubject.create()
        val sZallaFenGoPacketReceivedObservable: PublishSubject<Any?> = PublishSubject.create()
        val sZallaFenGoDeviceNotFoundObservable: PublishSubject<Any?> = PublishSubject.create()
    }
}
