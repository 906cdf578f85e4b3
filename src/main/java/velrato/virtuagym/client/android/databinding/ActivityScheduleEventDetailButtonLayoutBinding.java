/*
 * Binds the event detail button bar layout, whose LinearLayout root is exposed twice: through
 * getRoot and as the buttonBar field. bind looks up the action button and the primary and
 * secondary buttons by id, and throws naming the first one missing.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_schedule_event_detail_button_layout (screens1).
 */
public final class ActivityScheduleEventDetailButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionButton;

  /**
   * The same object as the root. Unlike the other fields, it has no id lookup of its own.
   */
  @NonNull
  public final LinearLayout buttonBar;

  /**
   * The lookup casts to BrandAwareRaisedButton, so replacing the widget under R.id.primary_button
   * with another class breaks bind with ClassCastException.
   */
  @NonNull
  public final BrandAwareRaisedButton primaryButton;

  /**
   * Must be a BrandAwareRoundedButton, a different class from the primary button, for the cast in
   * bind to pass.
   */
  @NonNull
  public final BrandAwareRoundedButton secondaryButton;

  private ActivityScheduleEventDetailButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionButton, @NonNull LinearLayout buttonBar,
      @NonNull BrandAwareRaisedButton primaryButton,
      @NonNull BrandAwareRoundedButton secondaryButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.buttonBar = buttonBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleEventDetailButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleEventDetailButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_event_detail_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleEventDetailButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      LinearLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, because findChildViewById searches only
      // below rootView. id is not updated, since this step cannot miss.
      LinearLayout buttonBar = (LinearLayout) rootView;

      id = R.id.primary_button;
      BrandAwareRaisedButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      BrandAwareRoundedButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, and both casts yield the same object.
      return new ActivityScheduleEventDetailButtonLayoutBinding((LinearLayout) rootView, actionButton, buttonBar, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
