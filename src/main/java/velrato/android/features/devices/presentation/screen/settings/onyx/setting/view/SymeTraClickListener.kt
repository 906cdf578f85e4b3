/*
 * Handles the clicks on a scale settings screen, where the actionId given at construction picks
 * one action per instance. Gender, birth date, height and activity level each open a dialog, and
 * each dialog's result goes to a closure bound to the presenter's view. Any other actionId starts
 * a measurement. Except for the height dialog, every branch reads presenter.model.settings and
 * does nothing while it is null. The measurement branch first checks that location is on for
 * Bluetooth LE devices and that age, height and birth date are all set.
 */
package velrato.android.features.devices.presentation.screen.settings.onyx.setting.view

import android.content.Intent
import android.view.View
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.gender.GenderRepository
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import velrato.android.common.presentation.widget.dialog.gender.GenderDialog
import velrato.android.common.presentation.widget.dialog.height.UserHeightDialog
import velrato.android.common.presentation.widget.dialog.location.RequestLocationEnabledDialog
import velrato.android.features.devices.domain.model.scale.ScaleMeasurementUserInfo
import velrato.android.features.devices.presentation.screen.measure.zallafen.view.ZallaFenOnyxMeasureActivity
import velrato.android.libraries.bluetooth.BluetoothDeviceScanner
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Calendar

/**
 * The class takes both the activity and an action id, so one class can serve several different
 * controls on the same screen.
 */
class SymeTraClickListener(
    val activity: ZallaFenSymeTraActivity,
    val actionId: Int
) : View.OnClickListener {

    /**
     * The clicked view v is never read, so the result depends only on actionId and the current
     * settings.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val presenter = activity.presenter
                val settings = presenter.model.settings
                if (settings != null) {
                    val view = presenter.view
                    val gender = settings.gender
                    // toMutableList copies the available genders into a new mutable list before it
                    // is handed to the dialog.
                    val genders = GenderRepository(view.clubFeatures, view.userDetails).getAvailableGenders(false).toMutableList()
                    val listener = ZallaFenSymeTraActivityShowEditGenderDialogDialogClosure(view)
                    GenderDialog(view, gender, genders, listener).show()
                }
            }
            1 -> {
                val presenter = activity.presenter
                val settings = presenter.model.settings
                if (settings != null) {
                    val view = presenter.view
                    val listener = ZallaFenSymeTraActivityShowDateDialogDialogClosure(view)
                    val dialog = DatePickerDialog(view)
                    dialog.setDate(Calendar.getInstance())
                    dialog.listener = listener
                    // Default to 1 January 1980 when no birth date is set
                    val defaultDate = Calendar.getInstance()
                    // Only the date fields are changed, so the default keeps the current time of
                    // day.
                    defaultDate.set(Calendar.DAY_OF_MONTH, 1)
                    defaultDate.set(Calendar.MONTH, 0)
                    defaultDate.set(Calendar.YEAR, 1980)
                    val birthDate = settings.birthDate
                    dialog.setDate(if (birthDate != null) birthDate.toCalendar() else defaultDate)
                    // The dialog text takes the view's accent color.
                    dialog.textColor = view.accentColor.resolveColor()
                    dialog.show()
                }
            }
            2 -> {
                val view = activity.presenter.view
                // This branch does not read settings, so the height dialog opens even before
                // settings are loaded, and no current height is preselected.
                val dialog = UserHeightDialog(view)
                dialog.setTitle(R.string.height)
                dialog.listener = ZallaFenSymeTraActivityShowEditHeightDialogClosure(view)
                dialog.show()
            }
            3 -> {
                val presenter = activity.presenter
                val settings = presenter.model.settings
                if (settings != null) {
                    val view = presenter.view
                    val listener = ZallaFenSymeTraActivityShowEditActivityLevelDialogDialogClosure(view)
                    val dialog = ZallaFenOnyxActivityLevelDialog(view, listener)
                    // The stored activity level is preselected, so the dialog opens on the user's
                    // current choice.
                    dialog.selectedActivityLevel = settings.activityLevel
                    dialog.show()
                }
            }
            else -> {
                // Location is required only when the device has Bluetooth LE. With location off on
                // an LE device, the request dialog is shown and return stops the measurement. With
                // location off on a device without LE, the code goes on to the settings checks.
                if (!BluetoothDeviceScanner(activity).isLocationEnabled() && activity.zallaFenOnyx.hasBluetoothLe) {
                    RequestLocationEnabledDialog(activity).show()
                    return
                }
                val presenter = activity.presenter
                if (presenter.model.settings != null) {
                    val settings = presenter.model.settings!!
                    // Measuring requires age, height and birth date to be set
                    val age = settings.age
                    // An age of null or 0 counts as missing. For example, age 0 shows the error
                    // message instead of starting the measurement.
                    val hasAge = age != null && age > 0
                    val hasHeight = settings.height.value > 0
                    val hasBirthDate = settings.birthDate != null
                    if (hasAge && hasHeight && hasBirthDate) {
                        val currentSettings = presenter.model.settings!!
                        val ageValue = currentSettings.age!!
                        val gender = currentSettings.gender
                        val height = currentSettings.height
                        // The measure activity gets gender, age and height in this object, sent
                        // under the extra key "extra_measurement_user_info".
                        val userInfo = ScaleMeasurementUserInfo(gender, ageValue, height)
                        userInfo.gender = gender
                        userInfo.age = ageValue
                        userInfo.height = height
                        val navigator = presenter.navigator
                        val intent = Intent(navigator.activity, ZallaFenOnyxMeasureActivity::class.java)
                        intent.putExtra("extra_measurement_user_info", userInfo)
                        val transition = ActivityTransition.PUSH_IN_FROM_RIGHT
                        navigator.activity.startActivity(intent)
                        // overridePendingTransition is called right after startActivity, which
                        // lets the push-in-from-right animation replace the default transition.
                        navigator.activity.overridePendingTransition(transition.enterAnim, transition.exitAnim)
                    } else {
                        // If any of the three values is missing, the user gets a message dialog
                        // and no navigation happens.
                        val view = presenter.view
                        val dialogFactory = view.dialogFactory
                        val message = view.resources.getString(R.string.measure_error_fitness_app)
                        dialogFactory.getMessageDialog(message).show()
                    }
                }
            }
        }
    }
}
