package velrato.android.virtuagym.domain.sync.worker

import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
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
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRateJsonParser
import velrato.android.activity_core.trainingsessions.db.TrainingSessionDataMapper
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.injection.CommonInjector
import velrato.android.features.heartrate.domain.model.HeartRate
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.model.fcm.deviceregistration.DeviceRegistration
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import java.util.Date
import java.util.UUID

/**
 * The sync workers that screens and the app's lifecycle enqueue one by one, each started through
 * the app's SyncWorkerManager for a member signed in against the stand-in: what each stores or sends.
 */
@RunWith(RobolectricTestRunner::class)
class FitnessWorkersTest {
    @get:Rule val webApi = WebApiStandInRule()

    private val context get() = RuntimeEnvironment.getApplication()
    private val manager get() = SyncWorkerManager().apply { context = this@FitnessWorkersTest.context }

    /** Registers the member (a club [role]), puts [before] into the stand-in and signs in; returns the user id. */
    private fun signIn(role: String = "member", before: (Long) -> Unit = {}): Long {
        val account = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        webApi.store.membersOf(account.id).single().role = role
        before(account.id)
        SignedInMember.signIn(webApi.standIn)
        return account.id
    }

    /** Waits until the last work of [type]'s unique work, run by its worker class, has finished. */
    private fun awaitFinished(type: FitnessSyncWorkerType): WorkInfo {
        val t = type.type
        var info: WorkInfo? = null
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idle()
            info = WorkManager.getInstance(context).getWorkInfosForUniqueWork(t.syncType.type).get().lastOrNull()
            if (info != null && info.state.isFinished && info.tags.contains(t.workerClass.name)) break
            Thread.sleep(50)
        }
        assertEquals("$info; ${webApi.standIn.log}", WorkInfo.State.SUCCEEDED, info!!.state)
        return info
    }

    private fun run(type: FitnessSyncWorkerType): WorkInfo {
        manager.startSync(type.type)
        return awaitFinished(type)
    }

    private fun rows(sql: String, vararg args: String): List<List<String?>> =
        CommonInjector.applicationComponent.sqliteDatabase.rawQuery(sql, args).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
        }

    /**
     * One member (who also coaches at the club, so the background sync runs for them) and the
     * workers that screens and the app's lifecycle enqueue, one after another as the app enqueues
     * them; each stores or sends its part. (One test: the app's singletons keep a signed-in member
     * for the JVM, so a class signs in once.)
     */
    @Test
    fun eachWorkerStoresOrSendsItsPart() {
        val user = signIn(role = "coach") { user ->
            webApi.store.put("activity_definition", 5001, obj("name" to "Running", "type" to 0, "met" to 8.0), owner = 0)
            webApi.store.put("activity", 8001, obj("act_id" to 5001L, "user_id" to user, "timestamp" to webApi.store.now() - 86_400, "done" to true, "duration" to 1800L), user)
        }
        val club = webApi.store.membersOf(user).single().clubId

        // The notification center's pull-to-refresh: after the login sync a new notification is stored unviewed (the badge counts it).
        webApi.store.put("notification", "n-1", obj("text" to "Kim liked your post", "timestamp" to System.currentTimeMillis()), user)
        run(FitnessSyncWorkerType.NOTIFICATION_SYNC)
        assertEquals(listOf(listOf("Kim liked your post", "0")), rows("SELECT notification_text, viewed FROM notification"))

        // The community's (and group overview's) joined-groups sync keeps the groups the member joined, not the club's others.
        webApi.store.put("group", 7001, obj("name" to "Morning runners"), 0, club)
        webApi.store.put("group", 7002, obj("name" to "Yoga"), 0, club)
        webApi.store.put("group_member", "7001:$user", obj("group_id" to "7001"), user, club)
        run(FitnessSyncWorkerType.JOINED_GROUPS_SYNC)
        assertEquals(listOf(listOf("7001", "Morning runners")), rows("SELECT group_id, name FROM fitgroup"))

        // The training summary's fitpoints sync: a session's unsent fitpoints are posted and the answer stored.
        val start = System.currentTimeMillis() - 20 * 60_000
        val heartRates = (0..20).map { HeartRate(160, Timestamp.fromMillis(start + it * 60_000L)) }
        val guid = UUID.randomUUID().toString()
        val session = TrainingSession(guid, user.toInt(), Date(start), HeartRateJsonParser().toJsonString(heartRates, Timestamp.fromMillis(start)),
            Timestamp.fromMillis(start), Timestamp.fromMillis(start), Timestamp.fromMillis(start), Timestamp.now(), null, Timestamp.now(),
            false, arrayListOf(), null, null, null, null, true, null)
        runBlocking { TrainingSessionDataMapper.insert(session) }
        run(FitnessSyncWorkerType.TRAINING_SESSION_FITPOINTS_SYNC)
        val points = webApi.store.row("fitpoints", guid)?.data?.get("points")
        assertEquals(webApi.standIn.log.toString(), listOf(listOf(points.toString(), "0")), rows("SELECT fitpoints, dirty_fitpoints FROM training_session WHERE guid = ?", guid))

        // The challenge detail's update sync sends an activity edited meanwhile, and a body metric logged meanwhile; it takes the server's id.
        CommonInjector.applicationComponent.sqliteDatabase.execSQL("UPDATE actinst SET personal_note = 'Felt strong', dirty = 1 WHERE actinstid = 8001")
        runBlocking { BodyMetricDataMapper().insert(BodyMetric(null, null, user.toInt(), "weight", 71.5f, "kg", Timestamp.now(), Timestamp.now(), false, true)) }
        run(FitnessSyncWorkerType.CHALLENGE_UPDATE_SYNC)
        val sent = webApi.store.rows("bodymetric").filter { it.owner == user && it.data["value"].toString().startsWith("71.5") }
        assertEquals(webApi.standIn.log.toString(), 1, sent.size)
        assertEquals(listOf(listOf(sent.single().key)), rows("SELECT metricid FROM bodymetrics WHERE value = 71.5"))
        assertEquals(webApi.standIn.log.toString(), "Felt strong", webApi.store.row("activity", 8001)?.data?.get("personal_note"))

        // Leaving the diary after deleting an activity (what ActivityDataMapper.markAsDeletedAsync writes for
        // an activity the server knows): the dirty-activity sync deletes it on the server and drops the row.
        CommonInjector.applicationComponent.sqliteDatabase.execSQL("UPDATE actinst SET deleted = 1 WHERE actinstid = 8001")
        run(FitnessSyncWorkerType.ACTIVITY_DIRTY_SYNC)
        assertEquals(webApi.standIn.log.toString(), true, webApi.store.row("activity", 8001)?.deleted)
        assertEquals(emptyList<Any>(), rows("SELECT _id FROM actinst WHERE actinstid = 8001"))

        // The club switcher's club sync takes a club the member joined meanwhile (on the web). Its user sync measures the
        // phone's clock against the server's anew (in whole seconds, so it moves by one when a second turns between the
        // server's answer and its reading); here the phone's clock was set 5 s on since the last. The next sync still runs.
        VelratoAppBase.prefs.putLong(-5L, "device_server_time_offset_seconds")
        val second = (webApi.store.addClub("Second Club", signup = false)["id"] as Number).toLong()
        webApi.store.join(second, user)
        run(FitnessSyncWorkerType.CLUB_SYNC)
        assertEquals(listOf(listOf("Second Club")), rows("SELECT name FROM club WHERE id = ?", second.toString()))

        // Going to the background (the app's process lifecycle appends it) registers the device's push token.
        DeviceRegistrationDataMapper.saveRegistration(DeviceRegistration("push-token-1", null))
        manager.appendSync(ProcessLifecycleOwner.get(), FitnessSyncWorkerType.TO_BACKGROUND_SYNC.type)
        awaitFinished(FitnessSyncWorkerType.TO_BACKGROUND_SYNC)
        val registration = webApi.store.rows("device_registration").single { it.owner == user }
        assertEquals("push-token-1", registration.data["registration_id"])
        assertEquals(registration.key, DeviceRegistrationDataMapper.loadRegistration().deviceId)
    }
}
