/*
 * Binds a cardio editor layout to typed fields. Calories, distance and speed each get a background
 * view, a label and an input. The duration is split into hours, minutes and seconds inputs with
 * their own backgrounds, and a rest value is shown as plain text beside its background. The
 * inflate overloads create the root and then call bind, which resolves all twenty child IDs in one
 * fixed order before building the object. The first missing ID aborts binding with a
 * NullPointerException that names it, so a half-filled binding is never returned.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout cardio_editor_view (screens2): the views that its users look up.
 */
public final class CardioEditorViewBinding implements ViewBinding {
  /**
   * Stored as a ConstraintLayout because bind casts the root it receives; another root class fails
   * with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each input group follows one pattern: a plain View drawn behind the field, a TextView caption
   * and an EditText that takes the value.
   */
  @NonNull
  public final View caloriesInputBackground;

  @NonNull
  public final TextView caloriesInputLabel;

  @NonNull
  public final EditText caloriesInputText;

  /**
   * A second calories TextView, separate from caloriesInputLabel; both are required by bind.
   */
  @NonNull
  public final TextView caloriesLabel;

  @NonNull
  public final View distanceInputBackground;

  @NonNull
  public final TextView distanceInputLabel;

  @NonNull
  public final EditText distanceInputText;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final View hoursInputBackground;

  /**
   * The duration has no single field: hours, minutes and seconds are three separate EditText
   * inputs, each with its own background view.
   */
  @NonNull
  public final EditText hoursText;

  @NonNull
  public final View minutesInputBackground;

  @NonNull
  public final EditText minutesText;

  /**
   * Unlike the other values, the rest value is a TextView, not an EditText, although it has an
   * input background like the editable fields.
   */
  @NonNull
  public final TextView restValue;

  @NonNull
  public final View restValueInputBackground;

  @NonNull
  public final View secondsInputBackground;

  @NonNull
  public final EditText secondsText;

  @NonNull
  public final View speedInputBackground;

  @NonNull
  public final TextView speedInputLabel;

  @NonNull
  public final EditText speedInputText;

  @NonNull
  public final TextView speedLabel;

  /**
   * Takes the root and the twenty child views positionally, in field order; swapping two arguments
   * of the same type would still compile, so keep this list and bind's call in step.
   */
  public CardioEditorViewBinding(@NonNull ConstraintLayout rootView, @NonNull View caloriesInputBackground, @NonNull TextView caloriesInputLabel, @NonNull EditText caloriesInputText, @NonNull TextView caloriesLabel, @NonNull View distanceInputBackground, @NonNull TextView distanceInputLabel, @NonNull EditText distanceInputText, @NonNull TextView distanceLabel, @NonNull View hoursInputBackground, @NonNull EditText hoursText, @NonNull View minutesInputBackground, @NonNull EditText minutesText, @NonNull TextView restValue, @NonNull View restValueInputBackground, @NonNull View secondsInputBackground, @NonNull EditText secondsText, @NonNull View speedInputBackground, @NonNull TextView speedInputLabel, @NonNull EditText speedInputText, @NonNull TextView speedLabel) {
    this.rootView = rootView;
    this.caloriesInputBackground = caloriesInputBackground;
    this.caloriesInputLabel = caloriesInputLabel;
    this.caloriesInputText = caloriesInputText;
    this.caloriesLabel = caloriesLabel;
    this.distanceInputBackground = distanceInputBackground;
    this.distanceInputLabel = distanceInputLabel;
    this.distanceInputText = distanceInputText;
    this.distanceLabel = distanceLabel;
    this.hoursInputBackground = hoursInputBackground;
    this.hoursText = hoursText;
    this.minutesInputBackground = minutesInputBackground;
    this.minutesText = minutesText;
    this.restValue = restValue;
    this.restValueInputBackground = restValueInputBackground;
    this.secondsInputBackground = secondsInputBackground;
    this.secondsText = secondsText;
    this.speedInputBackground = speedInputBackground;
    this.speedInputLabel = speedInputLabel;
    this.speedInputText = speedInputText;
    this.speedLabel = speedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardioEditorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardioEditorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params; attaching happens
    // separately, so bind always runs on the standalone root. With attachToParent true the parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.cardio_editor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardioEditorViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the error path and success returns from
    // inside, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in field order, so when several IDs are absent only the first one checked is
      // reported; with both calories_input_background and speed_label missing, the message names
      // calories_input_background.
      id = R.id.calories_input_background;
      View caloriesInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (caloriesInputBackground == null) {
        break missingId;
      }
      id = R.id.calories_input_label;
      TextView caloriesInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (caloriesInputLabel == null) {
        break missingId;
      }
      id = R.id.calories_input_text;
      EditText caloriesInputText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesInputText == null) {
        break missingId;
      }
      id = R.id.calories_label;
      TextView caloriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (caloriesLabel == null) {
        break missingId;
      }
      id = R.id.distance_input_background;
      View distanceInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (distanceInputBackground == null) {
        break missingId;
      }
      id = R.id.distance_input_label;
      TextView distanceInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceInputLabel == null) {
        break missingId;
      }
      id = R.id.distance_input_text;
      EditText distanceInputText = ViewBindings.findChildViewById(rootView, id);
      if (distanceInputText == null) {
        break missingId;
      }
      id = R.id.distance_label;
      TextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }
      // For hours and minutes the background is checked just before its text input, matching the
      // constructor's parameter order.
      id = R.id.hours_input_background;
      View hoursInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (hoursInputBackground == null) {
        break missingId;
      }
      id = R.id.hours_text;
      EditText hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }
      id = R.id.minutes_input_background;
      View minutesInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (minutesInputBackground == null) {
        break missingId;
      }
      id = R.id.minutes_text;
      EditText minutesText = ViewBindings.findChildViewById(rootView, id);
      if (minutesText == null) {
        break missingId;
      }
      // Here the order flips: the rest value is looked up before its background, again following
      // field order.
      id = R.id.rest_value;
      TextView restValue = ViewBindings.findChildViewById(rootView, id);
      if (restValue == null) {
        break missingId;
      }
      id = R.id.rest_value_input_background;
      View restValueInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (restValueInputBackground == null) {
        break missingId;
      }
      id = R.id.seconds_input_background;
      View secondsInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (secondsInputBackground == null) {
        break missingId;
      }
      id = R.id.seconds_text;
      EditText secondsText = ViewBindings.findChildViewById(rootView, id);
      if (secondsText == null) {
        break missingId;
      }
      id = R.id.speed_input_background;
      View speedInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (speedInputBackground == null) {
        break missingId;
      }
      id = R.id.speed_input_label;
      TextView speedInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedInputLabel == null) {
        break missingId;
      }
      id = R.id.speed_input_text;
      EditText speedInputText = ViewBindings.findChildViewById(rootView, id);
      if (speedInputText == null) {
        break missingId;
      }
      id = R.id.speed_label;
      TextView speedLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedLabel == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the root cast is the last step that can
      // still fail.
      return new CardioEditorViewBinding((ConstraintLayout) rootView, caloriesInputBackground, caloriesInputLabel, caloriesInputText, caloriesLabel, distanceInputBackground, distanceInputLabel, distanceInputText, distanceLabel, hoursInputBackground, hoursText, minutesInputBackground, minutesText, restValue, restValueInputBackground, secondsInputBackground, secondsText, speedInputBackground, speedInputLabel, speedInputText, speedLabel);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
