package velrato.android.features.common.databinding;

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

}
