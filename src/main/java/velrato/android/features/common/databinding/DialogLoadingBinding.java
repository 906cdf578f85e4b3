package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the loading dialog, which shows a message next to a progress bar.
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  public DialogLoadingBinding(@NonNull RelativeLayout rootView, @NonNull TextView messageText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the RelativeLayout given as rootView.
    return rootView;
  }

}
