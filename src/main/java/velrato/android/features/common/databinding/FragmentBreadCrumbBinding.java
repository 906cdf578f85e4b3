package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the bread crumb fragment, in which an inner scroll view sits inside the root scroll view.
 */
public final class FragmentBreadCrumbBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final FrameLayout crumbContainer;

  @NonNull
  public final TextView firstCrumbText;

  @NonNull
  public final TextView secondCrumbText;

  @NonNull
  public final ScrollView innerScrollView;

  /**
   * The two TextViews and the two ScrollViews share types, so argument order decides which crumb
   * and which scroll view is which.
   */
  public FragmentBreadCrumbBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout crumbContainer, @NonNull TextView firstCrumbText,
      @NonNull TextView secondCrumbText, @NonNull ScrollView innerScrollView) {
    this.rootView = rootView;
    this.crumbContainer = crumbContainer;
    this.firstCrumbText = firstCrumbText;
    this.secondCrumbText = secondCrumbText;
    this.innerScrollView = innerScrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreadCrumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreadCrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bread_crumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreadCrumbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.crumb_container;
      FrameLayout crumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (crumbContainer == null) {
        break missingId;
      }

      id = R.id.first_crumb_text;
      TextView firstCrumbText = ViewBindings.findChildViewById(rootView, id);
      if (firstCrumbText == null) {
        break missingId;
      }

      id = R.id.second_crumb_text;
      TextView secondCrumbText = ViewBindings.findChildViewById(rootView, id);
      if (secondCrumbText == null) {
        break missingId;
      }

      id = R.id.inner_scroll_view;
      ScrollView innerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (innerScrollView == null) {
        break missingId;
      }

      return new FragmentBreadCrumbBinding((ScrollView) rootView, crumbContainer, firstCrumbText, secondCrumbText, innerScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
