package velrato.android.features.devices.presentation.screen.settings.onyx.setting.presenter

import androidx.core.content.ContextCompat
import velrato.android.common.data.CoroutineBus
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.extensions.singleIoToMain
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.subscribeWith
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.devices.domain.model.BluetoothDeviceBondInteractor
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyx
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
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

    lateinit var view: ZallaFenSymeTraActivity

    @Inject
    lateinit var model: ZallaFenSymeTraModel

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var navigator: NavigatorExternalDevices

    /**
     * The device is resolved on first access and is always the plain Onyx instance, even though an
     * SE instance is also injected.
     */
    val device: BluetoothDevice by lazy { zallaFenOnyx }

    val subscriptions = CompositeSubscription()

    /**
     * This must run before any other use of the view, since view is lateinit and is read by every
     * handler below.
     */
    fun attachView(view: ZallaFenSymeTraActivity) {
        this.view = view

        view.binding.p.setImageResource(device.detailImageResId)
        view.binding.b.text = device.deviceName
        view.binding.c.text = view.getString(device.subtitleResId)

        // With coaching features, the three setting rows stop taking clicks and their text turns
        // secondary. The rows still show their values but cannot be edited here.
        if (userDetails.hasCoachingFeatures()) {
            view.binding.k.isClickable = false
            view.binding.l.setTextColor(ContextCompat.getColor(view, R.color.fg_text_secondary))
            view.binding.j.setTextColor(ContextCompat.getColor(view, R.color.fg_text_secondary))

            view.binding.h.isClickable = false
            view.binding.i.setTextColor(ContextCompat.getColor(view, R.color.fg_text_secondary))
            view.binding.g.setTextColor(ContextCompat.getColor(view, R.color.fg_text_secondary))

            view.binding.n.isClickable = false
            view.binding.o.setTextColor(ContextCompat.getColor(view, R.color.fg_text_secondary))
            view.binding.m.setTextColor(ContextCompat.getColor(view, R.color.fg_text_secondary))

            // This branch applies only to accounts with coaching features and no local coach
            // client; it hides two views and shows a third in their place.
            if (!userDetails.hasLocalCoachClient()) {
                view.binding.r.setGone()
                view.binding.q.setVisible()
                view.binding.d.setGone()
            }
        }

        // Each bus update writes the new value into the model, then reloads the settings so the
        // view shows the stored value. Later updates add more subscriptions, and this method never
        // clears them.
        settingsBus.genderUpdates.subscribe(coroutineScope) { gender ->
            model.userDetails.setGender(gender)

            subscriptions.add(model.loadSettings().subscribeWith {
                view.showGender(it.gender)
            })
        }
        settingsBus.heightUpdates.subscribe(coroutineScope) { height ->
            model.userDetails.setHeight(height)

            subscriptions.add(model.loadSettings().subscribeWith {
                view.showHeight(it.heightFormatted)
            })
        }
        // A birthday change redraws every setting, because the full set is passed to the view
        // rather than one field.
        settingsBus.birthdayUpdates.subscribe(coroutineScope) { birthdate ->
            model.userDetails.setBirthdate(birthdate)

            subscriptions.add(model.loadSettings().subscribeWith {
                view.showSettings(it)
            })
        }
        // Activity level is written to the model's device object, not to the user details like the
        // other three settings.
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
                            // The first load fills every field at once, so the screen is complete
                            // before any bus update arrives.
                            view.showSettings(it)
                            view.showGender(it.gender)
                            view.showHeight(it.heightFormatted)
                            view.showActivityLevel(it.activityLevel)
                        })
    }

}
