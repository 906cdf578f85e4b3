/*
 * Runs the settings screen for a connected scale and starts its measurement. attachView must be
 * called first: it stores the activity, fills the header from the scale resolved from the intent,
 * and greys out rows for coaching users. It then subscribes to the settings bus, where each
 * gender, height, birthday or activity-level update is written into the model, followed by a
 * settings reload that redraws the affected part. A first full load fills every field. measureNow
 * reads the settings that the model has loaded and either opens the measure screen or shows an
 * error dialog.
 */
package velrato.android.features.devices.presentation.screen.settings.onyx.setting.presenter

import android.content.Intent
import androidx.core.content.ContextCompat
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.subscribe
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.extensions.singleIoToMain
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.subscribeWith
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.features.devices.domain.model.BluetoothDeviceBondInteractor
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.devices.domain.model.scale.ScaleMeasurementUserInfo
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.features.devices.presentation.screen.measure.zallafen.view.ZallaFenOnyxMeasureActivity
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.model.ZallaFenSymeTraModel
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.model.ZallaFenSettingsBus
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.view.ZallaFenSymeTraActivity
import velrato.android.virtuagym.pro.huxsport.R
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ZallaFenSymeTraPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var settingsBus: ZallaFenSettingsBus

    @Inject
    lateinit var bondInteractor: BluetoothDeviceBondInteractor

    @Inject
    lateinit var zallaFenOnyxSe: ZallaFenOnyxSe

    @Inject
    lateinit var zallaFenOnyx: ZallaFenOnyx

    interface View {
    }

    /**
     * Set only in attachView; reading it earlier, including through device or measureNow, throws
     * because it is lateinit.
     */
    lateinit var view: ZallaFenSymeTraActivity

    @Inject
    lateinit var model: ZallaFenSymeTraModel

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var navigator: NavigatorExternalDevices

    /**
     * The device is resolved on first access and is the scale that the screen was opened for.
     */
    val device: BluetoothDevice by lazy { deviceLazy.value }

    /**
     * The scale that the screen was opened for (the intent's "onyx_model"), resolved on first use;
     * the cast fails when the extra is missing.
     */
    val deviceLazy = lazy {
        val deviceModel = view.intent.getSerializableExtra("onyx_model") as BluetoothDevice.Model
        // Picks whichever injected scale reports the requested model; first throws when neither
        // matches.
        listOf<BluetoothDevice>(zallaFenOnyxSe, zallaFenOnyx).first { it.model == deviceModel }
    }

    /**
     * Collects the Rx subscriptions created by every settings reload, both per-update and initial.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Opens the measure screen for the loaded settings. Measuring needs age, height and birth
     * date; when one is missing a message says so. Nothing happens before the settings are loaded.
     */
    fun measureNow() {
        val settings = model.settings ?: return
        val age = settings.age
        // All four checks must pass: for example age 34, height 180 and a set birth date opens the
        // screen, while age 0, height 0 or a null birth date shows the dialog.
        if (age != null && age > 0 && settings.height.value > 0 && settings.birthDate != null) {
            val intent = Intent(view, ZallaFenOnyxMeasureActivity::class.java)
            // The birth date is only checked, not passed on; the measure screen receives gender,
            // age and height.
            intent.putExtra("extra_measurement_user_info", ScaleMeasurementUserInfo(settings.gender, age, settings.height))
            view.startActivity(intent)
            // Set right after startActivity so the push-in animation applies to this transition.
            val transition = ActivityTransition.PUSH_IN_FROM_RIGHT
            view.overridePendingTransition(transition.enterAnim, transition.exitAnim)
        } else {
            view.dialogFactory.getMessageDialog(view.getString(R.string.measure_error_fitness_app)).show()
        }
    }

    fun attachView(view: ZallaFenSymeTraActivity) {
        this.view = view

        // First access to device happens here, after view is assigned, because resolving it reads
        // view.intent.
        view.binding.iconView.setImageResource(device.imageResId)
        view.binding.titleText.text = device.displayName
        view.binding.subtitleText.text = device.subTitle

        // Coaching users cannot edit the second, third and fourth rows, so their clicks are
        // disabled and the listed texts are tinted with the secondary colour.
        if (userDetails.hasCoachingFeatures()) {
            view.binding.thirdRowLayout.isClickable = false
            view.binding.thirdLabelText.setTextColor(ContextCompat.getColor(view, R.color.fg_text_secondary))
            view.binding.secondValueText.setTextColor(ContextCompat.getColor(view, R.color.fg_text_secondary))

            view.binding.secondRowLayout.isClickable = false
            view.binding.secondLabelText.setTextColor(ContextCompat.getColor(view, R.color.fg_text_secondary))
            view.binding.firstLabelText.setTextColor(ContextCompat.getColor(view, R.color.fg_text_secondary))

            view.binding.fourthRowLayout.isClickable = false
            view.binding.fourthValueText.setTextColor(ContextCompat.getColor(view, R.color.fg_text_secondary))
            view.binding.thirdValueText.setTextColor(ContextCompat.getColor(view, R.color.fg_text_secondary))

            // Coaching users without a local coach client also get the first card instead of the
            // second, and no action button.
            if (!userDetails.hasLocalCoachClient()) {
                view.binding.secondCard.setGone()
                view.binding.firstCard.setVisible()
                view.binding.actionButton.setGone()
            }
        }

        // Each update is stored in the model before the reload so the reloaded settings already
        // contain it; only the gender field is redrawn.
        settingsBus.genderUpdates.subscribe(coroutineScope) { gender ->
            model.userDetails.setGender(gender)

            subscriptions.add(model.loadSettings().subscribeWith {
                view.showGender(it.gender)
            })
        }
        settingsBus.heightUpdates.subscribe(coroutineScope) { height ->
            model.userDetails.setHeight(height)

            subscriptions.add(model.loadSettings().subscribeWith {
                view.showHeight(it.userHeightFormatted)
            })
        }
        // A birthday change redraws the whole settings view rather than one field, since
        // showSettings receives the complete result.
        settingsBus.birthdayUpdates.subscribe(coroutineScope) { birthdate ->
            model.userDetails.setBirthdate(birthdate)

            subscriptions.add(model.loadSettings().subscribeWith {
                view.showSettings(it)
            })
        }
        // Activity level is stored on the model's scale object, not on the user details like the
        // other three values.
        settingsBus.activityLevelUpdates.subscribe(coroutineScope) { activityLevel ->
            model.zallaFenOnyx.activityLevel = activityLevel

            subscriptions.add(model.loadSettings().subscribeWith {
                view.showActivityLevel(it.activityLevel)
            })
        }

        // initial settings load
        subscriptions.add(
                model.loadSettings()
                        .singleIoToMain()
                        .subscribeWith {
                            view.showSettings(it)
                            view.showGender(it.gender)
                            view.showHeight(it.userHeightFormatted)
                            view.showActivityLevel(it.activityLevel)
                        })
    }

}
