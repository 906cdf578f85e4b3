/*
 * Opens ZallaFenOnyxMeasureActivity under Robolectric with a ScaleMeasurementUserInfo extra. It
 * checks that the screen has not finished itself after one frame is drawn and the main looper is
 * idled.
 */
package velrato.android.features.devices.presentation.screen.measure.zallafen.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.domain.model.gender.Gender
import velrato.android.features.devices.domain.model.scale.ScaleMeasurementUserInfo
import velrato.android.virtuagym.presentation.screen.drawFrame

/** Measuring on the Onyx scale, as its settings screen opens it with the member's body data (Robolectric's Bluetooth shadows). */
@RunWith(RobolectricTestRunner::class)
class ZallaFenOnyxMeasureActivityTest {

    @Test
    fun opensWithTheMembersBodyData() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The user info is a female, aged 30, with a height of 170 in whichever HeightUnit value
        // comes first in its list.
        val intent = Intent(host, ZallaFenOnyxMeasureActivity::class.java)
            .putExtra("extra_measurement_user_info", ScaleMeasurementUserInfo(Gender.FEMALE, 30, Height(170, HeightUnit.values().first())))
        // The started activity is passed to drawFrame before the looper is idled.
        val measure = Robolectric.buildActivity(ZallaFenOnyxMeasureActivity::class.java, intent).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idle()
        // A finish anywhere during setup or the idled work would make this true.
        assertFalse(measure.isFinishing)
    }
}
