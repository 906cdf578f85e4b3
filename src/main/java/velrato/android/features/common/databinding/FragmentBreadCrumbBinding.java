package velrato.android.features.common.databinding;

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

}
