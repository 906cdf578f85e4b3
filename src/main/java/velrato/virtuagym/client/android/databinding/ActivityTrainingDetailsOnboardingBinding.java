/*
 * Wraps the view tree of layout activity_training_details_onboarding and keeps direct references
 * to ten of its descendant views plus the root ConstraintLayout. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated tree to bind. Both paths end
 * in bind, which looks up each view by id and passes them all to the constructor. Bind stops at
 * the first id it cannot find and throws with that id's resource name, so every binding it returns
 * has all fields filled. getRoot returns the same root view that bind received.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView;
import android.widget.TextView;
import android.widget.ScrollView;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.Button;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout activity_training_details_onboarding (screens2): the views that its users look up.
 */
public final class ActivityTrainingDetailsOnboardingBinding implements ViewBinding {
  /**
   * Top view of the tree given to bind. It is private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ActivityListDisplayDensitySelectorView displayDensitySelector;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button getStartedButton;

  @NonNull
  public final ImageView gestureSwipeRightIcon;

  @NonNull
  public final ImageView gestureAnimationHand;

  @NonNull
  public final LinearLayout activityItem;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView imageView;

  public ActivityTrainingDetailsOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView,
      @NonNull ActivityListDisplayDensitySelectorView displayDensitySelector,
      @NonNull Button nextButton,
      @NonNull Button getStartedButton,
      @NonNull ImageView gestureSwipeRightIcon,
      @NonNull ImageView gestureAnimationHand,
      @NonNull LinearLayout activityItem,
      @NonNull TextView titleView,
      @NonNull TextView subtitleView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.displayDensitySelector = displayDensitySelector;
    this.nextButton = nextButton;
    this.getStartedButton = getStartedButton;
    this.gestureSwipeRightIcon = gestureSwipeRightIcon;
    this.gestureAnimationHand = gestureAnimationHand;
    this.activityItem = activityItem;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ActivityTrainingDetailsOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingDetailsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, because LayoutInflater.inflate with true would return the
    // parent instead of the layout root. The parent is still given so the root gets layout params
    // from it. When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_training_details_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingDetailsOnboardingBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before any lookup runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // id always holds the id last tried. When a lookup returns null, the break leaves the labeled
    // block with id still naming the missing view, which the code after the block reports. For
    // example, if next_button is absent, scroll_view and display_density_selector are found, id
    // becomes R.id.next_button, the lookup returns null, and the exception names next_button.
    int id;
    missingId: {
      id = R.id.scroll_view;
      // The lookup searches the views below rootView, and the result is cast to the declared type
      // on assignment. A view with this id but a different class therefore fails with
      // ClassCastException rather than being reported as missing.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.display_density_selector;
      ActivityListDisplayDensitySelectorView displayDensitySelector = ViewBindings.findChildViewById(rootView, id);
      if (displayDensitySelector == null) {
        break missingId;
      }
      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.get_started_button;
      Button getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }
      id = R.id.gesture_swipe_right_icon;
      ImageView gestureSwipeRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (gestureSwipeRightIcon == null) {
        break missingId;
      }
      id = R.id.gesture_animation_hand;
      ImageView gestureAnimationHand = ViewBindings.findChildViewById(rootView, id);
      if (gestureAnimationHand == null) {
        break missingId;
      }
      id = R.id.activity_item;
      LinearLayout activityItem = ViewBindings.findChildViewById(rootView, id);
      if (activityItem == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only here, so a tree whose top view has another type
      // throws ClassCastException after all ten lookups have succeeded.
      return new ActivityTrainingDetailsOnboardingBinding((ConstraintLayout) rootView, scrollView, displayDensitySelector, nextButton, getStartedButton, gestureSwipeRightIcon, gestureAnimationHand, activityItem, titleView, subtitleView, imageView);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This line
    // is reached only through a break, so id is always one of the ids set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
