/*
 * Gives typed access to the activity_web_page layout, whose ConstraintLayout root holds a toolbar,
 * a web view container, an in-app web view, a progress bar, a no-content view and a fullscreen
 * container. inflate hands the freshly inflated root to bind, which runs six lookups in order and
 * builds the binding only if all of them succeed; the first absent view ends bind with an
 * exception naming it.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.inappwebview.InAppWebViewImpl;
import velrato.android.common.presentation.widget.nocontent.NoContentView;

public final class ActivityWebPageBinding implements ViewBinding {
  /**
   * Root of the layout; bind gets it by casting its argument, since the child lookups never match
   * the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final InAppWebViewImpl inAppWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final FrameLayout fullscreenContainer;

  private ActivityWebPageBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout webViewContainer, @NonNull InAppWebViewImpl inAppWebView, @NonNull ProgressBar progressBar, @NonNull NoContentView noContentView, @NonNull FrameLayout fullscreenContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webViewContainer = webViewContainer;
    this.inAppWebView = inAppWebView;
    this.progressBar = progressBar;
    this.noContentView = noContentView;
    this.fullscreenContainer = fullscreenContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root; the addView below attaches it
    // instead and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still set, so the error names the view that
    // was missing; for example, a missing progress_bar leaves id equal to R.id.progress_bar after
    // toolbar, web_view_container and in_app_web_view were found.
    missingId: {
      id = R.id.toolbar;
      // The lookup is typed as the androidx Toolbar, so a view under this id that is not a Toolbar
      // fails with ClassCastException rather than the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.in_app_web_view;
      InAppWebViewImpl inAppWebView = ViewBindings.findChildViewById(rootView, id);
      if (inAppWebView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.fullscreen_container;
      FrameLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityWebPageBinding((ConstraintLayout) rootView, toolbar, webViewContainer, inAppWebView, progressBar, noContentView, fullscreenContainer);
    }
    // The resource name, such as package:id/progress_bar, is appended to the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
