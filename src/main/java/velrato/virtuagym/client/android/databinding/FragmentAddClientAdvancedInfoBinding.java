/*
 * Gives typed, non-null access to the scroll view and the three form views of the
 * fragment_add_client_advanced_info layout. inflate creates the layout and passes its root to
 * bind, which looks each child up in order and throws with the resource name of the first one
 * absent. The constructor is private, so every instance comes from bind and holds all four views.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address.CoachClientAddressForm;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.advanced.CoachClientAdvancedForm;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout fragment_add_client_advanced_info (screens1).
 */
public final class FragmentAddClientAdvancedInfoBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so bind's cast fails with ClassCastException if the layout root is any
   * other class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CoachClientBankForm bankForm;

  @NonNull
  public final CoachClientAdvancedForm advancedForm;

  @NonNull
  public final CoachClientAddressForm addressForm;

  /**
   * Private, so code outside this class can only get an instance through inflate or bind.
   */
  private FragmentAddClientAdvancedInfoBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView scrollview,
      @NonNull CoachClientBankForm bankForm,
      @NonNull CoachClientAdvancedForm advancedForm,
      @NonNull CoachClientAddressForm addressForm) {
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.bankForm = bankForm;
    this.advancedForm = advancedForm;
    this.addressForm = addressForm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddClientAdvancedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddClientAdvancedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root LayoutParams from that parent
    // while still returning the root. attachToParent true needs a non-null parent for the addView.
    View root = inflater.inflate(R.layout.fragment_add_client_advanced_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddClientAdvancedInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The forms are looked up from the root, not from scrollview, so each is found wherever it
      // sits below the root.
      id = R.id.bank_form;
      CoachClientBankForm bankForm = ViewBindings.findChildViewById(rootView, id);
      if (bankForm == null) {
        break missingId;
      }

      id = R.id.advanced_form;
      CoachClientAdvancedForm advancedForm = ViewBindings.findChildViewById(rootView, id);
      if (advancedForm == null) {
        break missingId;
      }

      id = R.id.address_form;
      CoachClientAddressForm addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }

      return new FragmentAddClientAdvancedInfoBinding((FrameLayout) rootView, scrollview, bankForm, advancedForm, addressForm);
    }
    // Reached only through a break, with id still holding the lookup that failed; its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
