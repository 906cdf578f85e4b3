/*
 * Wraps a LinearLayout root with no child references; bind only casts the view it is given, and
 * both inflate overloads end there.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetTordeZaCollectionAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Public with no checks, so any LinearLayout can be wrapped directly.
   */
  public WidgetTordeZaCollectionAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTordeZaCollectionAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTordeZaCollectionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_torde_za_collection_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTordeZaCollectionAddBinding bind(@NonNull View rootView) {
    // No lookups are made, so the only failure is a ClassCastException when the root is not a
    // LinearLayout.
    return new WidgetTordeZaCollectionAddBinding((LinearLayout) rootView);
  }
}
