package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a layout whose only exposed view is its root LinearLayout.
 */
public final class WidgetTordeZaCollectionAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The root view is the whole binding, so no child lookups are needed.
   */
  public WidgetTordeZaCollectionAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
