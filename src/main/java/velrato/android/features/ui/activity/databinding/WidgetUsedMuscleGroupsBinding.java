package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the used muscle groups widget. A primary and a secondary pair are each made of a container
 * and an image.
 */
public final class WidgetUsedMuscleGroupsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout primaryContainer;

  @NonNull
  public final FrameLayout secondaryContainer;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  /**
   * The containers come before the images. Each pair shares a type, so a swapped argument still
   * compiles.
   */
  public WidgetUsedMuscleGroupsBinding(@NonNull LinearLayout rootView,
                                       @NonNull FrameLayout primaryContainer,
                                       @NonNull FrameLayout secondaryContainer,
                                       @NonNull ImageView primaryImage,
                                       @NonNull ImageView secondaryImage) {
    this.rootView = rootView;
    this.primaryContainer = primaryContainer;
    this.secondaryContainer = secondaryContainer;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
