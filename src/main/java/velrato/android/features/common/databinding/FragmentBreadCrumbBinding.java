/*
 * Binds the fragment_bread_crumb layout, whose ScrollView root holds a FrameLayout content area
 * and title and subtitle TextViews. bind looks up the three children in order, throwing on the
 * first one absent, and then exposes the root a second time as scrollView; inflate ends in bind.
 */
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

public final class FragmentBreadCrumbBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView pageSubtitle;

  /**
   * The same object as rootView: bind fills it by casting the root, because the child lookups
   * never match the root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  private FragmentBreadCrumbBinding(@NonNull ScrollView rootView, @NonNull FrameLayout content, @NonNull TextView pageTitle, @NonNull TextView pageSubtitle, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.content = content;
    this.pageTitle = pageTitle;
    this.pageSubtitle = pageSubtitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreadCrumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreadCrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; the attach below needs parent non-null when
    // attachToParent is true.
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
      // Only the root's descendants are searched, and a ScrollView hosts a single direct child, so
      // all three views come from that child's subtree.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Example: if page_title is missing, content was already found, page_subtitle is not
      // searched, and the exception names package:id/page_title.
      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.page_subtitle;
      TextView pageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pageSubtitle == null) {
        break missingId;
      }

      // No lookup or null check is needed here; the cast throws ClassCastException if the root is
      // not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      return new FragmentBreadCrumbBinding((ScrollView) rootView, content, pageTitle, pageSubtitle, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
