/*
 * Runs the app's full sync end to end under Robolectric and checks that steps written into Health
 * Connect end up in the local activity repository as a day's steps. Both tests prepare the same
 * way before any sync runs. They register and sign in a member through webApi's store, add the
 * steps activity definition, grant steps and exercise read permissions on
 * HealthConnectStandIn.device, and call HealthConnect.enable(). The sync is started through
 * SyncWorkerManager as unique WorkManager work and polled until it finishes. The result is then
 * looked up per day through an activity repository built from the application component.
 */
package velrato.android.features.connections.domain.model.healthconnect

import android.os.Looper
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.StepsRecord
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.data.injection.component.DaggerFitnessApplicationComponent
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.webapi.HealthConnectStandIn
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.obj
import velrato.android.webapi.register
import velrato.android.webapi.WebApiStandInRule
import java.time.Instant
import java.time.ZoneId

/**
 * Health Connect's sync in the full sync: steps that another app wrote into Health Connect (the
 * device's service, HealthConnectStandIn) and that the member let the app read are read by the
 * app's sync and stored as the day's steps activity.
 */
@RunWith(RobolectricTestRunner::class)
class HealthConnectSyncTest {
    /**
     * The rule supplies the store the tests register the account in. The sync reads from that
     * store once the member is signed in.
     */
    @get:Rule val webApi = WebApiStandInRule()

    @Test
    fun fullSyncStoresTheStepsReadFromHealthConnect() {
        val context = RuntimeEnvironment.getApplication()
        // register returns the stored account row. Its id is the user id the stored steps are
        // looked up by at the end.
        val account = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia"))
        // The platform's steps definition, which the app's day-of-steps activity is made of.
        webApi.store.put("activity_definition", 517, obj("name" to "Steps", "type" to 0, "met" to 3.5), owner = 0)
        SignedInMember.signIn(webApi.standIn)
        // The record runs from ten minutes (600_000 ms) before now to now, with the start clipped
        // at today's local midnight, so it lies wholly within today. For example, at 00:04 the
        // start is midnight and the span is four minutes, not one reaching into yesterday.
        val end = Instant.now()
        val midnight = Timestamp.factory.now().withTime(0, 0, 0).timeInMillis
        val start = Instant.ofEpochMilli(maxOf(midnight, end.toEpochMilli() - 600_000))
        val offset = ZoneId.systemDefault().rules.getOffset(start)
        runBlocking {
            // insertRecords suspends, so it runs in runBlocking. It must complete before the sync
            // starts, or there is nothing to read; 4321 is the count asserted at the end.
            HealthConnectClient.getOrCreate(context).insertRecords(listOf(StepsRecord(start, offset, end, offset, 4321, androidx.health.connect.client.records.metadata.Metadata(androidx.health.connect.client.records.metadata.Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED))))
        }
        // The !! fails the test at once if no device object was published. Both permissions are
        // granted on it before enabling.
        HealthConnectStandIn.device!!.grant(context, HealthConnectPermissionInteractor.Companion.HealthConnectPermissions.STEPS.permission,
            HealthConnectPermissionInteractor.Companion.HealthConnectPermissions.EXERCISE.permission)
        HealthConnect.enable()

        val type = FitnessSyncWorkerType.FULL_SYNC.type
        // KEEP leaves a queued or running full sync of the same unique name in place instead of
        // replacing it.
        SyncWorkerManager().apply { this.context = context }.startSync(type, ExistingWorkPolicy.KEEP)
        var info: WorkInfo? = null
        // Polls up to 1200 rounds with a 50 ms sleep each, about a minute, and idles the main
        // looper every round so work posted to the main thread gets to run. It stops at the first
        // finished state, whether succeeded, failed or cancelled.
        for (i in 0 until 1200) {
            shadowOf(Looper.getMainLooper()).idle()
            // lastOrNull takes the newest run under the unique name. It stays null until the work
            // has been enqueued.
            info = WorkManager.getInstance(context).getWorkInfosForUniqueWork(type.syncType.type).get().lastOrNull()
            if (info != null && info.state.isFinished) break
            Thread.sleep(50)
        }
        // The WorkInfo's text is the failure message, so a failed run shows its final state. If
        // polling ended with no info at all, the !! throws first.
        assertEquals("$info", WorkInfo.State.SUCCEEDED, info!!.state)

        // Casting to the generated component implementation lets the test build an activity
        // repository directly.
        val activities = (Injector.getApplicationComponent() as DaggerFitnessApplicationComponent.FitnessApplicationComponentImpl)
            .createActivityRepository()
        // A missing activity gives null, which fails the assertion below as a mismatch rather than
        // an exception.
        val steps = runBlocking { activities.findByExternalActivityIdOnDay(Timestamp.factory.now(), account.id.toInt()) }
        assertEquals(4321, steps?.steps)
    }

    /**
     * A steps record from ten to midnight to ten past, that another app wrote after the last sync: the next sync counts
     * its steps on the day it starts.
     */
    @Test
    fun stepsAcrossMidnightCountOnTheDayTheyStart() {
        val context = RuntimeEnvironment.getApplication()
        val account = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia"))
        webApi.store.put("activity_definition", 517, obj("name" to "Steps", "type" to 0, "met" to 3.5), owner = 0)
        SignedInMember.signIn(webApi.standIn)
        HealthConnectStandIn.device!!.grant(context, HealthConnectPermissionInteractor.Companion.HealthConnectPermissions.STEPS.permission,
            HealthConnectPermissionInteractor.Companion.HealthConnectPermissions.EXERCISE.permission)
        HealthConnect.enable()
        // This first sync runs before the record exists, so the record below is written after a
        // completed sync.
        fullSync()

        // The record starts ten minutes before today's midnight and ends ten minutes after it, or
        // now if that is sooner. For example, at 00:03 it spans 23:50 to 00:03. Each end gets the
        // zone offset at its own instant.
        val midnight = Timestamp.factory.now().withTime(0, 0, 0).timeInMillis
        val start = Instant.ofEpochMilli(midnight - 600_000)
        val end = Instant.ofEpochMilli(minOf(midnight + 600_000, System.currentTimeMillis()))
        val zone = ZoneId.systemDefault().rules
        runBlocking {
            HealthConnectClient.getOrCreate(context).insertRecords(listOf(StepsRecord(start, zone.getOffset(start), end, zone.getOffset(end), 1234,
                androidx.health.connect.client.records.metadata.Metadata(androidx.health.connect.client.records.metadata.Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED))))
        }
        fullSync()

        val activities = (Injector.getApplicationComponent() as DaggerFitnessApplicationComponent.FitnessApplicationComponentImpl)
            .createActivityRepository()
        // The day is taken from the record's start, which falls on the previous day, so the 1234
        // steps are expected there rather than on today.
        val steps = runBlocking { activities.findByExternalActivityIdOnDay(Timestamp.factory.fromMillis(start.toEpochMilli()), account.id.toInt()) }
        assertEquals(1234, steps?.steps)
    }

    /** Starts the full sync, as the app does, and waits for it to succeed. */
    private fun fullSync() {
        val context = RuntimeEnvironment.getApplication()
        val type = FitnessSyncWorkerType.FULL_SYNC.type
        // Collects the ids of earlier runs under the unique name. The poll below then waits for a
        // run started by this call, not for an earlier run that has already finished.
        val earlier = WorkManager.getInstance(context).getWorkInfosForUniqueWork(type.syncType.type).get().map { it.id }.toSet()
        SyncWorkerManager().apply { this.context = context }.startSync(type, ExistingWorkPolicy.KEEP)
        var info: WorkInfo? = null
        for (i in 0 until 1200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The filter skips the earlier runs; null means no new run has appeared yet.
            info = WorkManager.getInstance(context).getWorkInfosForUniqueWork(type.syncType.type).get().lastOrNull { it.id !in earlier }
            if (info != null && info.state.isFinished) break
            Thread.sleep(50)
        }
        assertEquals("$info", WorkInfo.State.SUCCEEDED, info!!.state)
    }
}
