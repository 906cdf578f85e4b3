/*
 * Routes a checkbox or switch change to one of several screens, with the branch chosen by type.
 * Each branch casts target to the class it expects, so a mismatched target and type throws on the
 * first change. Most branches hand isChecked to a presenter, a listener or an event bus. Type 0
 * also animates the pro-period views in or out. Any type without its own branch, such as 1, is
 * handled by the last branch.
 */
package garrevan

import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import velrato.android.common.data.CoroutineBus
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelBus
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.PrideRelSearchDialog
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.PrideRelSearchServiceItemViewHolder
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.EditIntakeActivity
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.GarreVanDetailActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryListItemView
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.view.JalsaRelActivityShowStartingWeightsInfoDialogClosure
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter.DialogCancelListener
import velrato.android.virtuagym.pro.huxsport.R

public class CheckedChangeListener(
    @JvmField public val target: Any,
    @JvmField public val type: Int,
) : CompoundButton.OnCheckedChangeListener {
  public override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    when (type) {
      0 -> {
        // The pro flag is stored on the presenter, and the views below are reached through
        // presenter.view rather than through the target.
        val presenter = (target as GarreVanDetailActivity).presenter
        presenter.isPro = isChecked
        if (isChecked) {
          val activity = presenter.view
          // The title starts invisible at zero scale, then grows to full size with an overshoot
          // after a 200 ms delay. That makes the title the last step of the reveal, ending about
          // 400 ms after the change.
          activity.binding.proPeriodTitle.alpha = 0.0f
          activity.binding.proPeriodTitle.scaleX = 0.0f
          activity.binding.proPeriodTitle.scaleY = 0.0f
          activity.binding.proPeriodTitle.animate().alpha(1.0f).scaleY(1.0f).scaleX(1.0f)
              .setStartDelay(200L).setInterpolator(OvershootInterpolator(3.0f))
              .setDuration(200L).start()
          activity.binding.proPeriodDescription.alpha = 0.0f
          // The description starts at 80% scale and fades in with no delay over 200 ms, so it
          // appears before the title.
          activity.binding.proPeriodDescription.scaleX = 0.8f
          activity.binding.proPeriodDescription.scaleY = 0.8f
          activity.binding.proPeriodDescription.animate().alpha(1.0f).scaleY(1.0f).scaleX(1.0f)
              .setDuration(200L).start()
          activity.binding.proPeriodDivider.alpha = 0.0f
          activity.binding.proPeriodDivider.animate().alpha(1.0f).setDuration(200L).start()
          val dateActivity = presenter.view
          // The start and end date texts accept clicks only while the pro flag is on. The off
          // branch turns clicks off again.
          dateActivity.binding.proStartDateText.isClickable = true
          dateActivity.binding.proEndDateText.isClickable = true
          dateActivity.binding.proStartDateInputLayout.alpha = 0.0f
          dateActivity.binding.proStartDateInputLayout.animate().alpha(1.0f).setDuration(200L).start()
          dateActivity.binding.proEndDateContainer.alpha = 0.0f
          dateActivity.binding.proEndDateContainer.animate().alpha(1.0f).setDuration(200L).start()
        } else {
          val activity = presenter.view
          // The description fades out but its scale stays at 1, so it does not shrink the way the
          // title does.
          activity.binding.proPeriodDescription.animate().alpha(0.0f).scaleY(1.0f).scaleX(1.0f)
              .setDuration(200L).start()
          activity.binding.proPeriodDivider.animate().alpha(0.0f).setDuration(200L).start()
          // The start delay goes back to 0 and the interpolator to linear, because a view's
          // ViewPropertyAnimator keeps these settings from the title's earlier fade-in.
          activity.binding.proPeriodTitle.animate().alpha(0.0f).scaleY(0.0f).scaleX(0.0f)
              .setStartDelay(0L).setInterpolator(LinearInterpolator())
              .setDuration(200L).start()
          val dateActivity = presenter.view
          dateActivity.binding.proStartDateText.isClickable = false
          dateActivity.binding.proEndDateText.isClickable = false
          // Alpha is set to 1 first, so the fade-out always starts from full opacity, even if a
          // fade-in is still running.
          dateActivity.binding.proStartDateInputLayout.alpha = 1.0f
          dateActivity.binding.proStartDateInputLayout.animate().alpha(0.0f).setDuration(200L).start()
          dateActivity.binding.proEndDateContainer.alpha = 1.0f
          dateActivity.binding.proEndDateContainer.animate().alpha(0.0f).setDuration(200L).start()
        }
      }
      2 -> {
        val holder = target as PrideRelSearchServiceItemViewHolder
        val dialog = holder.listener
        // The position is read at the moment of the change. It is -1 (RecyclerView.NO_POSITION)
        // when the holder has no adapter position.
        val adapterPosition = holder.adapterPosition
        // Fails early when the bus has not been injected yet
        dialog.prideRelBus
        val changed = PrideRelSearchDialog.ServiceCheckChanged(adapterPosition, isChecked)
        // The row index and its new state go out on the cluster event channel, with the dialog's
        // lifecycleScope passed as the coroutine scope for the post.
        CoroutineBus.post(PrideRelBus.clusterEvents, changed, dialog.lifecycleScope)
      }
      3 -> {
        // Type 3 handles the select-all box of the training details' selection.
        val presenter = (target as TrainingDetailsActivity).presenter
        // The select-all box of the training details' selection: checking selects every row.
        if (isChecked) {
          presenter.selectAll()
        } else {
          // Unchecking clears the selection and ends selecting at once.
          presenter.exitActionMode(0L)
        }
      }
      4 -> {
        val holder = target as TrainingDetailsActivityItemViewHolder
        val activity = holder.activity
        // When the holder has no activity, the change is dropped.
        if (activity != null) {
          (activity as ActivityListItemViewHolderBuilder.OnCheckBoxChangedListener<ActivityDiaryDayItem>)
              .onCheckedChanged(holder.item, isChecked)
        }
      }
      5 -> {
        val view = target as TrainingSummaryListItemView
        val item = view.item
        // The item is changed in place before options receives it, so the callback already sees
        // the new selection.
        item.selected = isChecked
        view.options.invoke(item)
      }
      6 -> (target as EditIntakeActivity).presenter.isSubscriptionSelected = isChecked
      7 -> {
        val presenter = (target as JalsaRelActivity).presenter
        if (isChecked) {
          val activity = presenter.view
          val viewTitle = activity.getString(R.string.enable_starting_weights_info_section_1)
          val viewBody = activity.getString(R.string.enable_starting_weights_info_section_2)
          // The two string resources are joined with two HTML line breaks, so the prompt receives
          // HTML-formatted text.
          val text = viewTitle + "<br><br>" + viewBody
          val promptDialog = activity.dialogFactory.getPromptDialogWithMessageAndTitle(text,
              R.string.enable, null)
          // Confirming runs the closure on the activity. Cancelling is handled separately by a
          // DialogCancelListener of type 2.
          promptDialog.listener = JalsaRelActivityShowStartingWeightsInfoDialogClosure(activity)
          promptDialog.setOnCancelListener(DialogCancelListener(activity, 2))
          promptDialog.show()
        } else {
          // Unchecking shows no dialog and only clears goalsLoaded on the presenter.
          presenter.goalsLoaded = false
        }
      }
      8 -> {
        val holder = target as ActivityListItemViewHolder
        val activity = holder.baseActivity
        if (activity != null) {
          // currentItem is forced non-null below, so a holder whose box changes while it has no
          // item throws.
          val currentItem = holder.currentItem
          (activity as ActivityListItemViewHolderBuilder.OnCheckBoxChangedListener<ActivityListItem>)
              .onCheckedChanged(currentItem!!, isChecked)
        }
      }
      else -> {
        // Unlike types 4 and 8, this branch does not null-check the activity, so a null activity
        // makes the cast throw.
        val holder = target as CanSelectLinkedActivitiesItemViewHolder<*, *>
        val activity = holder.activity
        val item = holder.item
        (activity as CanSelectLinkedActivitiesItemViewHolder.OnCheckBoxChangedListener<LinkableActivityListItem, LinkedActivitiesListItem<out LinkableActivityListItem>>)
            .onCheckedChanged(item, isChecked)
      }
    }
  }
}
