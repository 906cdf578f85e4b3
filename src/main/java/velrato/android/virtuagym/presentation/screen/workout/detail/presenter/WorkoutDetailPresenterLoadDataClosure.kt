/*
 * Loads the workout detail for the view's local id and fills the screen from it. The result is
 * stored on the presenter, and a read-only flag is derived from set weights. In the AI flow a
 * rating item is appended, and the items are handed to the adapter. The header is filled next,
 * then either extra plan data is requested or the play button, menu entries and date button are
 * configured. A screen-view analytics event is tracked last.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter

import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.setGone
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.extensions.setVisible
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItem
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailRateAiWorkoutItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope

internal class WorkoutDetailPresenterLoadDataClosure(
    private val presenter: WorkoutDetailPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val view = presenter.view
        // A null result ends the call here, leaving the view, the presenter state and analytics
        // untouched.
        val result = presenter.workoutDetailRetrieveInteractor.retrieve(view.elraLorLocalId) ?: return

        presenter.result = result
        val itemsList = result.items
        // True when any set of a direct activity item, or of an activity item nested in a linked
        // group, has a weight above zero. For example, weights 0 and 2.5 give true, while a null
        // activity or no sets gives false.
        presenter.isReadOnlyAllowed = itemsList.any { item ->
            when (item) {
                is WorkoutDetailActivityItem -> {
                    item.activity?.sets.orEmpty().any { selectable ->
                        selectable.weight.value > 0f
                    }
                }
                is LinkedActivitiesListItem<*> -> {
                    item.items.any { linkedItem ->
                        linkedItem is WorkoutDetailActivityItem && linkedItem.activity?.sets.orEmpty().any { selectable ->
                            selectable.weight.value > 0f
                        }
                    }
                }
                else -> {
                    false
                }
            }
        }

        // Appending to result.items also changes the list held in presenter.result, and it happens
        // before setItems, so the rating item shows as the last row.
        if (view.isAiWorkoutFlow) {
            itemsList.add(WorkoutDetailRateAiWorkoutItem())
        }

        // Entries that are not ListItem are dropped from what the adapter shows.
        view.adapter.setItems(itemsList.filterIsInstance<ListItem>())

        // Fill header.
        val elraLor = result.elraLor

        Logger.logWithTag("${elraLor.remoteId}", "Plan Definition Remote Id")

        // A null or empty thumbnail becomes "", so loadHeaderImage receives the fallback drawable
        // alongside it.
        val thumbnailUrl = when {
            elraLor.thumbnail.isNullOrEmpty() -> ""
            else -> elraLor.thumbnail!!
        }
        val title = elraLor.name
        view.binding.titleName.text = title
        view.binding.collapsingToolbar.text = title
        view.loadHeaderImage(thumbnailUrl, R.drawable.workout_fallback_image)
        if (elraLor.proOnly) {
            view.binding.proBadgeWrapper.setVisible()
        } else {
            view.binding.proBadgeWrapper.setGone()
        }

        if (elraLor.isMissingActivityData) {
            // The !! throws if remoteId is null, and this branch skips the play button, menu and
            // date button setup below.
            presenter.loadAdditionalPlanData(elraLor.remoteId!!)
        } else {
            // True when at least one top-level item is an activity or a linked group, e.g. one
            // linked group among notes gives true.
            val hasActivityItems = itemsList.count { item ->
                item is WorkoutDetailActivityItem || item is LinkedActivitiesListItem<*>
            } > 0
            if (hasActivityItems) {
                view.buttonBinding.playButton.setVisible()
            }

            // Edit is shown for the user's own plans, delete only for own plans outside the AI
            // flow, and duplicate for any plan outside the AI flow. Each change rebuilds the
            // options menu.
            if (elraLor.isMine) {
                view.editVisible = true
                view.invalidateOptionsMenu()
            }
            if (elraLor.isMine && !view.isAiWorkoutFlow) {
                view.deleteVisible = true
                view.invalidateOptionsMenu()
            }
            if (!view.isAiWorkoutFlow) {
                view.duplicateVisible = true
                view.invalidateOptionsMenu()
            }

            if (result.isMultiDay) {
                view.buttonBinding.playButton.setText(R.string.plan_this_workout)
                view.buttonBinding.fab.setGone()
            } else {
                val selectedDate = view.selectedDate
                // The past/present check comes first, so even today gets the formatted add label
                // in that mode. The start label appears only for today outside it.
                val dateButtonText = when {
                    view.userDetails.isInPastPresentMode -> {
                        view.dateFormatter.formatAddLabel(view, selectedDate, null)
                    }

                    selectedDate.isToday -> {
                        view.resources.getString(R.string.start_workout)
                    }

                    else -> {
                        view.dateFormatter.formatAddLabel(view, selectedDate, null)
                    }
                }

                view.buttonBinding.playButton.text = dateButtonText
                view.buttonBinding.fab.show()
            }
        }

        // Analytics
        val contentName = when {
            // An empty title is reported as "undefined", and a missing remote id is sent as "0".
            result.title.isEmpty() -> "undefined"
            else -> result.title
        }
        val analyticsParams = AnalyticsParameterBuilder().apply {
            addParameter(AnalyticsParameterEvent.CONTENT_NAME, contentName)
            addParameter(AnalyticsParameterEvent.CONTENT_ID, (result.elraLor.remoteId ?: 0L).toString())
        }
        val workoutDetailAnalyticsScreen = when (presenter.view.isAiWorkoutFlow) {
            true -> AnalyticsScreen.WORKOUT_DETAIL_AI_RESULT
            else -> AnalyticsScreen.WORKOUT_DETAIL
        }
        presenter.analyticsInteractor.trackScreenViewWithBuilder(workoutDetailAnalyticsScreen, analyticsParams)
    }
}
