/*
 * Screen for logging a progress measurement on a chosen day. It is an open base class that an app
 * activity subclasses to supply its own setup and injection. onCreate connects the injected
 * presenter to this view, takes over a valid preselected date from the intent and shows the day on
 * the action button. The date picker listener later changes that day through the presenter. Save
 * clicks go to the presenter, and data is reloaded on every resume.
 */
package velrato.android.features.progress.presentation.screen.log.view

import android.os.Bundle
import androidx.core.content.ContextCompat
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.isFoodTrackerNightMode
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.features.progress.injection.InjectorProgress
import velrato.android.features.progress.presentation.screen.log.presenter.ProgressLoggingPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.androd.features.progress.databinding.ActivityProgressLoggingBinding
import javax.inject.Inject

open class ProgressLoggingActivity : BaseActivity(), ProgressLoggingPresenter.View {

    @Inject
    lateinit var presenter: ProgressLoggingPresenter

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * Inflated without a parent on first access, which happens in setContentView in onCreate. NONE
     * skips locking, so the binding must only be read on the main thread.
     */
    val binding: ActivityProgressLoggingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProgressLoggingBinding.bind(
            layoutInflater.inflate(R.layout.activity_progress_logging, null)
        )
    }

    private val deferredValue: Boolean by lazy { true }

    // Meant to be overridden by the app-specific activity
    open fun onSetupRequired() {
        throw Exception("Create an Activity in your app that overrides this method")
    }

    /**
     * Must run before anything reads presenter, dateFormatter or the other injected fields,
     * because lateinit fields throw until they are set.
     */
    open fun injectDependencies() {
        InjectorProgress.getActivityComponent(this).injectProgressLoggingActivity(this)
    }

    /**
     * Final so subclasses cannot reorder these steps. presenter.view is set before the timestamp
     * is read, so the label code below can go through it.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        injectDependencies()
        setSupportActionBar(binding.toolbar)
        displayCancel(binding.toolbar, isFoodTrackerNightMode())
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        binding.fabButton.setOnClickListener { presenter.onSaveButtonClicked() }
        // The picker opens on whatever day the presenter holds at click time.
        binding.actionButton.setOnClickListener { showDatePickerDialog(presenter.timestamp) }

        val drawable = window
        drawable.navigationBarColor = ContextCompat.getColor(this, R.color.bg_screen_primary)

        val presenter = presenter
        presenter.view = this
        val timestamp = getSelectedDate()
        // A preselected date is only taken over when it is valid for logging
        if (timestamp != null && !timestamp.isInFuture()) {
            presenter.timestamp = timestamp
        }
        // The label always shows presenter.timestamp, so a future date in the extra leaves the
        // presenter's own starting day on the button.
        val activity = presenter.view
        val date = presenter.timestamp
        val formattedDate = activity.dateFormatter.formatAddLabel(activity, date, null)
        activity.binding.actionButton.text = formattedDate
        activity.binding.actionButton.visible()
        // Any date extra hides the save button, even a future one rejected above.
        if (presenter.view.getSelectedDate() != null) {
            presenter.view.binding.fabButton.gone()
        }
    }

    /**
     * Runs each time the screen comes to the foreground, including right after onCreate on first
     * start.
     */
    final override fun onResume() {
        super.onResume()
        presenter.loadData()
    }

    override fun setMetricType(bodyMetricType: String) {
    }

    /**
     * Empty string when the caller passed no metric type.
     */
    val metricType: String
        get() = intent.getStringExtra(METRIC_TYPE_EXTRA) ?: ""


    /** Opens the date picker on the given day; the picked day becomes the logging day. */
    fun showDatePickerDialog(timestamp: Timestamp) {
        DatePickerDialog(this).apply {
            setDate(timestamp.toCalendar())
            listener = ProgressLoggingActivityShowDatePickerDialogClosure(this@ProgressLoggingActivity)
        }.show()
    }

    /** The new measurement is stored: the caller gets an OK result. */
    fun returnWithNewMeasurement() {
        setResult(RESULT_OK)
        finish()
    }

    fun getSelectedDate(): Timestamp? {
        // Null when the extra is absent. An extra of another type makes the cast throw.
        return intent.getSerializableExtra(EXTRA_SELECTED_DATE) as Timestamp?
    }

    companion object {
        private const val METRIC_TYPE_EXTRA = "extra_metric_type"
        /**
         * Public so callers can put the date into the launching intent.
         */
        const val EXTRA_SELECTED_DATE = "extra_selected_date"
    }
}
