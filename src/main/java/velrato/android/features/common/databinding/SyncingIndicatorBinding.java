package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.loader.SyncingIndicator;

/**
 * Views of the syncing indicator, rooted at the SyncingIndicator widget. Construction is left to
 * the caller, which must supply the container, progress bar and message label.
 */
public final class SyncingIndicatorBinding implements ViewBinding {
  @NonNull
  public final SyncingIndicator rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageLabel;

  public SyncingIndicatorBinding(@NonNull SyncingIndicator rootView,
      @NonNull LinearLayout container, @NonNull ProgressBar progressBar,
      @NonNull TextView messageLabel) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.messageLabel = messageLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
