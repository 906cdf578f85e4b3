package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * View binding of layout activity_training_summary (screens2): the views that its users look up.
 */
public final class ActivityTrainingSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changeImageButton;

  @NonNull
  public final View cyvoVanView;

  @NonNull
  public final View divider;

  @NonNull
  public final View gpsShareMap;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageDataHolder;

  @NonNull
  public final View imageSliderView;

  @NonNull
  public final FrameLayout mapMarkerToggleRoot;

  @NonNull
  public final SwitchCompat mapMarkerToggleSwitch;

  @NonNull
  public final TextView maxStatisticIndicator;

  @NonNull
  public final FrameLayout muscleToggleRoot;

  @NonNull
  public final SwitchCompat muscleToggleSwitch;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final FrameLayout shareCustomizeOptions;

  @NonNull
  public final MaterialButton shareResultsButton;

  @NonNull
  public final BrandAwareToolbar toolbar;

  public ActivityTrainingSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton changeImageButton, @NonNull View cyvoVanView, @NonNull View divider, @NonNull View gpsShareMap, @NonNull ImageView image, @NonNull FrameLayout imageDataHolder, @NonNull View imageSliderView, @NonNull FrameLayout mapMarkerToggleRoot, @NonNull SwitchCompat mapMarkerToggleSwitch, @NonNull TextView maxStatisticIndicator, @NonNull FrameLayout muscleToggleRoot, @NonNull SwitchCompat muscleToggleSwitch, @NonNull NestedScrollView scrollView, @NonNull MaterialButton shareButton, @NonNull FrameLayout shareCustomizeOptions, @NonNull MaterialButton shareResultsButton, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.changeImageButton = changeImageButton;
    this.cyvoVanView = cyvoVanView;
    this.divider = divider;
    this.gpsShareMap = gpsShareMap;
    this.image = image;
    this.imageDataHolder = imageDataHolder;
    this.imageSliderView = imageSliderView;
    this.mapMarkerToggleRoot = mapMarkerToggleRoot;
    this.mapMarkerToggleSwitch = mapMarkerToggleSwitch;
    this.maxStatisticIndicator = maxStatisticIndicator;
    this.muscleToggleRoot = muscleToggleRoot;
    this.muscleToggleSwitch = muscleToggleSwitch;
    this.scrollView = scrollView;
    this.shareButton = shareButton;
    this.shareCustomizeOptions = shareCustomizeOptions;
    this.shareResultsButton = shareResultsButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_training_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_image_button;
      MaterialButton changeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (changeImageButton == null) {
        break missingId;
      }
      id = R.id.cyvo_van_view;
      View cyvoVanView = ViewBindings.findChildViewById(rootView, id);
      if (cyvoVanView == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.gps_share_map;
      View gpsShareMap = ViewBindings.findChildViewById(rootView, id);
      if (gpsShareMap == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.image_data_holder;
      FrameLayout imageDataHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageDataHolder == null) {
        break missingId;
      }
      id = R.id.image_slider_view;
      View imageSliderView = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderView == null) {
        break missingId;
      }
      id = R.id.map_marker_toggle_root;
      FrameLayout mapMarkerToggleRoot = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerToggleRoot == null) {
        break missingId;
      }
      id = R.id.map_marker_toggle_switch;
      SwitchCompat mapMarkerToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerToggleSwitch == null) {
        break missingId;
      }
      id = R.id.max_statistic_indicator;
      TextView maxStatisticIndicator = ViewBindings.findChildViewById(rootView, id);
      if (maxStatisticIndicator == null) {
        break missingId;
      }
      id = R.id.muscle_toggle_root;
      FrameLayout muscleToggleRoot = ViewBindings.findChildViewById(rootView, id);
      if (muscleToggleRoot == null) {
        break missingId;
      }
      id = R.id.muscle_toggle_switch;
      SwitchCompat muscleToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (muscleToggleSwitch == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.share_button;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      id = R.id.share_customize_options;
      FrameLayout shareCustomizeOptions = ViewBindings.findChildViewById(rootView, id);
      if (shareCustomizeOptions == null) {
        break missingId;
      }
      id = R.id.share_results_button;
      MaterialButton shareResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (shareResultsButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTrainingSummaryBinding((ConstraintLayout) rootView, changeImageButton, cyvoVanView, divider, gpsShareMap, image, imageDataHolder, imageSliderView, mapMarkerToggleRoot, mapMarkerToggleSwitch, maxStatisticIndicator, muscleToggleRoot, muscleToggleSwitch, scrollView, shareButton, shareCustomizeOptions, shareResultsButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
