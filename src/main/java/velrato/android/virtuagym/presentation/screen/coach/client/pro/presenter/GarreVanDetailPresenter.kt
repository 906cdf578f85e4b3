/*
 * Drives a screen where a coach turns a client's pro status on or off and picks its start date and
 * optional end date. attachView must run first: it stores the activity, loads the client by the
 * member id in the launching intent, and fills the switch, the date section and both date fields.
 * The two date pickers read proStartDate and proEndDate to bound each other, and setProStartDate
 * and setProEndDate keep those fields and the shown text in step. saveProStatus sends isPro and
 * both dates to the update interactor, records an analytics event and closes the screen, or shows
 * an error dialog if the save fails.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter

import app.helpers.FormatHelper
import garrevan.CheckedChangeListener
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.GarreVanClickListener
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.TimestampCallback
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Language
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarSetup
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.presentation.screen.coach.client.pro.model.CoachClientUpdateProInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.GarreVanDetailActivity
import velrato.android.virtuagym.pro.huxsport.R
import java.text.DateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

/**
 * Holds screen state between calls; view and coachClient are lateinit, so any method that reads
 * them throws until attachView has set the view and found a client.
 */
class GarreVanDetailPresenter @Inject constructor() :
    ScreenPresenter() {

    @Inject lateinit var coachClientRepository: CoachClientRepository
    @Inject lateinit var coachClientUpdateProInteractor: CoachClientUpdateProInteractor
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor

    val subscriptions = CompositeSubscription()

    lateinit var view: GarreVanDetailActivity
    /**
     * True when the client is pro now or has a start date in the future; saveProStatus sends this
     * value.
     */
    var isPro: Boolean = false
    lateinit var coachClient: CoachClient
    /**
     * Starts as the moment the presenter is built; only setProStartDate replaces it.
     */
    var proStartDate: Calendar = Calendar.getInstance()
        private set
    /**
     * Null means no end date, and the clear button is hidden in that case.
     */
    var proEndDate: Calendar? = null
        private set

    companion object {
        @JvmStatic
        fun trackProStatus(presenter: GarreVanDetailPresenter) {
            val parameterBuilder = AnalyticsParameterBuilder()
            parameterBuilder.addParameter(AnalyticsParameterEvent.IS_PRO, if (presenter.isPro) "1" else "0")
            presenter.coachClient.proStart?.let {
                parameterBuilder.addParameter(AnalyticsParameterEvent.PRO_START, it.toSeconds().toString())
            }
            presenter.coachClient.proEnd?.let {
                parameterBuilder.addParameter(AnalyticsParameterEvent.PRO_END, it.toSeconds().toString())
            }
            presenter.analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_CLIENT_PRO_SET, parameterBuilder)
        }
    }

    fun attachView(activity: GarreVanDetailActivity) {
        this.view = activity
        coroutineScope.launch {
            // A missing extra reads as 0; when no client matches, the whole block is skipped and
            // coachClient stays unset.
            coachClientRepository.findByLocalMemberId(activity.intent.getLongExtra("extra_local_member_id", 0))?.let {
                coachClient = it

                view.imageLoader
                    .loadThumb(VelratoAppBase.prefs.getStringWithDefault("selected_coach_client.picture", ""), ImageQualityPath.CLUB_MEMBER_THUMB_220_220)
                    .into(view.binding.memberImage)

                // Elvis binds tighter than ||, so a null proStart counts as false, and a client
                // who is not pro yet but has a future start still shows as pro.
                isPro = it.isPro || it.proStart?.isFuture() ?: false

                if (isPro) {
                    // The listener is removed before isChecked is set so that the programmatic
                    // change does not fire it, then attached again.
                    view.binding.proSwitch.setOnCheckedChangeListener(null)
                    view.binding.proSwitch.isChecked = true
                    view.binding.proSwitchContainer.setOnClickListener(GarreVanClickListener(view, 3))
                    view.binding.proSwitch.setOnCheckedChangeListener(CheckedChangeListener(view, 0))
                    // Alpha 1 shows the date section and the date fields become clickable; the
                    // else branch hides them with alpha 0 and makes them unclickable, while the
                    // views keep their layout space.
                    view.binding.proPeriodTitle.alpha = 1f
                    view.binding.proPeriodDivider.alpha = 1f
                    view.binding.proPeriodDescription.alpha = 1f
                    view.binding.proStartDateText.isClickable = true
                    view.binding.proEndDateText.isClickable = true
                    view.binding.proStartDateInputLayout.alpha = 1f
                    view.binding.proEndDateContainer.alpha = 1f

                    // Falls back to now when the client has no stored start.
                    setProStartDate(it.proStart?.let { start -> start.toCalendar() } ?: Calendar.getInstance())
                    setProEndDate(it.proEnd?.let { end -> end.toCalendar() })
                } else {
                    view.binding.proSwitch.setOnCheckedChangeListener(null)
                    view.binding.proSwitch.isChecked = false
                    view.binding.proSwitchContainer.setOnClickListener(GarreVanClickListener(view, 3))
                    view.binding.proSwitch.setOnCheckedChangeListener(CheckedChangeListener(view, 0))
                    view.binding.proPeriodTitle.alpha = 0f
                    view.binding.proPeriodDivider.alpha = 0f
                    view.binding.proPeriodDescription.alpha = 0f
                    view.binding.proStartDateText.isClickable = false
                    view.binding.proEndDateText.isClickable = false
                    view.binding.proStartDateInputLayout.alpha = 0f
                    view.binding.proEndDateContainer.alpha = 0f

                    // A non-pro client starts from today with no end date.
                    setProStartDate(Calendar.getInstance())
                    setProEndDate(null)
                }
            }
        }
    }

    /**
     * Opens the month calendar on the current end date, or on the earliest allowed end date when
     * none is set; in both cases the earliest allowed date is passed as the lower bound.
     */
    fun showProEndDatePicker() {
        proEndDate?.let {
            view.showMonthCalendar(it, getMinProEndDate())
        } ?: run {
            val minStart = getMinProEndDate()
            // Copies the minimum into a fresh Calendar for the initial selection; for example, now
            // 10 May with a past start gives both selection and minimum 11 May.
            view.showMonthCalendar(Calendar.getInstance().apply { timeInMillis = minStart.timeInMillis }, minStart)
        }
    }

    fun saveProStatus() {
        // The dialog is not cancelable, so the user cannot leave while the update runs.
        val loadingDialog = LoadingDialog(view, R.string.club_member_pro_loading)
        view.loadingDialog = loadingDialog
        loadingDialog.color = view.accentColor.resolveColor()
        view.loadingDialog?.setCancelable(false)
        view.loadingDialog?.show()
        coroutineScope.launch {
            try {
                coachClientUpdateProInteractor.updatePro(coachClient, isPro, proStartDate, proEndDate)
                trackProStatus(this@GarreVanDetailPresenter)
                view.hideLoadingDialog()
                view.finish()
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not caught by the general handler
                // below and reported as a save error.
                throw e
            } catch (e: Exception) {
                // On any other failure the screen stays open, the user sees an error message and
                // the exception is logged.
                view.hideLoadingDialog()
                view.dialogFactory.getMessageDialogFromResource(R.string.general_save_error).show()
                Logger.recordException(e)
            }
        }
    }

    fun showDateRangePicker() {
        val selectedDate = proStartDate
        // The start date may not be earlier than now.
        val minDate = Timestamp.Factory.now()
        // The start date may not be later than the day before the end date
        val maxCalendar = if (proEndDate != null) {
            Calendar.getInstance().apply {
                // For example, an end date of 20 May gives a latest start of 19 May; with no end
                // date there is no upper bound.
                timeInMillis = proEndDate!!.timeInMillis
                add(Calendar.DAY_OF_YEAR, -1)
            }
        } else {
            null
        }
        val maxDate = maxCalendar?.let { Timestamp.Factory.fromMillis(it.timeInMillis) }
        val setup = MonthCalendarSetup(Timestamp.Factory.fromMillis(selectedDate.timeInMillis), minDate, maxDate)
        // The fragment receives a TimestampCallback bound to the view for the selection.
        val fragment = MonthCalendarBottomSheetFragment.create(setup, TimestampCallback(view, 0))
        UIExtensionsUtils.showBottomSheet(fragment, view.binding.screenContainer)
    }

    fun setProStartDate(calendar: Calendar) {
        proStartDate = calendar
        val time = calendar.time
        // Hint animation is off while the text is set, so the floating label jumps into place
        // instead of animating; it is turned back on afterwards.
        view.binding.proStartDateInputLayout.setHintAnimationEnabled(false)
        if (time != null) {
            // Formatted as a short date in the locale returned by Language.getLocale().
            view.binding.proStartDateText.setText(DateFormat.getDateInstance(DateFormat.SHORT, Language.getLocale()).format(time))
        } else {
            view.binding.proStartDateText.text = null
        }
        view.binding.proStartDateInputLayout.setHintAnimationEnabled(true)
    }

    fun setProEndDate(calendar: Calendar?) {
        proEndDate = calendar
        val time = calendar?.time
        view.binding.proEndDateInputLayout.setHintAnimationEnabled(false)
        if (time != null) {
            view.binding.proEndDateText.setText(DateFormat.getDateInstance(DateFormat.SHORT, Language.getLocale()).format(time))
        } else {
            view.binding.proEndDateText.text = null
        }
        view.binding.proEndDateInputLayout.setHintAnimationEnabled(true)
        // The clear button shows only while an end date exists.
        if (calendar == null) {
            view.binding.clearProEndDateButton.visibility = android.view.View.GONE
        } else {
            view.binding.clearProEndDateButton.visibility = android.view.View.VISIBLE
        }
    }

    fun getMinProEndDate(): Timestamp {
        // Compared with the current instant, so a start earlier today counts as not in the future.
        return if (proStartDate.after(Calendar.getInstance())) {
            // We allow the end date to be the tomorrow of the start date
            Timestamp.Factory.fromCalendar(Calendar.getInstance().apply { timeInMillis = proStartDate.timeInMillis; add(Calendar.DAY_OF_YEAR, 1) })
        } else {
            // For example, with now at 10 May, a start of 15 May gives a minimum end of 16 May,
            // and a start of 8 May gives 11 May.
            Timestamp.Factory.fromCalendar(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) })
        }
    }

    interface View

}
