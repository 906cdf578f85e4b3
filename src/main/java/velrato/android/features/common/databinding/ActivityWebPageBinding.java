package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.inappwebview.InAppWebViewImpl;
import velrato.android.common.presentation.widget.nocontent.NoContentView;

/**
 * Holds the views of the web page screen, where the web view, the no content view and the progress
 * bar share contentLayout.
 */
public final class ActivityWebPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final InAppWebViewImpl webView;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout webPageLayout;

  /**
   * The root and webPageLayout are both ConstraintLayout, so swapping those two arguments compiles
   * but binds the wrong view.
   */
  public ActivityWebPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull InAppWebViewImpl webView,
      @NonNull NoContentView noContentView, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout webPageLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.webView = webView;
    this.noContentView = noContentView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webPageLayout = webPageLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer ConstraintLayout passed as rootView, not webPageLayout.
    return rootView;
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      InAppWebViewImpl webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_page_layout;
      ConstraintLayout webPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (webPageLayout == null) {
        break missingId;
      }

      return new ActivityWebPageBinding((ConstraintLayout) rootView, contentLayout, webView, noContentView, progressBar, toolbar, webPageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
