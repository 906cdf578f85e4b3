/*
 * Keeps references to the views of layout activity_training_summary: a ConstraintLayout root and
 * thirty descendant views, among them MaterialButtons, SwitchCompats, a GpsPathMapView, a
 * SliderView, a BrandAwareToolbar and a KonfettiView. Both inflate methods build the tree and hand
 * it to bind. Bind looks up every view by id in a fixed order and aborts with a
 * NullPointerException naming the first id it cannot find. A binding exists only when all lookups
 * succeed, so none of its public fields is null. The fields are final and set once in the
 * constructor, and the binding holds no other state.
 */
package velrato.virtuagym.client.android.databinding;

import nl.dionsegijn.konfetti.KonfettiView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import velrato.android.common.presentation.widget.slider.SliderView;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsPathMapView;
import velrato.android.ui.activity.presentation.widget.cyvovan.WorkoutCompletedView;

/**
 * View binding of layout activity_training_summary (screens2): the views that its users look up.
 */
public final class ActivityTrainingSummaryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is distinct from contentLayout, which is a
   * descendant ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, like divider, imageOverlay, mapOverlay and confettiAnchor, so bind
   * accepts a view of any class under these ids.
   */
  @NonNull
  public final View backgroundImageOverlay;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final MaterialButton changeImageButton;

  @NonNull
  public final ImageView clubLogo;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Must be declared as a WorkoutCompletedView in the layout; any other class under cyvo_van_view
   * makes bind throw ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final WorkoutCompletedView cyvoVanView;

  @NonNull
  public final View divider;

  @NonNull
  public final GpsPathMapView gpsShareMap;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout imageDataHolder;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final SliderView imageSliderView;

  @NonNull
  public final FrameLayout mapMarkerToggleRoot;

  @NonNull
  public final SwitchCompat mapMarkerToggleSwitch;

  @NonNull
  public final View mapOverlay;

  @NonNull
  public final TextView maxStatisticIndicator;

  @NonNull
  public final FrameLayout muscleToggleRoot;

  @NonNull
  public final SwitchCompat muscleToggleSwitch;

  @NonNull
  public final FrameLayout screenContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final ConstraintLayout shareButtonContainer;

  @NonNull
  public final LinearLayout shareCustomizeOptions;

  @NonNull
  public final CardView shareOptionsCard;

  @NonNull
  public final MaterialButton shareResultsButton;

  @NonNull
  public final FrameLayout summaryContent;

  @NonNull
  public final LinearLayout tagsContainer;

  /**
   * Declared after tagsContainer while the constructor takes toolbar before this field. The order
   * of the field declarations has no effect; only the constructor's parameter order matters when
   * passing views in.
   */
  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final View confettiAnchor;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * Public, so a binding can also be built from views obtained elsewhere, without the lookups in
   * bind. The NonNull annotations are not checked at run time here.
   */
  public ActivityTrainingSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundImageOverlay, @NonNull LinearLayout bottomArea, @NonNull MaterialButton changeImageButton, @NonNull ImageView clubLogo, @NonNull ConstraintLayout contentLayout, @NonNull WorkoutCompletedView cyvoVanView, @NonNull View divider, @NonNull GpsPathMapView gpsShareMap, @NonNull ImageView image, @NonNull LinearLayout imageDataHolder, @NonNull View imageOverlay, @NonNull SliderView imageSliderView, @NonNull FrameLayout mapMarkerToggleRoot, @NonNull SwitchCompat mapMarkerToggleSwitch, @NonNull View mapOverlay, @NonNull TextView maxStatisticIndicator, @NonNull FrameLayout muscleToggleRoot, @NonNull SwitchCompat muscleToggleSwitch, @NonNull FrameLayout screenContainer, @NonNull NestedScrollView scrollView, @NonNull MaterialButton shareButton, @NonNull ConstraintLayout shareButtonContainer, @NonNull LinearLayout shareCustomizeOptions, @NonNull CardView shareOptionsCard, @NonNull MaterialButton shareResultsButton, @NonNull FrameLayout summaryContent, @NonNull LinearLayout tagsContainer, @NonNull BrandAwareToolbar toolbar, @NonNull KonfettiView konfettiView, @NonNull View confettiAnchor) {
    this.rootView = rootView;
    this.backgroundImageOverlay = backgroundImageOverlay;
    this.bottomArea = bottomArea;
    this.changeImageButton = changeImageButton;
    this.clubLogo = clubLogo;
    this.contentLayout = contentLayout;
    this.cyvoVanView = cyvoVanView;
    this.divider = divider;
    this.gpsShareMap = gpsShareMap;
    this.image = image;
    this.imageDataHolder = imageDataHolder;
    this.imageOverlay = imageOverlay;
    this.imageSliderView = imageSliderView;
    this.mapMarkerToggleRoot = mapMarkerToggleRoot;
    this.mapMarkerToggleSwitch = mapMarkerToggleSwitch;
    this.mapOverlay = mapOverlay;
    this.maxStatisticIndicator = maxStatisticIndicator;
    this.muscleToggleRoot = muscleToggleRoot;
    this.muscleToggleSwitch = muscleToggleSwitch;
    this.screenContainer = screenContainer;
    this.scrollView = scrollView;
    this.shareButton = shareButton;
    this.shareButtonContainer = shareButtonContainer;
    this.shareCustomizeOptions = shareCustomizeOptions;
    this.shareOptionsCard = shareOptionsCard;
    this.shareResultsButton = shareResultsButton;
    this.summaryContent = summaryContent;
    this.tagsContainer = tagsContainer;
    this.konfettiView = konfettiView;
    this.confettiAnchor = confettiAnchor;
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
    // Passes false for attaching so inflate returns the layout root and not the parent. A true
    // attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_training_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingSummaryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the view that was not found. For
    // example, if image_slider_view is absent, the eleven lookups before it succeed, id becomes
    // R.id.image_slider_view, and the exception after the block names image_slider_view.
    int id;
    missingId: {
      id = R.id.background_image_overlay;
      View backgroundImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageOverlay == null) {
        break missingId;
      }
      id = R.id.bottom_area;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }
      id = R.id.change_image_button;
      MaterialButton changeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (changeImageButton == null) {
        break missingId;
      }
      id = R.id.club_logo;
      ImageView clubLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubLogo == null) {
        break missingId;
      }
      id = R.id.content_layout;
      // Found among the descendants, so this is a different ConstraintLayout from the root even
      // though both have the same type.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.cyvo_van_view;
      WorkoutCompletedView cyvoVanView = ViewBindings.findChildViewById(rootView, id);
      if (cyvoVanView == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.gps_share_map;
      GpsPathMapView gpsShareMap = ViewBindings.findChildViewById(rootView, id);
      if (gpsShareMap == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.image_data_holder;
      LinearLayout imageDataHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageDataHolder == null) {
        break missingId;
      }
      id = R.id.image_overlay;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }
      id = R.id.image_slider_view;
      SliderView imageSliderView = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderView == null) {
        break missingId;
      }
      id = R.id.map_marker_toggle_root;
      // Every lookup searches the whole tree under rootView. The switch below is therefore found
      // by its own id whether or not it sits inside this FrameLayout, and moving it elsewhere in
      // the layout does not affect bind.
      FrameLayout mapMarkerToggleRoot = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerToggleRoot == null) {
        break missingId;
      }
      id = R.id.map_marker_toggle_switch;
      SwitchCompat mapMarkerToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mapMarkerToggleSwitch == null) {
        break missingId;
      }
      id = R.id.map_overlay;
      View mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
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
      id = R.id.screen_container;
      FrameLayout screenContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenContainer == null) {
        break missingId;
      }
      // The R.id value carries no type, so this id must resolve to a NestedScrollView in this
      // layout. A plain ScrollView under the same id would fail the cast on assignment.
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
      id = R.id.share_button_container;
      ConstraintLayout shareButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonContainer == null) {
        break missingId;
      }
      id = R.id.share_customize_options;
      LinearLayout shareCustomizeOptions = ViewBindings.findChildViewById(rootView, id);
      if (shareCustomizeOptions == null) {
        break missingId;
      }
      id = R.id.share_options_card;
      CardView shareOptionsCard = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionsCard == null) {
        break missingId;
      }
      id = R.id.share_results_button;
      MaterialButton shareResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (shareResultsButton == null) {
        break missingId;
      }
      id = R.id.summary_content;
      FrameLayout summaryContent = ViewBindings.findChildViewById(rootView, id);
      if (summaryContent == null) {
        break missingId;
      }
      id = R.id.tags_container;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }
      // Like every lookup here, this one needs the id present in the layout even when the view is
      // not shown, because a single missing view aborts the whole bind.
      id = R.id.konfetti_view;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }
      id = R.id.confetti_anchor;
      View confettiAnchor = ViewBindings.findChildViewById(rootView, id);
      if (confettiAnchor == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // Looked up last, although the constructor takes the toolbar before konfettiView and
      // confettiAnchor.
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order. Five parameters
      // are plain View, so swapping two of them still compiles and wires the wrong view to a
      // field. Keep this list aligned with the constructor when adding views.
      return new ActivityTrainingSummaryBinding((ConstraintLayout) rootView, backgroundImageOverlay, bottomArea, changeImageButton, clubLogo, contentLayout, cyvoVanView, divider, gpsShareMap, image, imageDataHolder, imageOverlay, imageSliderView, mapMarkerToggleRoot, mapMarkerToggleSwitch, mapOverlay, maxStatisticIndicator, muscleToggleRoot, muscleToggleSwitch, screenContainer, scrollView, shareButton, shareButtonContainer, shareCustomizeOptions, shareOptionsCard, shareResultsButton, summaryContent, tagsContainer, toolbar, konfettiView, confettiAnchor);
    }
    // Reached only through a break, so id names the first absent view in lookup order. Later
    // missing views are not reported until this one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
