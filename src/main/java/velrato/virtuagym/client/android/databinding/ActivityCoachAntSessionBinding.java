/*
 * Gives typed access to the fifteen views of the activity_coach_ant_session layout that callers
 * work with, under a LinearLayout root. inflate builds the view tree from the layout resource and
 * hands it to bind, and bind can also be called on a tree built elsewhere. bind checks the ids one
 * by one in a fixed order. It throws with the resource name of the first id it cannot find, so a
 * constructed binding never holds a null view.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import velrato.android.common.presentation.widget.inappwebview.InAppWebViewImpl;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * View binding of layout activity_coach_ant_session (screens2): the views that its users look up.
 */
public final class ActivityCoachAntSessionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so any other root type fails
   * with a ClassCastException before the binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityContainer;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final MaterialButton stopButton;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final LinearLayout setupContainer;

  @NonNull
  public final LinearLayout sessionContainer;

  @NonNull
  public final LinearLayout savingContainer;

  @NonNull
  public final BrandAwareLoader loadingIndicator;

  @NonNull
  public final InAppWebViewImpl obvadorWebView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView logIcon;

  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final TextView statusText;

  /**
   * Arguments are assigned by position. The three MaterialButtons, the four LinearLayout
   * containers, the two ImageViews and the three TextViews share types, so the order here and in
   * bind's final call must match. Swapping two of them still compiles but wires the wrong view to
   * a field.
   */
  public ActivityCoachAntSessionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityContainer, @NonNull MaterialButton saveButton, @NonNull MaterialButton startButton, @NonNull MaterialButton stopButton, @NonNull BrandAwareToolbar toolbar, @NonNull LinearLayout setupContainer, @NonNull LinearLayout sessionContainer, @NonNull LinearLayout savingContainer, @NonNull BrandAwareLoader loadingIndicator, @NonNull InAppWebViewImpl obvadorWebView, @NonNull TextView timeText, @NonNull ImageView logIcon, @NonNull ImageView activityImage, @NonNull TextView activityName, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.saveButton = saveButton;
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.toolbar = toolbar;
    this.setupContainer = setupContainer;
    this.sessionContainer = sessionContainer;
    this.savingContainer = savingContainer;
    this.loadingIndicator = loadingIndicator;
    this.obvadorWebView = obvadorWebView;
    this.timeText = timeText;
    this.logIcon = logIcon;
    this.activityImage = activityImage;
    this.activityName = activityName;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachAntSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachAntSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching
    // happens by hand below, so the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_coach_ant_session, parent, false);
    // A null parent with attachToParent set to true fails here, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachAntSessionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing and no
    // later id is checked. For example, if status_text is absent, the fourteen earlier lookups
    // succeed and the error names status_text.
    missingId: {
      id = R.id.activity_container;
      // findChildViewById searches below rootView and yields null for an id no view carries, which
      // is the only case that triggers the break.
      LinearLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }
      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.start_button;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }
      id = R.id.stop_button;
      MaterialButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.setup_container;
      LinearLayout setupContainer = ViewBindings.findChildViewById(rootView, id);
      if (setupContainer == null) {
        break missingId;
      }
      id = R.id.session_container;
      LinearLayout sessionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionContainer == null) {
        break missingId;
      }
      id = R.id.saving_container;
      LinearLayout savingContainer = ViewBindings.findChildViewById(rootView, id);
      if (savingContainer == null) {
        break missingId;
      }
      id = R.id.loading_indicator;
      BrandAwareLoader loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.obvador_web_view;
      // The lookup result is cast to InAppWebViewImpl on assignment, so a view of another class
      // under obvador_web_view fails with a ClassCastException instead of the missing-view
      // message.
      InAppWebViewImpl obvadorWebView = ViewBindings.findChildViewById(rootView, id);
      if (obvadorWebView == null) {
        break missingId;
      }
      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.log_icon;
      ImageView logIcon = ViewBindings.findChildViewById(rootView, id);
      if (logIcon == null) {
        break missingId;
      }
      id = R.id.activity_image;
      ImageView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }
      id = R.id.activity_name;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have returned non-null views, which is what lets
      // every field carry NonNull.
      return new ActivityCoachAntSessionBinding((LinearLayout) rootView, activityContainer, saveButton, startButton, stopButton, toolbar, setupContainer, sessionContainer, savingContainer, loadingIndicator, obvadorWebView, timeText, logIcon, activityImage, activityName, statusText);
    }
    // getResourceName converts the failing numeric id into its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
