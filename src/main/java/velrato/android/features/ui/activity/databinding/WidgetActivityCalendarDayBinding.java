package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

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

  @NonNull
  public static WidgetActivityCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActivityCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_activity_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActivityCalendarDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.image;
      BrandAwareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      return new WidgetActivityCalendarDayBinding((View) rootView, image, label, tagsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
