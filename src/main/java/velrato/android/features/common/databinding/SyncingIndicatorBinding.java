package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.loader.SyncingIndicator;

/**
 * Views of the syncing indicator, rooted at the SyncingIndicator widget. Construction is left to
 * the caller, which must supply the background, progress bar and message label.
 */
public final class SyncingIndicatorBinding implements ViewBinding {
  @NonNull
  public final SyncingIndicator rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView syncingText;

  public SyncingIndicatorBinding(@NonNull SyncingIndicator rootView,
      @NonNull LinearLayout background, @NonNull ProgressBar progressBar,
      @NonNull TextView syncingText) {
    this.rootView = rootView;
    this.background = background;
    this.progressBar = progressBar;
    this.syncingText = syncingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncingIndicatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.syncing_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static SyncingIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.syncing_text;
      TextView syncingText = ViewBindings.findChildViewById(rootView, id);
      if (syncingText == null) {
        break missingId;
      }

      return new SyncingIndicatorBinding((SyncingIndicator) rootView, background, progressBar, syncingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
