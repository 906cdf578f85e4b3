package velrato.android.features.habits.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.features.habits.presentation.widget.cyvonix.view.CyvoNixWidget;

/**
 * View references for the habits week overview. Here the root is the CyvoNixWidget
 * itself rather than a plain layout.
 */
public final class WidgetCyvoNixBinding implements ViewBinding {
  @NonNull
  public final CyvoNixWidget rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final RecyclerView daysList;

  @NonNull
  public final ImageButton actionButton;

  /**
   * All four views must be non-null; cardContainer and daysList sit inside rootView.
   */
  public WidgetCyvoNixBinding(@NonNull CyvoNixWidget rootView,
      @NonNull CardView cardContainer, @NonNull RecyclerView daysList,
      @NonNull ImageButton actionButton) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.daysList = daysList;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
