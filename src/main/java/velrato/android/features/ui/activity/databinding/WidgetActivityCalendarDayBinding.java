package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;

/**
 * The root is typed as plain View, so the layout root may be any view class.
 */
public final class WidgetActivityCalendarDayBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BrandAwareImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final FlexboxLayout tagsLayout;

  /**
   * The root and the three children are stored without any check that the children sit under that
   * root.
   */
  public WidgetActivityCalendarDayBinding(@NonNull View rootView,
      @NonNull BrandAwareImageView image, @NonNull TextView label,
      @NonNull FlexboxLayout tagsLayout) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
