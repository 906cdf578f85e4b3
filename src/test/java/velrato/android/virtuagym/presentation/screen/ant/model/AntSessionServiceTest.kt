package velrato.android.virtuagym.presentation.screen.ant.model

import android.os.Looper
import cn.belnolix.hublink.manager.HubLinkManager
import cn.belnolix.hublink.manager.entity.DataSourceType
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionDataMapper
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.coaching.domain.api.clubmemberdevice.jsonmodel.ClubMemberDeviceJsonModel
import velrato.android.coaching.domain.model.clubmemberdevice.ClubMemberDevice
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.devices.domain.ant.session.AntSessionDeviceParticipant
import velrato.android.features.heartrate.domain.model.HeartRate
import velrato.android.webapi.WebApiStandInRule

/** The club's ANT hub session as the coach's session screen starts it: the hub link on the USB serial port. */
@RunWith(RobolectricTestRunner::class)
class AntSessionServiceTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun startingTheClubShareRunsInTheForegroundAndOpensTheHubLink() {
        val app = RuntimeEnvironment.getApplication()
        AntSessionService.sendCommand(app, "action_command_start_club_share")
        val service = Robolectric.buildService(AntSessionService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()

        val end = System.currentTimeMillis() + 10_000
        // the start runs on the IO dispatcher; the link is ready once init has taken its transport
        while (HubLinkManager.instance?.config?.transport == null) {
            check(System.currentTimeMillis() < end) { "the session did not start" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(192205 + 471, shadowOf(service).lastForegroundNotificationId)
        assertEquals(DataSourceType.SerialPort, HubLinkManager.instance.config.dataSourceType)
        // no FTDI hub on USB here: the link stays shut, so nothing is sent to a hub
        assertFalse(HubLinkManager.instance.logEnabled)
    }

    /** A USB hub plugged in again before any session started (a fresh service) is ignored, not a crash. */
    @Test
    fun aReplugBeforeTheStartIsIgnored() {
        val app = RuntimeEnvironment.getApplication()
        AntSessionService.sendCommand(app, "action_command_on_usb_replugged_in")
        Robolectric.buildService(AntSessionService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
    }

    /**
     * Finishing the session while a member's strap still sends saves that member's session as an activity of theirs; a guest
     * whose strap went quiet has no member to save for and is passed over.
     */
    @Test
    fun finishingSavesTheMembersWhoseStrapsStillSend() {
        val service = Robolectric.buildService(AntSessionService::class.java).create().get()
        val interactor = service.antSessionObvadorInteractor
        val definition = ActivityDefinitionMapper().apply { userDetails = interactor.userDetails }
            .fromJsonModel(Gson().fromJson("""{"id":286,"name":"Group training","type":0,"met":8.0}""", ActivityDefinitionJsonModel::class.java))
        runBlocking { ActivityDefinitionDataMapper().insertAll(listOf(definition)) }
        val device = ClubMemberDevice(ClubMemberDeviceJsonModel(1, 1, null, 4242, "7", "Noa", "Berg", null, null, 0, null))
        interactor.state.timestampRecordingStarted = Timestamp.now()
        interactor.state.participants.add(
            AntSessionDeviceParticipant("7", device, interactor.openConnectionMessageFactory.createOpenConnectionMessage(4242, "Berg", "Noa"))
                .apply { heartRates.add(HeartRate(value = 120, timestamp = Timestamp.now())) }
        )
        interactor.state.participants.add(
            AntSessionDeviceParticipant("8", null, interactor.openConnectionMessageFactory.createFakeGuestOpenConnectionMessage(-1, "8"),
                AntSessionDeviceParticipant.Status.DISCONNECTED)
        )

        runBlocking { interactor.saveSession() }

        val saved = runBlocking { interactor.antSessionSaveInteractor.activityFactory.activityRepository.findAllForDay(Timestamp.now(), 4242) }
        assertEquals(1, saved.size)
    }
}
