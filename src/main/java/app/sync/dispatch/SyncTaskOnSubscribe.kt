/*
 * Runs one of several background jobs when the Single is subscribed, picked by kind: downloading
 * coach client club events, a database operation, reading the current user, refreshing the
 * messaging token, the medical info sync, or the Health Connect plus plan and activities sync for
 * three worker types. Each branch casts target to the type its kind expects, so a mismatched
 * target fails with ClassCastException only at subscription. Results reach the subscriber
 * directly, through subscribeResult, or through the callback objects handed the subscriber.
 */
package app.sync.dispatch

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.domain.db.user.UserRepository
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.payment.TaskCallbackDispatcher
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.await
import velrato.android.features.devices.presentation.deviceconnection.SwitchedFunction1
import velrato.android.features.habits.presentation.screen.detail.WidgetLambdaDispatcher
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.sync.task.coach.event.CoachClientClubEventSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.medical.CoachClientMedicalInfoSyncTask
import velrato.android.virtuagym.domain.sync.task.healthconnect.HealthConnectSyncOnSubscribe
import velrato.android.virtuagym.domain.sync.worker.FitnessActivitySyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessFromBackgroundSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessFullSyncWorker
import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers
import kotlinx.coroutines.runBlocking

// The kind selects which sync or lookup runs for the given target.
class SyncTaskOnSubscribe(
    val target: Any,
    val kind: Int,
) : Single.OnSubscribe<Any?> {
    override fun call(subscriber: SingleSubscriber<in Any?>) {
        // The else branch takes every kind above 6 and every negative kind, and treats target as a
        // FitnessFullSyncWorker.
        when (kind) {
            0 -> { val task = target as CoachClientClubEventSyncTask
                // The club events of every client of the coach's club are downloaded one client
                // after the other; the subscriber gets the number of clients, or the first failure.
                try {
                    // runBlocking holds the subscribing thread until every download has finished.
                    // The downloads run one after another because they share the coachClient
                    // field, which is set just before each Single is created. With three clients
                    // the loop runs three times and the subscriber gets 3.
                    val clients = runBlocking {
                        val all = task.coachClientRepository.findAllForClub(UserDetails.clubId)
                        for (client in all) {
                            task.downloadClubEvents.coachClient = client
                            // await suspends until this download ends; a failure is thrown out of
                            // runBlocking into the catch below, and the remaining clients are
                            // skipped.
                            Single.create(task.downloadClubEvents).await()
                        }
                        all
                    }
                    subscriber.onSuccess(clients.size)
                } catch (e: Throwable) {
                    subscriber.onError(e)
                }
            }
            1 -> { val operation = target as AsyncDatabaseOperation<Any?>
                // runOperation runs on the subscribing thread, and its result is passed with the
                // subscriber to subscribeResult.
                operation.subscribeResult(operation.runOperation(), subscriber)
            }
            // A negative stored id also fails the check and emits null; target is cast to
            // UserRepository only when the id is positive.
            2 -> {
                // A stored user id of 0, or no stored id at all, emits null instead of
                // reading the current user.
                subscriber.onSuccess(if (VelratoAppBase.prefs.sharedPreferences.getInt("profile.userid", 0) > 0) { (target as UserRepository).mapper.getCurrentUser() } else { null })
            }
            3 -> {
                Logger.log("Refresh device registration token")
                // Calls to getInstance made here are serialized on the FirebaseMessaging class
                // lock.
                val firebaseMessaging = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance()
                }
                val task: Task<String> = firebaseMessaging.token
                // The token arrives asynchronously, so call returns before the subscriber is
                // signalled; the listener holds both the mapper and the subscriber.
                task.addOnSuccessListener(TaskCallbackDispatcher(SwitchedFunction1(5, target as DeviceRegistrationDataMapper, subscriber), 22))
            }
            4 -> { val task = target as CoachClientMedicalInfoSyncTask
                Logger.log("Run medical info sync task")
                // concat starts each step only after the previous one finishes: deleted entries go
                // first, then unsynced and updated ones, then the download. An error ends the
                // chain and reaches OnSyncError.
                Single.concat(Single.create(task.sendDeletedMedicalInfo), Single.create(task.sendUnsyncedMedicalInfo), Single.create(task.sendUpdatedMedicalInfo), Single.create(task.downloadMedicalInfo))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(ActivitySyncCallbacks(WidgetLambdaDispatcher(23), 26), OnSyncError(subscriber), OnSuccessLogTime<Any?>(subscriber, "medical info sync task finished"))
            }
            5 -> { val worker = target as FitnessActivitySyncWorker
                // merge runs both syncs at the same time; OnSuccessLogTime fires once both have
                // finished, and an error from either reaches OnSyncError.
                Single.merge(Single.create(HealthConnectSyncOnSubscribe(worker.healthConnectSyncTask)), worker.planAndActivitiesSyncTask.createSyncSingle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(ActivitySyncCallbacks(27), OnSyncError(subscriber), OnSuccessLogTime<Any?>(subscriber, "Health Connect + plan and activities sync task finished"))
            }
            // Identical to kind 5 apart from the worker type and the callback arguments.
            6 -> { val worker = target as FitnessFromBackgroundSyncWorker
                Single.merge(Single.create(HealthConnectSyncOnSubscribe(worker.healthConnectSyncTask)), worker.planAndActivitiesSyncTask.createSyncSingle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(ActivitySyncCallbacks(WidgetLambdaDispatcher(24), 28), OnSyncError(subscriber), OnSuccessLogTime<Any?>(subscriber, "Health Connect + plan and activities sync task finished"))
            }
            else -> { val worker = target as FitnessFullSyncWorker
                // Identical to kind 6 apart from the worker type and the callback arguments.
                Single.merge(Single.create(HealthConnectSyncOnSubscribe(worker.healthConnectSyncTask)), worker.planAndActivitiesSyncTask.createSyncSingle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(ActivitySyncCallbacks(WidgetLambdaDispatcher(25), 29), OnSyncError(subscriber), OnSuccessLogTime<Any?>(subscriber, "Health Connect + plan and activities sync task finished"))
            }
        }
    }
}
