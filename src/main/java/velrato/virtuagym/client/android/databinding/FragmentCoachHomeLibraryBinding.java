/*
 * Binds the coach home library layout, rooted in a CoordinatorLayout, to an object whose final
 * fields hold its library cards, tip card, text view, scroll view, toolbar and video workout
 * widget. inflate builds the view tree and delegates to bind. bind resolves each child id in turn
 * and constructs the binding only if all of them were found; otherwise it throws, naming the first
 * id it could not find.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.tabtip.TipCard;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.view.ActivityLibraryCard;
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view.WorkoutsLibraryCard;
import velrato.android.virtuagym.presentation.widget.explore.vod.view.VideoWorkoutExploreWidget;

public final class FragmentCoachHomeLibraryBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ActivityLibraryCard activityLibraryCard;

  @NonNull
  public final WorkoutsLibraryCard workoutsLibraryCard;

  @NonNull
  public final TipCard tipCard;

  @NonNull
  public final TextView textView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final VideoWorkoutExploreWidget videoWorkoutExploreWidget;

  /**
   * Assigns fields in parameter order without validating them; all type checking happened in bind,
   * so callers of this constructor are responsible for passing the matching views.
   */
  public FragmentCoachHomeLibraryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActivityLibraryCard activityLibraryCard,
      @NonNull WorkoutsLibraryCard workoutsLibraryCard, @NonNull TipCard tipCard,
      @NonNull TextView textView, @NonNull NestedScrollView nestedScrollView,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull VideoWorkoutExploreWidget videoWorkoutExploreWidget) {
    this.rootView = rootView;
    this.activityLibraryCard = activityLibraryCard;
    this.workoutsLibraryCard = workoutsLibraryCard;
    this.tipCard = tipCard;
    this.textView = textView;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.videoWorkoutExploreWidget = videoWorkoutExploreWidget;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachHomeLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no container to produce layout params
    // from, so they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachHomeLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the step below so that the
    // value passed to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_coach_home_library, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachHomeLibraryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and only the first failure is reported: if both tip_card
    // and toolbar were absent, the message would name tip_card.
    missingId: {
      id = R.id.activity_library_card;
      ActivityLibraryCard activityLibraryCard = ViewBindings.findChildViewById(rootView, id);
      if (activityLibraryCard == null) {
        break missingId;
      }

      id = R.id.workouts_library_card;
      WorkoutsLibraryCard workoutsLibraryCard = ViewBindings.findChildViewById(rootView, id);
      if (workoutsLibraryCard == null) {
        break missingId;
      }

      id = R.id.tip_card;
      TipCard tipCard = ViewBindings.findChildViewById(rootView, id);
      if (tipCard == null) {
        break missingId;
      }

      id = R.id.text_view;
      // findChildViewById is generic, so the target type comes from this assignment; a view with
      // this id that is not a TextView fails here with ClassCastException rather than producing
      // null.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_workout_explore_widget;
      VideoWorkoutExploreWidget videoWorkoutExploreWidget = ViewBindings.findChildViewById(rootView, id);
      if (videoWorkoutExploreWidget == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a CoordinatorLayout; any other
      // root type throws ClassCastException.
      return new FragmentCoachHomeLibraryBinding((CoordinatorLayout) rootView, activityLibraryCard, workoutsLibraryCard, tipCard, textView, nestedScrollView, toolbar, videoWorkoutExploreWidget);
    }
    // id holds the failed lookup's id at this point, so the resource name in the message
    // identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
