/*
 * Bundles several unrelated UI callbacks behind one (Any?) -> Any? function. The constructor
 * stores kind and three untyped slots (target, payload, extra), and each invoke casts these slots
 * and its input to the types its branch needs. The branches reset a graph highlight, open the GPS
 * map screen, handle Coil painter states, build a birthdate picker, place a Compose Placeable,
 * finish the workout scheduler with a result, and toggle a filter option. A slot of the wrong type
 * fails with ClassCastException only when invoke runs, so each kind must be created with matching
 * arguments.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Placeable
import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException
import com.google.android.gms.maps.model.LatLng
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.activity.DiaryModifiedActivitiesData
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.compose.components.DatePickerListener
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPathPoint
import velrato.android.gps_tracking.domain.model.gpspoint.GpsPoint
import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsMapActivity
import velrato.android.ui.activity.presentation.widget.speedelevationgraph.SpeedElevationGraphView
import velrato.android.ui.activity.presentation.widget.cyvovan.WorkoutCompletedView
import velrato.android.virtuagym.presentation.screen.workout.schedule.presenter.ScheduleWorkoutPresenter
import velrato.android.virtuagym.pro.huxsport.R
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/** Callback shared by several screens; [kind] selects which behaviour runs for the given input. */
class ViewCallback(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
    val extra: Any?
) : (Any?) -> Any? {
    /**
     * Kinds 5 and 7 have no branch of their own and fall into the filter-option else branch, like
     * any other unlisted value.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kind 0 passes all four values to resetHighlight, and the input must be a View.
            0 -> SpeedElevationGraphView.resetHighlight(
                target as SpeedElevationGraphView,
                payload as Speed?,
                extra as String?,
                input as View
            )
            1 -> {
                val activity = target as WorkoutCompletedView
                val context = activity.context
                val host = activity.context
                // Kind 1 sends the path as an array of GpsPathPoint, so it travels as one
                // Serializable extra.
                context.startActivity(
                    Intent(host, GpsMapActivity::class.java).also { intent ->
                        intent.putExtra(
                            "extra_gps_path",
                            (payload as ArrayList<GpsPathPoint>).toTypedArray() as Serializable
                        )
                        // Only latitude and longitude carry over from each LatLng, and the other
                        // two GpsPoint arguments are fixed, so a point at 52.1, 4.3 becomes
                        // GpsPoint(52.1, 4.3, 0, 0L).
                        intent.putExtra(
                            "extra_distance_points",
                            (extra as Iterable<LatLng>).map { gpsPoint ->
                                GpsPoint(
                                    gpsPoint.latitude,
                                    gpsPoint.longitude,
                                    0,
                                    0L
                                )
                            }.toTypedArray()
                        )
                    }
                )
            }
            // Kind 2 passes a Coil state to one of three optional listeners: target for Loading,
            // payload for Success and extra for Error. A null listener or an Empty state does
            // nothing.
            2 -> {
                val state = input as AsyncImagePainter.State
                when (state) {
                    is AsyncImagePainter.State.Loading ->
                        (target as ((AsyncImagePainter.State.Loading) -> Unit)?)?.invoke(state)
                    is AsyncImagePainter.State.Success ->
                        (payload as ((AsyncImagePainter.State.Success) -> Unit)?)?.invoke(state)
                    is AsyncImagePainter.State.Error ->
                        (extra as ((AsyncImagePainter.State.Error) -> Unit)?)?.invoke(state)
                    is AsyncImagePainter.State.Empty -> Unit
                }
                Unit
            }
            // Kind 3 swaps in substitute painters. Target replaces the Loading painter. Payload
            // replaces the Error painter when the request data was null, and extra replaces it for
            // any other failure.
            3 -> {
                var state = input as AsyncImagePainter.State
                if (state is AsyncImagePainter.State.Loading) {
                    (target as Painter?)?.let { painter ->
                        state = AsyncImagePainter.State.Loading(painter = painter)
                    }
                } else if (state is AsyncImagePainter.State.Error) {
                    val errorState = state as AsyncImagePainter.State.Error
                    // If the chosen substitute painter is null, the original error state is kept.
                    state = if (errorState.result.throwable is NullRequestDataException) {
                        (payload as Painter?)?.let { painter ->
                            AsyncImagePainter.State.Error(
                                painter = painter,
                                errorState.result
                            )
                        } ?: errorState
                    } else {
                        (extra as Painter?)?.let { painter ->
                            AsyncImagePainter.State.Error(
                                painter = painter,
                                errorState.result
                            )
                        } ?: errorState
                    }
                }
                // Success and Empty states are returned unchanged.
                state
            }
            // Kind 4 inflates the birthdate layout without a parent, starts the DatePicker at the
            // payload date, reports changes through extra and returns the picker.
            4 -> {
                LayoutInflater.from(input as Context)
                    .inflate(R.layout.widget_birthdate_picker, null as ViewGroup?)
                    .findViewById<DatePicker>(R.id.date_picker)
                    .also { picker ->
                        val date = payload as Date?
                        val current = Calendar.getInstance()
                        current.time = date
                        picker.init(
                            current.get(Calendar.YEAR),
                            current.get(Calendar.MONTH),
                            current.get(Calendar.DAY_OF_MONTH),
                            DatePickerListener(
                                extra as ((Date) -> Unit)
                            )
                        )
                        // The target date caps the range, so days after it can't be chosen.
                        picker.maxDate = (target as Date).time
                    }
            }
            // Kind 6 places the target at the values held in the two AtomicReferences. Both must
            // be set before placement runs, or the !! throws NullPointerException.
            6 -> {
                val placeRelative = input as Placeable.PlacementScope
                val x = payload as AtomicReference<Int?>
                val y = extra as AtomicReference<Int?>
                with(placeRelative) {
                    (target as Placeable).placeRelative(
                        x.get()!!,
                        y.get()!!
                    )
                }
            }
            // Kind 8 dismisses the loading dialog, then hands the new plan instance ids back to
            // the caller through the activity result.
            8 -> {
                val state = input as Pair<*, *>
                val presenter = target as ScheduleWorkoutPresenter
                val onEventClickedListener = presenter.view
                onEventClickedListener.loadingDialog?.dismiss()
                // The first non-null Activity in payload supplies the planned timestamp. If the
                // list is empty or holds only nulls, the extra Timestamp is used instead.
                val decorator =
                    (payload as List<*>)
                        .filterNotNull().firstOrNull() as Activity?
                val diaryViewType = decorator?.plannedFor ?: (extra as Timestamp)
                val workoutSchedulerActivity = presenter.view
                // The pair carries the plan instance's local and remote ids as numbers.
                workoutSchedulerActivity.setResult(
                    android.app.Activity.RESULT_OK,
                    workoutSchedulerActivity.intent.putExtra(
                        "extra_diary_modified_data", DiaryModifiedActivitiesData(
                            timestamp = diaryViewType,
                            // The diary shows the scheduled plan instance as a workout.
                            diaryViewType = DiaryViewType.WORKOUT,
                            planInstanceLocalId = (state.first as Number).toLong(),
                            planInstanceRemoteId = (state.second as Number).toLong()
                        )
                    )
                )
                // Finishing after setResult delivers the result to the screen that started the
                // scheduler.
                workoutSchedulerActivity.finish()
            }
            else -> {
                // Any other kind handles a tap on a filter option row. The ordinal of the
                // selection type picks the action: 0 checks the radio button, 1 reports the item
                // as toggled on, and any other ordinal flips the checkbox.
                val recyclerViewClickListenerForResultsActivity =
                    target as BottomSheetFilterOptionAdapter.SelectionType
                val multiSelectBottomSheetFilterActivity =
                    payload as BottomSheetFilterOptionAdapter.ViewHolder
                when (recyclerViewClickListenerForResultsActivity.ordinal) {
                    0 -> {
                        multiSelectBottomSheetFilterActivity.itemBinding.radioButton.setChecked(true)
                    }
                    1 -> {
                        multiSelectBottomSheetFilterActivity.listener.onItemToggled(
                            extra as BottomSheetFilterOptionItem,
                            true
                        )
                    }
                    else -> {
                        val checkbox = multiSelectBottomSheetFilterActivity.itemBinding.checkbox
                        // Reading isChecked first makes each tap invert the checkbox's current
                        // state.
                        checkbox.setChecked(!checkbox.isChecked())
                    }
                }
                Unit
            }
        }
    }
}
