/*
 * Holds the typed views of the activity_device_measurement_list layout in final fields, so callers
 * do not repeat lookups. Callers either inflate the layout with one of the two inflate methods or
 * pass an already inflated root to bind, and both paths end in bind. bind looks up sixteen child
 * ids in a fixed order and either builds the binding or throws on the first id it cannot find. The
 * root must be a ConstraintLayout because bind casts it before calling the private constructor.
 * Each field is set once there and never changes.
 */
package velrato.android.features.devices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ActivityDeviceMeasurementListBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Bound from R.id.recycler_view. It is a separate view from deviceMeasurementList, which has its
   * own id, so an adapter set on one does not reach the other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrandAwareRaisedButton actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Bound from R.id.scale_image. Like every field here, it is only checked for presence; the
   * binding does not read or set its content.
   */
  @NonNull
  public final ImageView scaleImage;

  @NonNull
  public final TextView scaleName;

  @NonNull
  public final TextView bmiValue;

  @NonNull
  public final TextView weightValue;

  @NonNull
  public final TextView weightUnit;

  /**
   * Found by R.id.device_measurement_list, independently of recyclerView.
   */
  @NonNull
  public final RecyclerView deviceMeasurementList;

  /**
   * Typed as plain View, so only View methods such as listeners and visibility are available
   * without a cast. bind checks only that the id exists, not which widget class it is.
   */
  @NonNull
  public final View deviceMeasurementSave;

  /**
   * Only bind calls this, and it passes views that are already checked to be non-null. Several
   * neighbouring parameters share a type, for example the TextView run from scaleName to
   * weightUnit. Swapped arguments would still compile, so the argument order in bind must keep
   * matching the parameter order.
   */
  private ActivityDeviceMeasurementListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText, @NonNull RecyclerView recyclerView, @NonNull BrandAwareRaisedButton actionButton, @NonNull ImageView iconView, @NonNull AppCompatTextView subtitleText, @NonNull NestedScrollView scrollView, @NonNull BrandAwareToolbar toolbar, @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView footerText, @NonNull ImageView scaleImage, @NonNull TextView scaleName, @NonNull TextView bmiValue, @NonNull TextView weightValue, @NonNull TextView weightUnit, @NonNull RecyclerView deviceMeasurementList, @NonNull View deviceMeasurementSave) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.captionText = captionText;
    this.footerText = footerText;
    this.scaleImage = scaleImage;
    this.scaleName = scaleName;
    this.bmiValue = bmiValue;
    this.weightValue = weightValue;
    this.weightUnit = weightUnit;
    this.deviceMeasurementList = deviceMeasurementList;
    this.deviceMeasurementSave = deviceMeasurementSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static ActivityDeviceMeasurementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMeasurementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent only
    // supplies layout params, and attaching happens below through addView. With attachToParent
    // true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_measurement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so when a view is missing the block exits with id still
   * naming that view. For example, a layout lacking both scale_name and weight_unit fails on
   * scale_name, the earlier lookup, and the message names only that one.
   */
  @NonNull
  public static ActivityDeviceMeasurementListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup leaves this labeled block with break. The block ends in a return, so control
    // reaches the error lines below only through a break.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.action_button;
      BrandAwareRaisedButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.caption_text;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.scale_image;
      ImageView scaleImage = ViewBindings.findChildViewById(rootView, id);
      if (scaleImage == null) {
        break missingId;
      }

      id = R.id.scale_name;
      TextView scaleName = ViewBindings.findChildViewById(rootView, id);
      if (scaleName == null) {
        break missingId;
      }

      id = R.id.bmi_value;
      TextView bmiValue = ViewBindings.findChildViewById(rootView, id);
      if (bmiValue == null) {
        break missingId;
      }

      id = R.id.weight_value;
      TextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      id = R.id.weight_unit;
      TextView weightUnit = ViewBindings.findChildViewById(rootView, id);
      if (weightUnit == null) {
        break missingId;
      }

      id = R.id.device_measurement_list;
      RecyclerView deviceMeasurementList = ViewBindings.findChildViewById(rootView, id);
      if (deviceMeasurementList == null) {
        break missingId;
      }

      id = R.id.device_measurement_save;
      View deviceMeasurementSave = ViewBindings.findChildViewById(rootView, id);
      if (deviceMeasurementSave == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all sixteen children were found.
      return new ActivityDeviceMeasurementListBinding((ConstraintLayout) rootView, titleText, recyclerView, actionButton, iconView, subtitleText, scrollView, toolbar, captionText, footerText, scaleImage, scaleName, bmiValue, weightValue, weightUnit, deviceMeasurementList, deviceMeasurementSave);
    }
    // Turns the numeric id that failed into its full resource name of the form package:id/entry,
    // so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
