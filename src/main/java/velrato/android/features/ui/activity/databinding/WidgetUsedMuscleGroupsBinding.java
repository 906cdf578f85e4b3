/*
 * Binds a FrameLayout root with two ImageViews and two nested FrameLayout containers, found by id
 * in bind. inflate produces the root from the layout resource and hands it to bind, which either
 * returns a binding with all four set or throws NullPointerException naming the first id it did
 * not find.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of the used muscle groups figure: front and back outlines with their highlight layers.
 */
public final class WidgetUsedMuscleGroupsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView manFrontImage;

  @NonNull
  public final ImageView manBackImage;

  /**
   * Held as FrameLayout, a ViewGroup, so callers can add or remove child views in it; bind throws
   * ClassCastException if the view under this id is of another class.
   */
  @NonNull
  public final FrameLayout highlightFrontContainer;

  /**
   * The back counterpart of highlightFrontContainer, under the same FrameLayout type rule.
   */
  @NonNull
  public final FrameLayout highlightBackContainer;

  private WidgetUsedMuscleGroupsBinding(@NonNull FrameLayout rootView, @NonNull ImageView manFrontImage, @NonNull ImageView manBackImage, @NonNull FrameLayout highlightFrontContainer, @NonNull FrameLayout highlightBackContainer) {
    this.rootView = rootView;
    this.manFrontImage = manFrontImage;
    this.manBackImage = manBackImage;
    this.highlightFrontContainer = highlightFrontContainer;
    this.highlightBackContainer = highlightBackContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUsedMuscleGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetUsedMuscleGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root while attachToRoot false still returns
    // the root view that bind needs.
    View root = inflater.inflate(R.layout.widget_used_muscle_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetUsedMuscleGroupsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Outlines are looked up before containers, front before back; if only
    // highlight_back_container is missing, the first three lookups succeed and the message names
    // it.
    missingId: {
      id = R.id.man_front_image;
      ImageView manFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (manFrontImage == null) {
        break missingId;
      }

      id = R.id.man_back_image;
      ImageView manBackImage = ViewBindings.findChildViewById(rootView, id);
      if (manBackImage == null) {
        break missingId;
      }

      id = R.id.highlight_front_container;
      FrameLayout highlightFrontContainer = ViewBindings.findChildViewById(rootView, id);
      if (highlightFrontContainer == null) {
        break missingId;
      }

      id = R.id.highlight_back_container;
      FrameLayout highlightBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (highlightBackContainer == null) {
        break missingId;
      }

      // The root cast happens only after all four children were found.
      return new WidgetUsedMuscleGroupsBinding((FrameLayout) rootView, manFrontImage, manBackImage, highlightFrontContainer, highlightBackContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
