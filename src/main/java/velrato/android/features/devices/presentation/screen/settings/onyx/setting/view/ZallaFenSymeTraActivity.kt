/*
 * Shows a linked device's user settings (gender, birth date with age, height and activity level)
 * and lets the user edit them, trigger a measurement or unlink the device. Fields are injected in
 * onCreate, and each container click then opens a dialog whose listener is a closure class holding
 * this activity. Those closures publish the choice onto the presenter's settingsBus rather than
 * calling back into this class. The show methods only write text into the bound views, using "-"
 * for a null value. The presenter is attached last in onCreate, its subscriptions are cleared on
 * every pause, and each resume reports a tracking event for the device's origin.
 */
package velrato.android.features.devices.presentation.screen.settings.onyx.setting.view

import android.os.Bundle
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DateFormatter.DateFormat
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.domain.model.gender.GenderRepository
import velrato.android.common.extensions.bindScrollListener
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.extensions.isFoodTrackerNightMode
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import velrato.android.common.presentation.widget.dialog.gender.GenderDialog
import velrato.android.common.presentation.widget.dialog.height.UserHeightDialog
import velrato.android.features.devices.databinding.ActivityDeviceSettingsZallaFenOnyxBinding
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxActivityLevel
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxSe
import velrato.android.features.devices.injection.InjectorExternalDevices
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.model.ZallaFenSymeTra
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.presenter.ZallaFenSymeTraPresenter
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class ZallaFenSymeTraActivity : BaseActivity(), ZallaFenSymeTraPresenter.View {

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var zallaFenOnyx: ZallaFenOnyxSe

    @Inject
    lateinit var presenter: ZallaFenSymeTraPresenter

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The binding is built on first access, which is setContentView in onCreate. NONE skips
     * locking, so it must only be read on the main thread.
     */
    val binding: ActivityDeviceSettingsZallaFenOnyxBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDeviceSettingsZallaFenOnyxBinding.inflate(layoutInflater)
    }

    companion object {}

    /**
     * Resolves the presenter's device on first read of value only; reading it before injection in
     * onCreate would hit an uninitialized lateinit property.
     */
    val lazyInit = lazy {
        presenter.deviceLazy.value
    }

    /**
     * A null level shows "-"; any other level shows its string resource.
     */
    fun showActivityLevel(activityLevel: ZallaFenOnyxActivityLevel?) {
        val text = activityLevel?.let {
            resources.getString(it.activityLevelResId)
        } ?: "-"
        binding.deviceSettingActivityLevel.text = text
    }

    fun showSettings(settings: ZallaFenSymeTra) {
        // The formatted date is followed by the age in parentheses, giving text such as "<date>
        // (34)". A null birthDate shows "-" even when an age exists.
        val age = settings.birthDate?.let {
            "${dateFormatter.formatLocalized(it, DateFormat._1_01_1970_HYPHENATED, false)} (${settings.age})"
        } ?: "-"
        binding.deviceSettingBirthday.text = age
    }

    fun showGender(gender: Gender?) {
        binding.deviceSettingGender.text = gender?.let {
            resources.getString(it.nameResId)
        } ?: "-"
    }

    /**
     * The text is already formatted by the caller and is shown unchanged, with no "-" fallback.
     */
    fun showHeight(userHeightFormatted: String) {
        binding.deviceSettingHeight.text = userHeightFormatted
    }

    /**
     * The transition is set after super.finish(), so the slide-out animation applies to this
     * activity closing.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before any read of the lateinit fields below, such as accentColor or
        // the click handlers' uses of presenter. setContentView only touches binding, so it can
        // run first.
        InjectorExternalDevices.getActivityComponent(this).injectZallaFenSymeTraActivity(this)
        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar, isFoodTrackerNightMode())
        binding.toolbar.setStatusBarPadding()
        binding.scrollView.bindScrollListener(binding.toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        binding.deviceSettingGenderContainer.setOnClickListener {
            // The list of genders is rebuilt on each click, so it reflects the current club
            // features and user details.
            val genders = GenderRepository(clubFeatures, userDetails).getAvailableGenders(false).toMutableList()
            // Preselects the device setting's gender, or the profile gender when the presenter has
            // no settings loaded yet.
            val dialog = GenderDialog(this, presenter.model.settings?.gender ?: userDetails.gender, genders, ZallaFenSymeTraActivityShowEditGenderDialogDialogClosure(activity = this))
            dialog.show()
        }
        binding.deviceSettingBirthdayContainer.setOnClickListener {
            val dialog = DatePickerDialog(this)
            dialog.listener = ZallaFenSymeTraActivityShowDateDialogDialogClosure(activity = this)
            // The picker is preset only when a birth date exists; otherwise it keeps its own
            // initial date.
            presenter.model.settings?.birthDate?.let { dialog.setDate(it.toCalendar()) }
            dialog.show()
        }
        binding.deviceSettingHeightContainer.setOnClickListener {
            // The height dialog is not preset with the current height; its OK handler reads the
            // unit spinner and the text fields.
            val dialog = UserHeightDialog(this)
            dialog.setTitle(R.string.height)
            dialog.listener = ZallaFenSymeTraActivityShowEditHeightDialogClosure(activity = this)
            dialog.show()
        }
        binding.deviceSettingActivityLevelContainer.setOnClickListener {
            val dialog = ZallaFenOnyxActivityLevelDialog(
                this,
                ZallaFenSymeTraActivityShowEditActivityLevelDialogDialogClosure(activity = this),
            )
            dialog.selectedActivityLevel = presenter.model.settings?.activityLevel
            dialog.show()
        }
        binding.deviceMeasureNow.setOnClickListener {
            presenter.measureNow()
        }
        binding.unlinkDeviceCard.setOnClick {
            val unlinkDeviceDialog = dialogFactory.getPromptDialogWithTitleAndButtons(
                R.string.unlink_device_dialog_title,
                R.string.unlink_device_dialog_description,
                R.string.unlink_device_disconnect_button,
                R.string.unlink_device_keep_connected_button,
            )
            unlinkDeviceDialog.listener = ZallaFenSymeTraActivityOnUnlinkDeviceClickedClosure(activity = this)
            unlinkDeviceDialog.show()
        }

        // The accent color is resolved once and applied to all four value texts.
        val accentColorSelected = accentColor.resolveColor()
        binding.deviceSettingGender.setTextColor(accentColorSelected)
        binding.deviceSettingBirthday.setTextColor(accentColorSelected)
        binding.deviceSettingHeight.setTextColor(accentColorSelected)
        binding.deviceSettingActivityLevel.setTextColor(accentColorSelected)

        // The insets listener is attached to the measure button only for users without a local
        // coach client.
        if (!userDetails.hasLocalCoachClient()) {
            binding.deviceMeasureNow.setWindowInsetsListener()
        }

        // Attaching last means the presenter receives a view whose listeners, colors and toolbar
        // are already set up.
        presenter.attachView(this)
    }

    override fun onPause() {
        super.onPause()
        // All presenter subscriptions are dropped each time the screen leaves the foreground.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        // Forces deviceLazy and asserts its model's origin is non-null; a device whose model has
        // no origin throws here on every resume.
        presenter.bondInteractor.trackDeviceSettings(with(presenter.deviceLazy.value) { model.externalOrigin!!.technicalName })
    }
}
