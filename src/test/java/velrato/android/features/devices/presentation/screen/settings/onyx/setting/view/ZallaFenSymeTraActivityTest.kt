package velrato.android.features.devices.presentation.screen.settings.onyx.setting.view

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.height.UserHeightDialog
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.pro.huxsport.R

/** The Onyx scale's settings, as the navigator opens them for the device. */
@RunWith(RobolectricTestRunner::class)
class ZallaFenSymeTraActivityTest {

    @Test
    fun opensTheSettingsOfTheOnyx() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator().apply { activity = host }.openZallaFenSymeTra()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ZallaFenSymeTraActivity::class.java.name, next.component!!.className)

        val settings = Robolectric.buildActivity(ZallaFenSymeTraActivity::class.java, next).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(settings.isFinishing)
    }

    /** Unlink device's prompt: with a keep-connected word as wide as the dialog, Disconnect still takes a finger and unlinks. */
    @Test
    @Config(qualifiers = "w360dp-h900dp") // the tests' default graphics lay this screen out taller than a phone does
    fun unlinksByTouchWhateverTheButtonsWords() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator().apply { activity = host }.openZallaFenSymeTra()
        val settings = Robolectric.buildActivity(ZallaFenSymeTraActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        tap(settings.binding.unlinkDeviceCard)
        val prompt = ShadowDialog.getLatestDialog() as OkCancelDialog
        prompt.negativeButton.text = "Keep connected ".repeat(200)
        shadowOf(Looper.getMainLooper()).idle()
        tap(prompt.positiveButton)
        assertTrue(settings.isFinishing)
    }

    /** Opened for the SE, the header names the SE. */
    @Test
    fun opensTheSettingsOfTheOnyxSeUnderItsName() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator().apply { activity = host }.openZallaFenSymeTra(BluetoothDevice.Model.ONYX_SE)
        val settings = Robolectric.buildActivity(ZallaFenSymeTraActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().also(::drawFrame)
        assertEquals(settings.getString(R.string.neo_health_onyx_se_name), settings.binding.titleText.text.toString())
    }

    /** OK in the height dialog with the centimetres cleared stores no height and keeps the dialog open. */
    @Test
    @Config(qualifiers = "w360dp-h900dp") // the tests' default graphics lay this screen out taller than a phone does
    fun anEmptyHeightIsNotStored() {
        UserDetails.setHeight(Height(180, HeightUnit.CM))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator().apply { activity = host }.openZallaFenSymeTra()
        val settings = Robolectric.buildActivity(ZallaFenSymeTraActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        tap(settings.binding.deviceSettingHeightContainer)
        val dialog = ShadowDialog.getLatestDialog() as UserHeightDialog
        dialog.binding.heightCm.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        tap(dialog.positiveButton)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(180, true), listOf(UserDetails.heightCm, dialog.isShowing))
    }
}
