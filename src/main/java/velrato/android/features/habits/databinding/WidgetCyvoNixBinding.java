package velrato.android.features.habits.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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


  @NonNull
  public static WidgetCyvoNixBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_habits_week_overview, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCyvoNixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.days_list;
      RecyclerView daysList = ViewBindings.findChildViewById(rootView, id);
      if (daysList == null) {
        break missingId;
      }

      id = R.id.action_button;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new WidgetCyvoNixBinding((CyvoNixWidget) rootView, cardContainer, daysList, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
