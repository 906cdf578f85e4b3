/*
 * Binds one history row layout, a LinearLayout root with a divider, two date TextViews, a
 * FrameLayout card, a CardView and a note TextView. The divider is an included layout that gets
 * its own binding. inflate loads R.layout.view_holder_activity_history_list_item and bind resolves
 * the children in order. bind wraps the divider view with ViewHolderLabeledDividerBinding.bind
 * before running the remaining lookups. A missing id ends in an exception that names it.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.features.common.databinding.ViewHolderLabeledDividerBinding;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of one activity history row: optional date header, the date column, the card the
 * type specific content goes into, and the note card.
 */
public final class ViewHolderActivityHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding object built from the included divider view, not the view itself.
   */
  @NonNull
  public final ViewHolderLabeledDividerBinding divider;

  @NonNull
  public final TextView dateDay;

  @NonNull
  public final TextView dateMonth;

  @NonNull
  public final FrameLayout activityInfoCard;

  @NonNull
  public final CardView noteCard;

  @NonNull
  public final TextView noteText;

  /**
   * Private; instances come from bind, which supplies the divider already wrapped in its binding.
   */
  private ViewHolderActivityHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ViewHolderLabeledDividerBinding divider, @NonNull TextView dateDay,
      @NonNull TextView dateMonth, @NonNull FrameLayout activityInfoCard,
      @NonNull CardView noteCard, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.divider = divider;
    this.dateDay = dateDay;
    this.dateMonth = dateMonth;
    this.activityInfoCard = activityInfoCard;
    this.noteCard = noteCard;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderActivityHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderActivityHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that bind is given the row root.
    View root = inflater.inflate(R.layout.view_holder_activity_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderActivityHistoryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is looked up as a plain View because it is handed on to another binding rather
      // than stored directly.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Runs the included layout's own bind on the found view before the remaining lookups, so it
      // runs even if a later id turns out to be missing.
      ViewHolderLabeledDividerBinding binding_divider = ViewHolderLabeledDividerBinding.bind(divider);

      id = R.id.date_day;
      TextView dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.date_month;
      TextView dateMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateMonth == null) {
        break missingId;
      }

      id = R.id.activity_info_card;
      FrameLayout activityInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (activityInfoCard == null) {
        break missingId;
      }

      id = R.id.note_card;
      CardView noteCard = ViewBindings.findChildViewById(rootView, id);
      if (noteCard == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ViewHolderActivityHistoryListItemBinding((LinearLayout) rootView, binding_divider,
          dateDay, dateMonth, activityInfoCard, noteCard, noteText);
    }
    // For example, a row layout lacking note_text produces a message ending in id/note_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
