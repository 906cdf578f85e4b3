package velrato.android.features.devices.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for one obvador option. The root and card are both CardViews, so
 * constructor order decides which card is which.
 */
public final class ViewHolderObvadorSelectionItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView amountOfUsers;

  public ViewHolderObvadorSelectionItemBinding(@NonNull CardView rootView,
      @NonNull TextView name, @NonNull CardView card,
      @NonNull TextView amountOfUsers) {
    this.rootView = rootView;
    this.name = name;
    this.card = card;
    this.amountOfUsers = amountOfUsers;
  }

  /**
   * Returns the outer CardView, which is distinct from card.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderObvadorSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderObvadorSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_obvador_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderObvadorSelectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selection_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView amountOfUsers = ViewBindings.findChildViewById(rootView, id);
      if (amountOfUsers == null) {
        break missingId;
      }

      return new ViewHolderObvadorSelectionItemBinding((CardView) rootView, name, card, amountOfUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
