/*
 * Binds the strength content of a history card: a LinearLayout root with a LinearLayout under
 * R.id.stats_layout. inflate loads
 * R.layout.view_holder_activity_history_list_item_card_content_strength and bind finds the stats
 * layout. bind builds the binding, or throws with the id's name.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderActivityHistoryListItemCardContentStrengthBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * A LinearLayout found below root and never root itself, because findChildViewById skips the
     * view it starts from.
     */
    @NonNull
    public final LinearLayout statsLayout;

    /**
     * Public and unchecked; bind is the path that verifies statsLayout exists.
     */
    public ViewHolderActivityHistoryListItemCardContentStrengthBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout statsLayout) {
        this.root = root;
        this.statsLayout = statsLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  @NonNull
  public static ViewHolderActivityHistoryListItemCardContentStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderActivityHistoryListItemCardContentStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the view that bind casts.
    View root = inflater.inflate(R.layout.view_holder_activity_history_list_item_card_content_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderActivityHistoryListItemCardContentStrengthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.stats_layout;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ViewHolderActivityHistoryListItemCardContentStrengthBinding((LinearLayout) rootView, statsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
