package velrato.android.features.vod.presentation.screen.detail.view

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.edge.Catalog
import com.brightcove.player.model.Video
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.devices.domain.model.OpenBluetoothHeartRateController
import velrato.android.features.vod.domain.navigation.NavigatorVideoWorkout
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.tap

/**
 * A video of the on-demand catalogue, as a member plays it: the login sync downloads the catalogue
 * through the video requester, the overview lists the video, a tap opens its detail, the player
 * gets the video from the player's catalog (the stand-in's Catalog, into which the test publishes
 * it) and the play button starts it.
 */
@RunWith(RobolectricTestRunner::class)
class VideoWorkoutDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen, on which the play button lies above the bottom edge
    fun playingAVideoOfTheOverviewPlaysItFromTheCatalog() {
        // a club whose members play on-demand videos without a pro membership or a plan for them
        webApi.signInWithACatalogue(mapOf("enable_fitness_on_demand" to true, "enable_fitness_on_demand_for_non_pro_users" to true), remove = "enable_activity_calendar")
        // the player's catalog of on-demand videos (the account getPlayerAccount gives them) has video 7
        val video = Video(mapOf("id" to "1007", "reference_id" to "7", "name" to "Core blast"))
        Catalog.publish(RuntimeEnvironment.getApplication().getString(R.string.vod_player_account), video)
        val detail = openTheFirstVideoOfTheOverview().get()
        val player = detail.binding.activityVideoWorkoutDetailVideoView
        // the detail reads the video from the database on another thread
        val deadline = System.currentTimeMillis() + 20_000
        while (!(player.currentVideo != null && detail.isCastAvailable && detail.binding.secondTextView.text.isNotEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals(7L, detail.config.videoId)
        assertEquals("HIIT", detail.binding.secondTextView.text.toString())
        assertTrue("playback is available", detail.isCastAvailable)
        assertSame(video, player.currentVideo)
        assertFalse(player.isPlaying)
        assertEquals(View.VISIBLE, detail.binding.secondConstraintLayout.visibility)
        // on a frame, the video's name and its duration line show under the player, within the screen
        drawFrame(detail)
        listOf(detail.binding.ninthTextView, detail.binding.eighthTextView).forEach {
            assertTrue("${it.text}: ${it.top}..${it.bottom}", it.height > 0 && it.bottom <= detail.binding.root.height)
        }
        assertEquals("Core blast", detail.binding.ninthTextView.text.toString())
        // the become-PRO button shows only for a new video to a member who isn't pro (it showed, blank, for every video)
        assertEquals(View.GONE, detail.binding.secondRoundedButton.visibility)
        // the plan-for-a-date button shows an icon (it had none)
        assertNotNull(detail.binding.fab.drawable)

        tap(detail.binding.appCompatImage)
        assertTrue(player.isPlaying)
        assertEquals(View.VISIBLE, player.visibility)
        assertEquals(View.GONE, detail.binding.secondConstraintLayout.visibility)
    }
    /**
     * A club-sharing member's heart rate session on a started video workout: a tap on the heart rate box starts the
     * session with the paired strap (the test acts as the strap: it connects and takes notifications), a tap on
     * Record records, a tap on the sharing button opens the zone sheet, a tap on its zone's row picks it, and the zone's socket opening shows the
     * banner above the window's bottom, gone after its four seconds.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun sharingTheHeartRateWithAZoneShowsTheBannerOnScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        webApi.store.put("activity_definition", 281509, obj("name" to "Video workout", "type" to 0, "addable" to 1, "content_type" to 0, "category" to "cardio_new", "met" to 6.0), owner = 0)
        webApi.store.put("zone", 5, obj("name" to "Studio 1"), owner = 0, club = webApi.store.clubs.keys.single())
        webApi.signInWithACatalogue(mapOf("enable_fitness_on_demand" to true, "enable_obvador" to true), memberPro = true)
        VelratoAppBase.prefs.putString("device.polar_heartrate_trackers.mac_address", "00:11:22:33:44:55")
        val detail = openTheFirstVideoOfTheOverview().get()
        tap(detail.binding.firstRoundedButton)
        idleUntil { detail.presenter.trainingActivity != null && detail.binding.followHrHeartRateBox.isShown }
        tap(detail.binding.followHrHeartRateBox)
        val service = Robolectric.buildService(BluetoothDeviceHeartRateSessionService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        fun serve() = generateSequence { shadowOf(app).nextStartedService }.forEach { service.onStartCommand(it, 0, 2) }
        val strap = shadowOf(app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice("00:11:22:33:44:55"))
        idleUntil(60) { strap.bluetoothGatts.isNotEmpty() }
        val gatt = strap.bluetoothGatts.single()
        val measurement = BluetoothGattCharacteristic(OpenBluetoothHeartRateController.HEART_RATE_MEASUREMENT, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
            .apply { addDescriptor(BluetoothGattDescriptor(OpenBluetoothHeartRateController.CLIENT_CONFIG_DESCRIPTOR, 0)) }
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(OpenBluetoothHeartRateController.HEART_RATE_SERVICE, 0).apply { addCharacteristic(measurement) })
        shadowOf(gatt).notifyConnection("00:11:22:33:44:55")
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(gatt).gattCallback.onDescriptorWrite(gatt, measurement.descriptors.single(), BluetoothGatt.GATT_SUCCESS)
        idleUntil { detail.binding.followHrHeartRateBox.findViewById<View>(R.id.heart_rate_record_button).isShown }
        // the box's change of state runs its transition first; a click handler takes a tap 500 ms (wall clock) after the last
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(600)
        tap(detail.binding.followHrHeartRateBox.findViewById(R.id.heart_rate_record_button))
        serve()
        Thread.sleep(600)
        tap(detail.binding.clubSharingButton)
        idleUntil { detail.obvadorSelectionFragment.isResumed }
        // the sheet's positive button shows its zone list; a tap on the zone's row picks it
        val sheet = detail.obvadorSelectionFragment.requireView()
        Thread.sleep(600)
        tap(sheet.findViewById(R.id.positive_button))
        val zones = sheet.findViewById<RecyclerView>(R.id.select_zone_list)
        idleUntil { zones.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }
        val row = zones.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Studio 1", row.findViewById<TextView>(R.id.title_text).text.toString())
        Thread.sleep(600)
        tap(row.findViewById(R.id.selection_card))
        serve()
        val banner = detail.binding.confirmationView.findViewById<TextView>(R.id.confirmation)
        idleUntil { banner.isShown && banner.alpha == 1f }
        drawFrame(detail)
        assertEquals(detail.getString(R.string.obvador_connect_enabled), banner.text.toString())
        assertTrue("the banner at ${banner.y}..${banner.y + banner.height} lies in the window of ${detail.binding.root.height}", banner.y + banner.height <= detail.binding.root.height)
        idleUntil(6) { !banner.isShown }
        assertFalse(banner.isShown)
    }
}

/** Stores the catalogue's video 7, gives the club [features] (less [remove]) and signs in; [memberPro]: as a pro member of the club. */
fun WebApiStandInRule.signInWithACatalogue(features: Map<String, Boolean>, remove: String? = null, memberPro: Boolean = false) {
    store.put("vod_video", 7, obj(
        "Name" to "Core blast", "Duration" to 1200,
        "Difficulty" to obj("ID" to 2, "Code" to "medium", "Name" to "Medium"),
        "Images" to obj("Thumb" to ""), "Focus" to emptyList<Any>(),
        "Category" to listOf(obj("ID" to 3, "Code" to "hiit", "Name" to "HIIT")),
        "Equipment" to emptyList<Any>(), "Instructors" to emptyList<Any>(),
    ), owner = 0L)
    @Suppress("UNCHECKED_CAST")
    (store.clubs.values.single()["features"] as MutableMap<String, Any?>).apply { putAll(features); remove(remove) }
    if (memberPro) {
        val account = store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        store.members.single { it.userId == account.id }.data["member_pro"] = 1L
    }
    SignedInMember.signIn(standIn)
    assertTrue(standIn.log.toString(), standIn.log.contains("GET /vod/api/videos -> 200"))
    // the loaders animate without end: frames wait for the clock, so that idling returns
    ShadowChoreographer.setPaused(true)
}

/** Opens the overview as the explore search does and taps its first video. */
fun openTheFirstVideoOfTheOverview(): ActivityController<VideoWorkoutDetailActivity> {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    NavigatorVideoWorkout().apply { activity = host }.openVideoWorkoutOverview(
        VideoWorkoutOverviewActivity.Config(VideoWorkoutContentType.VOD_VIDEO, null, Timestamp.now()))
    val overview = Robolectric.buildActivity(VideoWorkoutOverviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().also(::drawFrame)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    val list = overview.binding.videoOnDemandRecyclerView
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card).performClick()
    val detail = Robolectric.buildActivity(VideoWorkoutDetailActivity::class.java, shadowOf(overview).nextStartedActivity).setup().also { drawFrame(it.get()) }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    return detail
}
