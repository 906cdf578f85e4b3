/*
 * View binding for the habit pager layout: it inflates that layout or takes an already inflated
 * root, finds five required child views by id and keeps them as fields beside the ConstraintLayout
 * root. Both inflate methods end in bind. bind throws a NullPointerException naming the first id
 * it cannot find, so removing or renaming one of these views in the layout fails when binding
 * rather than at a later use.
 */
package velrato.android.features.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

public final class FragmentHabitPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView confirmationIcon;

  @NonNull
  public final TextView pagerTitle;

  @NonNull
  public final TextView pagerDescription;

  @NonNull
  public final TextView streakCount;

  @NonNull
  public final ImageView streakUpIndicator;

  private FragmentHabitPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView confirmationIcon, @NonNull TextView pagerTitle, @NonNull TextView pagerDescription, @NonNull TextView streakCount, @NonNull ImageView streakUpIndicator) {
    this.rootView = rootView;
    this.confirmationIcon = confirmationIcon;
    this.pagerTitle = pagerTitle;
    this.pagerDescription = pagerDescription;
    this.streakCount = streakCount;
    this.streakUpIndicator = streakUpIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached; the view is added to parent below by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_habit_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the missing view for
    // the error message after the block.
    missingId: {
      id = R.id.confirmation_icon;
      ImageView confirmationIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmationIcon == null) {
        break missingId;
      }

      id = R.id.pager_title;
      TextView pagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagerTitle == null) {
        break missingId;
      }

      id = R.id.pager_description;
      TextView pagerDescription = ViewBindings.findChildViewById(rootView, id);
      if (pagerDescription == null) {
        break missingId;
      }

      id = R.id.streak_count;
      TextView streakCount = ViewBindings.findChildViewById(rootView, id);
      if (streakCount == null) {
        break missingId;
      }

      id = R.id.streak_up_indicator;
      ImageView streakUpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (streakUpIndicator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another view type throws
      // ClassCastException here.
      return new FragmentHabitPagerBinding((ConstraintLayout) rootView, confirmationIcon, pagerTitle, pagerDescription, streakCount, streakUpIndicator);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
