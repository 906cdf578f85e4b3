/*
 * Hosts the screen for editing a pro account's start and end dates and hands the work to an
 * injected presenter. onCreate inflates the view binding, injects dependencies, styles the toolbar
 * and both date fields, and attaches listener objects to the start field, end field and clear
 * button. It then attaches itself to the presenter. Save from the toolbar menu goes to the
 * presenter, showMonthCalendar opens a date picker bottom sheet, onPause clears the presenter's
 * subscriptions and onResume logs a screen view.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.view

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarSetup
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter.GarreVanDetailPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityCoachClientProBinding
import java.util.Calendar
import javax.inject.Inject

/**
 * View for the screen where the pro account of a club member and its start and end date can be set.
 */
@SuppressLint("RestrictedApi")
class GarreVanDetailActivity : FitnessBaseActivity(), GarreVanDetailPresenter.View {

    companion object {
    }

    @Inject
    lateinit var presenter: GarreVanDetailPresenter
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var imageLoader: ImageLoader

    var loadingDialog: LoadingDialog? = null

    /**
     * Inflated on first access, which is the setContentView call in onCreate; NONE skips
     * synchronization, so it should only be touched from the main thread.
     */
    val binding: ActivityCoachClientProBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCoachClientProBinding.inflate(layoutInflater)
    }

    /**
     * Converts the Calendar to a Timestamp through its epoch millis and pairs it with the given
     * timestamp to build the calendar setup. The picked value comes back through the
     * TimestampCallback, and the sheet is placed in screenContainer.
     */
    fun showMonthCalendar(selectedDate: Calendar, timestamp: Timestamp) {
        val monthCalendarSetup = MonthCalendarSetup(
            Timestamp.Factory.fromMillis(selectedDate.timeInMillis),
            timestamp
        )
        var monthCalendarBottomSheetFragment = MonthCalendarBottomSheetFragment.create(
            monthCalendarSetup,
            TimestampCallback(this, 1)
        )
        monthCalendarBottomSheetFragment.showBottomSheetFragment(binding.screenContainer)
    }

    /**
     * Does nothing while loadingDialog is null; this class never assigns it, so any other code
     * that sets it must do so before this is called.
     */
    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before the presenter and other injected fields are used below;
        // touching them earlier throws for an uninitialized lateinit.
        Injector.getActivityComponent(this).injectGarreVanDetailActivity(this)

        setSupportActionBar(binding.toolbar)
        displayCancel(binding.toolbar)
        binding.toolbar.title = getString(R.string.pro_account)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        // default layout color of the text and calendar button.
        ViewCompat.setBackgroundTintList(binding.proStartDateText, ColorStateList.valueOf(
            ContextCompat.getColor(this, R.color.fg_text_disabled))
        )

        // The start field, end field and clear button each get a listener built with a different
        // integer argument (1, 0 and 2), so those values must stay distinct.
        binding.proStartDateText.setOnClickListener(
            GarreVanClickListener(this, 1)
        )
        binding.proStartDateText.onFocusChangeListener = GarreVanFocusListener(this, 1)

        ViewCompat.setBackgroundTintList(binding.proEndDateText, ColorStateList.valueOf(
            ContextCompat.getColor(this, R.color.fg_text_disabled))
        )
        binding.proEndDateText.setOnClickListener(
            GarreVanClickListener(this, 0)
        )
        binding.proEndDateText.onFocusChangeListener = GarreVanFocusListener(this, 0)
        binding.clearProEndDateButton.setColorFilter(
            ContextCompat.getColor(this, R.color.fg_text_disabled),
            PorterDuff.Mode.SRC_ATOP
        )

        binding.clearProEndDateButton.setOnClickListener(
            GarreVanClickListener(this, 2)
        )
        // Runs last so the presenter sees fully configured bindings and listeners when it
        // attaches.
        presenter.attachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates into the toolbar itself rather than into the passed menu.
        binding.toolbar.inflateMenu(R.menu.menu_save)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            presenter.saveProStatus()
        }
        // Returns false for every item, including after save starts.
        return false
    }

    override fun onPause() {
        super.onPause()
        // Subscriptions are cleared on every pause, but attachView runs only in onCreate, so
        // nothing here sets them up again on resume.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.CLIENT_PRO_DETAIL)
    }
}
