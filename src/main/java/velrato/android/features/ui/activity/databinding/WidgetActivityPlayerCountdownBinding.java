/*
 * Binds the countdown layout, whose ConstraintLayout root holds a nested ConstraintLayout and an
 * AppCompatTextView, both looked up by id in bind. inflate builds the layout and hands its root to
 * bind, which throws NullPointerException with the resource name of the first id it cannot find.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetActivityPlayerCountdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout countdownLayout;

  @NonNull
  public final AppCompatTextView countdownText;

  public WidgetActivityPlayerCountdownBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ConstraintLayout countdownLayout, @NonNull AppCompatTextView countdownText) {
    this.rootView = rootView;
    this.countdownLayout = countdownLayout;
    this.countdownText = countdownText;
  }

  /**
   * Declared as View, so the ConstraintLayout type is only available through the rootView field.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActivityPlayerCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActivityPlayerCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_activity_player_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActivityPlayerCountdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // countdown_layout is looked up before countdown_text; id is updated first each time, so after
    // a break it names whichever came back null.
    missingId: {
      id = R.id.countdown_layout;
      ConstraintLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      AppCompatTextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new WidgetActivityPlayerCountdownBinding((ConstraintLayout) rootView, countdownLayout, countdownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
