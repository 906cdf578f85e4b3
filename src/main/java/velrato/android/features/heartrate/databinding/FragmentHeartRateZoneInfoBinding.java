/*
 * View binding for the heart rate zone info fragment layout, whose FrameLayout root holds one
 * HeartRateZoneInfoBottomSheetContent. Both inflate overloads lead into bind, which looks up the
 * content view by id and either builds the binding or throws with the missing id.
 */
package velrato.android.features.heartrate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.features.heartrate.presentation.widget.HeartRateZoneInfoBottomSheetContent;
import velrato.android.virtuagym.pro.huxsport.R;

public final class FragmentHeartRateZoneInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeartRateZoneInfoBottomSheetContent content;

  private FragmentHeartRateZoneInfoBinding(@NonNull FrameLayout rootView, @NonNull HeartRateZoneInfoBottomSheetContent content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateZoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateZoneInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind receives the
    // inflated root rather than the parent. When attachToParent is true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_heart_rate_zone_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateZoneInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it searches, so a break out of this block leaves id on the view
    // that was not found, and the code after the block reports that id.
    missingId: {
      id = R.id.content;
      HeartRateZoneInfoBottomSheetContent content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of another type throws
      // ClassCastException.
      return new FragmentHeartRateZoneInfoBinding((FrameLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
