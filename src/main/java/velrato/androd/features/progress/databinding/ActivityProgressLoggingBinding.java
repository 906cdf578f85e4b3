/*
 * Binds the progress-logging screen's layout to typed fields. inflate builds the views from
 * R.layout.activity_progress_logging and passes the root to bind; bind can also take a root that
 * was inflated elsewhere. bind finds all eleven views by id before calling the private
 * constructor, so an instance only ever exists with every view present. getRoot hands back the
 * CoordinatorLayout at the top of the layout.
 */
package velrato.androd.features.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import velrato.android.common.presentation.widget.picker.IncrementPicker;
import android.widget.TextView;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.ImageView;
import velrato.android.common.presentation.widget.picker.duration.DurationPicker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.fab.BrandAwareFab;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * The view fields are public and final, so callers reach each view directly; each is set once, in
 * the constructor.
 */
public final class ActivityProgressLoggingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final BrandAwareRaisedButton actionButton;

  @NonNull
  public final BrandAwareFab fabButton;

  @NonNull
  public final IncrementPicker numberPicker;

  @NonNull
  public final TextView numberPickerUnit;

  @NonNull
  public final LinearLayout decimalInputContainer;

  @NonNull
  public final EditText decimalInput;

  @NonNull
  public final TextView decimalUnit;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final DurationPicker durationPicker;

  /**
   * Private, so bind is the only caller; it stores the arguments as given and checks nothing
   * itself, relying on bind's null checks.
   */
  private ActivityProgressLoggingBinding(@NonNull CoordinatorLayout rootView, @NonNull BrandAwareToolbar toolbar, @NonNull BrandAwareRaisedButton actionButton, @NonNull BrandAwareFab fabButton, @NonNull IncrementPicker numberPicker, @NonNull TextView numberPickerUnit, @NonNull LinearLayout decimalInputContainer, @NonNull EditText decimalInput, @NonNull TextView decimalUnit, @NonNull LinearLayout infoContainer, @NonNull ImageView infoButton, @NonNull DurationPicker durationPicker) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.fabButton = fabButton;
    this.numberPicker = numberPicker;
    this.numberPickerUnit = numberPickerUnit;
    this.decimalInputContainer = decimalInputContainer;
    this.decimalInput = decimalInput;
    this.decimalUnit = decimalUnit;
    this.infoContainer = infoContainer;
    this.infoButton = infoButton;
    this.durationPicker = durationPicker;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressLoggingBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the three-argument form with no parent and no attaching, so the returned root
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressLoggingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. The parent, if given, only supplies layout
    // parameters, and attaching is done on the next lines. When attachToParent is true, parent
    // must not be null, or parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_progress_logging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after attaching, so if a view is missing, bind throws even though the root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProgressLoggingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each view is looked up below the root in field order. On the first null, break leaves the
    // block with id still holding that view's id, and the lines after the block build the error
    // from it. Example: if number_picker and decimal_unit are both missing, id is
    // R.id.number_picker at the break. decimal_unit is never looked up, and only number_picker is
    // named.
    missingId: {
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.action_button;
      BrandAwareRaisedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.fab_button;
      BrandAwareFab fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.number_picker;
      IncrementPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.number_picker_unit;
      TextView numberPickerUnit = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerUnit == null) {
        break missingId;
      }

      id = R.id.decimal_input_container;
      LinearLayout decimalInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (decimalInputContainer == null) {
        break missingId;
      }

      id = R.id.decimal_input;
      EditText decimalInput = ViewBindings.findChildViewById(rootView, id);
      if (decimalInput == null) {
        break missingId;
      }

      id = R.id.decimal_unit;
      TextView decimalUnit = ViewBindings.findChildViewById(rootView, id);
      if (decimalUnit == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.duration_picker;
      DurationPicker durationPicker = ViewBindings.findChildViewById(rootView, id);
      if (durationPicker == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast needs the root to be a
      // CoordinatorLayout; any other root type throws ClassCastException here.
      return new ActivityProgressLoggingBinding((CoordinatorLayout) rootView, toolbar, actionButton, fabButton, numberPicker, numberPickerUnit, decimalInputContainer, decimalInput, decimalUnit, infoContainer, infoButton, durationPicker);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view, for example ending in id/number_picker.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise of bind and of every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
