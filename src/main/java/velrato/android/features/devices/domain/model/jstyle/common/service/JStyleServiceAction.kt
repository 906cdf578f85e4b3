/*
 * Runs the steps of a JStyle sync as RxJava callbacks and picks the step by the kind number given
 * with the target. Kinds 3 and 2 collect each ActivityForDay and DetailedActivityForDay into the
 * JStyleService lists. Kind 0 turns those lists into body metrics and activity writes, zips them
 * on the io scheduler and subscribes a kind 4 action for success. Kind 4 asks the Bluetooth
 * interactor to disconnect with a kind 5 listener, whose onDisconnected completes the sync, posts
 * that it finished, clears the subscriptions and stops the service. The Func1 call instead serves
 * a JStyleActivityInteractor target.
 */
package velrato.android.features.devices.domain.model.jstyle.common.service

import app.helpers.FormatHelper
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.devices.domain.model.jstyle.common.response.model.ActivityForDay
import velrato.android.features.devices.domain.model.jstyle.common.response.model.DetailedActivityForDay
import velrato.android.features.progress.domain.db.bodymetric.operation.InsertBodyMetrics
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.libraries.bluetooth.BluetoothDeviceInteractor
import velrato.android.logging.Logger
import rx.Single
import rx.functions.Action1
import rx.functions.Func1
import rx.internal.util.ScalarSynchronousSingle
import rx.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

/**
 * For every kind used by onDisconnected and call(Any?), target must be a JStyleService. For
 * call(Activity?), it must be a JStyleActivityInteractor. A wrong pairing fails with
 * ClassCastException at the cast.
 */
class JStyleServiceAction(private val target: Any, private val kind: Int) : Action1<Any?>, BluetoothDeviceInteractor.DisconnectListener, Func1<Activity?, Any?> {
    /**
     * Inserts the single activity as a one-element list through the interactor's mapper and
     * returns what insert returns. A null activity throws at the !! before anything is inserted.
     */
    override fun call(activity: Activity?): Any? {
        val activityDataMapper = (target as JStyleActivityInteractor).activityDataMapper
        return activityDataMapper.insert(listOf(activity!!))
    }

    override fun onDisconnected() {
        when (kind) {
            // Kind 1 skips completeSync and the sync-finished event, so only the disconnect is
            // posted before the service stops.
            1 -> {
                target as JStyleService
                target.serviceBus.postDisconnected()
                target.subscriptions.clear()
                target.stopSelf()
            }
            else -> {
                target as JStyleService
                target.completeSync()
                target.serviceBus.postSyncFinished()
                target.subscriptions.clear()
                target.stopSelf()
            }
        }
    }

    override fun call(o: Any?) {
        when (kind) {
            // Kind 0 reads the lists that kinds 3 and 2 fill, so those emissions must come first
            // for anything to be written.
            0 -> {
                val bodyMetrics: MutableList<BodyMetric> = ArrayList()
                val activeDays = (target as JStyleService).activeDays
                val stepObservables: MutableList<Single<*>> = ArrayList()
                val zipGroups = ArrayList<Single<*>>()
                // Sorts the service's own list in place, so days are handled in the list's natural
                // order. The elements must be comparable.
                Collections.sort(activeDays)
                var i = 0
                while (i < activeDays.size) {
                    val activeDay = activeDays[i] as ActivityForDay
                    val steps = activeDay.totalSteps.toFloat()
                    Logger.logWithTag("ActivityForDay : $activeDay", null)
                    // Each mapper has its own try, so a failure or a null from one still keeps the
                    // other metrics for that day. Errors are dropped without logging.
                    try {
                        val bodyMetricStepsEntry = target.activityForDayMapper.mapBodyMetricStepsEntry(activeDay)
                        bodyMetricStepsEntry?.let { element -> bodyMetrics.add(element) }
                    } catch (ex: Exception) {
                    }
                    try {
                        val bodyMetric = target.activityForDayMapper.mapBodyMetricStepsDistanceEntry(activeDay)
                        bodyMetric?.let { element -> bodyMetrics.add(element) }
                    } catch (ex: Exception) {
                    }
                    try {
                        val bodyMetric = target.activityForDayMapper.mapBodyMetricStepsCaloriesEntry(activeDay)
                        bodyMetric?.let { element -> bodyMetrics.add(element) }
                    } catch (ex: Exception) {
                    }
                    try {
                        val bodyMetric = target.activityForDayMapper.mapBodyMetricStepsDuration(activeDay)
                        bodyMetric?.let { element -> bodyMetrics.add(element) }
                    } catch (ex: Exception) {
                    }
                    if (i + 1 < activeDays.size) {
                        val nextDay = activeDays[i + 1] as ActivityForDay
                        val next = activeDay.timestamp.toCalendar()
                        next.add(Calendar.DAY_OF_YEAR, 1)
                        FormatHelper.convertToTimestamp(next, Timestamp.Factory).isSameDay(nextDay.timestamp)
                    }
                    try {
                        activeDay.timestamp
                    } catch (ex: Exception) {
                    }
                    // A constant Single of 0 is added for every day, so each day puts at least one
                    // source into the steps zip even when no write is made.
                    stepObservables.add(ScalarSynchronousSingle.create(0))
                    // Only days with steps above zero rewrite their steps activity. The delete
                    // runs first, and flatMap chains the create-or-update after it, keyed by the
                    // day's timestamp and the effective user.
                    if (steps > 0) {
                        val activityInteractor = target.activityInteractor
                        val effectiveUserId = target.userDetails.effectiveUserId
                        val delete = activityInteractor.delete(517L, activeDay.timestamp, effectiveUserId)
                        stepObservables.add(delete.flatMap(activityInteractor.CreateOrUpdateStepsActivityForDay(activeDay)))
                    }
                    i++
                }
                // All step metrics are saved through the service and also wrapped as one
                // InsertBodyMetrics Single, which is added last to the steps zip.
                target.saveBodyMetrics(bodyMetrics)
                val insertBodyMetrics = InsertBodyMetrics(bodyMetrics).toSingle()
                stepObservables.add(insertBodyMetrics)
                // subscribeOn and observeOn io keep both the work and its result off the calling
                // thread.
                val stepsZip = Single.create(ZipSinglesAction(stepObservables))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                zipGroups.add(stepsZip)
                val detailedDays = target.detailedDays
                val sleepObservables = ArrayList<Single<*>>()
                Collections.sort(detailedDays)
                var dayIndex = 0
                while (dayIndex < detailedDays.size) {
                    val detailedActivityForDay = detailedDays[dayIndex] as DetailedActivityForDay
                    // A day's sleep is its sleep from 6 PM plus the next day's sleep till 6 PM,
                    // but only when the next list entry is exactly the following calendar day.
                    // Example: 120 from 6 PM and a next-day 300 till 6 PM give 420. If the next
                    // entry is two days later, or this is the last entry, the sum stays 120.
                    var sleep = detailedActivityForDay.sleepFrom6PM
                    Logger.logWithTag("DetailedActivityForDay : $detailedActivityForDay", null)
                    var nextDay: DetailedActivityForDay? = null
                    if (dayIndex + 1 < detailedDays.size) {
                        val followingDay = detailedDays[dayIndex + 1] as DetailedActivityForDay
                        val next = detailedActivityForDay.timestamp!!.toCalendar()
                        next.add(Calendar.DAY_OF_YEAR, 1)
                        // Both timestamps are dereferenced with !!, so a day with a null timestamp
                        // throws here and ends the call.
                        if (FormatHelper.convertToTimestamp(next, Timestamp.Factory).isSameDay(followingDay.timestamp!!)) {
                            nextDay = followingDay
                        }
                    }
                    try {
                        val bodyMetric = target.detailedActivityForDayMapper.mapSleeps(detailedActivityForDay, nextDay)
                        // Only a positive sleep metric is saved and inserted. A failing mapSleeps
                        // is ignored, and the activity write below still happens.
                        if (bodyMetric.value > 0f) {
                            target.saveBodyMetrics(Collections.singletonList(bodyMetric))
                            sleepObservables.add(InsertBodyMetrics(listOf(bodyMetric)).toSingle())
                        }
                    } catch (ex: Exception) {
                    }
                    val activityInteractor = target.activityInteractor
                    val effectiveUserId = target.userDetails.effectiveUserId
                    val dayTimestamp = detailedActivityForDay.timestamp
                    if (nextDay != null) {
                        sleep += nextDay.sleepTill6PM
                    }
                    // With no sleep, a constant 0 Single keeps one entry per day in the sleep zip.
                    // Otherwise, the delete-then-create chain rewrites the day's sleep activity.
                    if (sleep > 0) {
                        val delete = activityInteractor.delete(145L, dayTimestamp, effectiveUserId)
                        sleepObservables.add(delete.flatMap(activityInteractor.CreateOrUpdateSleepActivityForDay(sleep, dayTimestamp)))
                    } else {
                        sleepObservables.add(ScalarSynchronousSingle.create(0))
                    }
                    dayIndex++
                }
                val sleepZip = Single.create(ZipSinglesAction(sleepObservables))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                zipGroups.add(sleepZip)
                // The steps and sleep groups are zipped together, so the kind 4 success action
                // runs only after the combined Single succeeds. Errors go to OnErrorLogException
                // instead.
                val zip = Single.create(ZipSinglesAction(zipGroups))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())

                val subscription = zip
                        .subscribe(
                                JStyleServiceAction(target, 4),

                                OnErrorLogException())

                // Kept in the service's subscriptions so that clear() in onDisconnected can end
                // it.
                target.subscriptions.add(subscription)
            }
            2 -> {
                target as JStyleService
                // Kind 2 appends each detailed day as it arrives, with no check for duplicates.
                target.detailedDays.add(o as DetailedActivityForDay)
            }
            3 -> {
                target as JStyleService
                target.activeDays.add(o as ActivityForDay)
            }
            else -> {
                target as JStyleService
                // Kind 4, the zip's success action, falls here along with any other kind. It
                // disconnects and passes a kind 5 listener, so onDisconnected takes its
                // sync-finished branch.
                target.bluetoothInteractor.disconnect(JStyleServiceAction(target, 5))
            }
        }
    }
}
