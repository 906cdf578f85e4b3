/*
 * Binds the week overview widget layout, whose root is the CyvoNixWidget itself rather than a
 * freshly inflated view. inflate attaches the inflated content to the given parent and then binds
 * that parent, while bind alone can wrap an existing tree. bind requires six children, among them
 * the card container, the day list RecyclerView and the action button, and it fails on the first
 * one absent.
 */
package velrato.android.features.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.features.habits.presentation.widget.cyvonix.view.CyvoNixWidget;
import velrato.android.virtuagym.pro.huxsport.R;

public final class WidgetCyvoNixBinding implements ViewBinding {
  /**
   * The root is the very widget passed in, so getRoot returns the same object the caller supplied
   * to inflate or bind.
   */
  @NonNull
  private final CyvoNixWidget rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final RecyclerView daysList;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final LinearLayout disabledHabitsContainer;

  @NonNull
  public final ImageView icHideNoContentView;

  @NonNull
  public final View habitList;

  private WidgetCyvoNixBinding(@NonNull CyvoNixWidget rootView, @NonNull CardView cardContainer, @NonNull RecyclerView daysList, @NonNull ImageButton actionButton, @NonNull LinearLayout disabledHabitsContainer, @NonNull ImageView icHideNoContentView, @NonNull View habitList) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.daysList = daysList;
    this.actionButton = actionButton;
    this.disabledHabitsContainer = disabledHabitsContainer;
    this.icHideNoContentView = icHideNoContentView;
    this.habitList = habitList;
  }

  @Override
  @NonNull
  public CyvoNixWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCyvoNixBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard because this overload has no detached form: without a parent there is nothing
    // to inflate into or to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns it, so no separate root is kept;
    // bind then searches parent, which therefore must be a CyvoNixWidget or the cast in bind
    // throws.
    inflater.inflate(R.layout.widget_habits_week_overview, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCyvoNixBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Same first-miss rule: if card_container and days_list exist but action_button does not, the
    // exception names action_button and the remaining three ids are not searched.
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

      id = R.id.disabled_habits_container;
      LinearLayout disabledHabitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (disabledHabitsContainer == null) {
        break missingId;
      }

      id = R.id.ic_hide_no_content_view;
      ImageView icHideNoContentView = ViewBindings.findChildViewById(rootView, id);
      if (icHideNoContentView == null) {
        break missingId;
      }

      id = R.id.habit_list;
      View habitList = ViewBindings.findChildViewById(rootView, id);
      if (habitList == null) {
        break missingId;
      }

      // The cast ties this binding to a CyvoNixWidget root; any other root type throws
      // ClassCastException here, after all six children were found.
      return new WidgetCyvoNixBinding((CyvoNixWidget) rootView, cardContainer, daysList, actionButton, disabledHabitsContainer, icHideNoContentView, habitList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
