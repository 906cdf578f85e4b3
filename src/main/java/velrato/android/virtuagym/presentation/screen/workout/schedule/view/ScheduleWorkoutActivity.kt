/*
 * Lets the user schedule a workout plan. It reads a start date and a plan id from the launching
 * intent, loads the plan definition through the presenter's repository, and shows the plan's name,
 * difficulty, image, weekdays and a week count picker. updateDates turns startDate and
 * numberOfWeeks into both date labels. It runs once with the default of one week and again each
 * time the week spinner's listener changes the count. The repository subscription is kept in the
 * presenter's subscriptions until onDestroy, and the start date, plan id and user weights extra go
 * into the saved state.
 */
package velrato.android.virtuagym.presentation.screen.workout.schedule.view

import kotlin.math.max
import android.widget.ArrayAdapter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.extensions.capitalize
import velrato.android.activity_core.domain.model.elralor.ElraLor
import android.os.Bundle

import app.helpers.FormatHelper

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setWindowInsetsPadding
import velrato.android.common.extensions.subscribeWith
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.schedule.presenter.ScheduleWorkoutPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ActivityScheduleWorkoutBinding
import schedule.workout.ScheduleWorkoutClickListener

import java.io.Serializable
import java.text.DateFormat
import java.util.Calendar

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

class ScheduleWorkoutActivity : BaseActivity(), ScheduleWorkoutPresenter.ScheduleWorkoutView {

    /**
     * Inflated on first access, which is setContentView in onCreate; the unsynchronized lazy mode
     * assumes access from a single thread.
     */
    val binding: ActivityScheduleWorkoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityScheduleWorkoutBinding.inflate(layoutInflater)
    }

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var presenter: ScheduleWorkoutPresenter
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var userDetails: UserDetails

    /**
     * Set in onCreate before updateDates reads it; it is the first day of the schedule.
     */
    internal lateinit var startDate: Timestamp
    /**
     * Null until updateDates first runs, then the last day of the final week.
     */
    internal var endDate: Timestamp? = null
    /**
     * Stays 0 until the plan definition loads, and updateDates counts 0 as one week; after that it
     * is the plan's repeat or the spinner position plus one.
     */
    internal var numberOfWeeks: Int = 0

    internal lateinit var simpleDateFormat: DateFormat
    internal var loadingDialog: LoadingDialog? = null
    var elraLorLocalId: Long = 0

    fun updateDates() {
        // Default date style for the device locale, used for both date labels.
        simpleDateFormat = DateFormat.getDateInstance()
        binding.startDateValue.text = simpleDateFormat.format(startDate.toDate())

        // The schedule ends on the last day of the final week.
        val calendar = startDate.toCalendar()
        // With numberOfWeeks 1 this adds 6 days, so a start on day 1 ends on day 7; with
        // numberOfWeeks still 0 it is counted as one week, so the end never lands before the start.
        calendar.add(Calendar.DAY_OF_YEAR, 7 * max(numberOfWeeks, 1) - 1)
        endDate = Timestamp.Factory.fromMillis(calendar.timeInMillis)
        binding.endDataValue.text = simpleDateFormat.format(calendar.time)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.push_in_from_background_right,
            R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Injection has to come before the userDetails and presenter reads below, which would
        // otherwise hit uninitialized lateinit fields.
        Injector.getActivityComponent(this).injectScheduleWorkoutActivity(this)

        // Without the extra the schedule starts now; a missing plan id becomes 0.
        startDate = Timestamp.Factory.fromMillis(intent.getLongExtra(EXTRA_WORKOUT_START_DATE, System.currentTimeMillis()))
        elraLorLocalId = intent.getLongExtra(EXTRA_PLAN_DEFINITION_LOCAL_ID, 0)

        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)
        binding.toolbar.title = getString(R.string.plan_workout)
        binding.toolbar.setStatusBarPadding()
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        binding.startDateValue.setOnClickListener(ScheduleWorkoutClickListener(this, CLICK_START_DATE))
        binding.planWorkoutButton.setOnClickListener(ScheduleWorkoutClickListener(this, CLICK_PLAN))

        if (!userDetails.hasLocalCoachClient()) {
            binding.planWorkoutButton.setWindowInsetsPadding()
        }

        // Fills both labels before the definition arrives, so at first the end date is the start
        // plus six days.
        updateDates()

        presenter.view = this
        // A null definition is ignored and leaves the labels empty; the subscription goes into the
        // presenter so onDestroy can clear it.
        val subscription = presenter.elraLorRepository.findByLocalId(elraLorLocalId)
            .applySchedulers()
            .subscribeWith { definition -> definition?.let { showWorkoutDefinition(it) } }
        presenter.subscriptions.add(subscription)
    }

    /**
     * Shows the loaded workout: name, difficulty, thumbnail (fallback image without one), the
     * days it is planned on and the week count picker.
     */
    fun showWorkoutDefinition(definition: ElraLor) {
        binding.workoutName.text = definition.name

        binding.workoutDifficulty.text =
            getString(definition.difficulty.titleResId).capitalize()

        val thumbnail = definition.thumbnail
        if (!thumbnail.isNullOrEmpty()) {
            val builder = imageLoader.loadThumb(thumbnail, ImageQualityPath.ACTIVITY_THUMB_180_180)
            builder.centerCrop()
            builder.setErrorResource(R.drawable.workout_fallback_image)
            builder.into(binding.workoutImage)
        } else {
            binding.workoutImage.setImageResource(R.drawable.workout_fallback_image)
        }

        val daysPerWeek = definition.daysPerWeek
        // A one-day plan falls on today's weekday; longer plans take days in order from Monday,
        // Wednesday, Friday, Saturday, Tuesday, Thursday, Sunday, so 3 days gives Monday,
        // Wednesday and Friday.
        val workoutDays = if (daysPerWeek == 1) {
            listOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
        } else {
            val weekDays = intArrayOf(2, 4, 6, 7, 3, 5, 1)
            (0 until daysPerWeek).map { weekDays[it] }
        }
        binding.daySelector.selectedDays = workoutDays.toMutableSet()

        numberOfWeeks = definition.repeat
        val weeksAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item)
        weeksAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Lists at least 20 choices, and more when the plan repeats longer: repeat 25 lists 1 to
        // 25 weeks, repeat 4 lists 1 to 20.
        for (week in 0 until max(20, numberOfWeeks)) {
            weeksAdapter.add(resources.getQuantityString(R.plurals.workoutdetails_repeat_weeks, week + 1, week + 1))
        }

        // Position p stands for p + 1 weeks, the same mapping the listener uses, so repeat 4
        // selects index 3.
        val index = numberOfWeeks - 1
        binding.numberOfWeeksSpinner.adapter = weeksAdapter
        binding.numberOfWeeksSpinner.setSelection(index)
        binding.numberOfWeeksSpinner.onItemSelectedListener =
            ScheduleWorkoutActivitySetWorkoutNumberOfWeeksClosure(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing in onDestroy keeps the plan definition subscription started in onCreate alive
        // across a pause, and releases it once the activity goes away.
        presenter.subscriptions.clear()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Reads back the keys written in onSaveInstanceState, replacing the values taken from the
        // intent in onCreate.
        startDate = Timestamp.Factory.fromMillis(savedInstanceState.getLong(EXTRA_WORKOUT_START_DATE))
        elraLorLocalId = savedInstanceState.getLong(EXTRA_PLAN_DEFINITION_LOCAL_ID)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        @Suppress("UNCHECKED_CAST")
        val weights : List<UserWeight> = intent.getSerializableExtra(EXTRA_WORKOUT_USER_WEIGHTS) as List<UserWeight>
        outState.putSerializable(EXTRA_WORKOUT_USER_WEIGHTS, weights as Serializable)
        outState.putLong(EXTRA_PLAN_DEFINITION_LOCAL_ID, elraLorLocalId)
        outState.putLong(EXTRA_WORKOUT_START_DATE, startDate.timeInMillis)
    }

    companion object {
        const val EXTRA_WORKOUT_START_DATE = "extra_workout_start_date"
        const val EXTRA_WORKOUT_USER_WEIGHTS = "extra_workout_user_weights"
        const val EXTRA_PLAN_DEFINITION_LOCAL_ID = "extra_plan_definition_local_id"
        /**
         * Codes given to ScheduleWorkoutClickListener that separate the start date label from the
         * plan button.
         */
        private const val CLICK_START_DATE = 1
        private const val CLICK_PLAN = 0
    }
}
