/*
 * Turns the activity_check_in_barcode_create layout into an object with typed final fields for its
 * root LinearLayout, two branded edit texts, a raised button and a toolbar. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds every child by id or throws, so a
 * binding returned by bind has no null field.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

public final class ActivityCheckInBarcodeCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrandAwareEditText firstEditText;

  @NonNull
  public final BrandAwareEditText secondEditText;

  @NonNull
  public final BrandAwareRaisedButton raisedButton;

  @NonNull
  public final BrandAwareToolbar toolbar;

  public ActivityCheckInBarcodeCreateBinding(@NonNull LinearLayout rootView,
      @NonNull BrandAwareEditText firstEditText, @NonNull BrandAwareEditText secondEditText,
      @NonNull BrandAwareRaisedButton raisedButton, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.raisedButton = raisedButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInBarcodeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. The layout root comes back detached, and the caller
    // places it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInBarcodeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of this layout's root. A given parent only supplies layout params. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_in_barcode_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInBarcodeCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break out of this labeled block therefore leaves
    // id naming the first child that was missing, and the later lookups are skipped.
    missingId: {
      id = R.id.first_edit_text;
      BrandAwareEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }
      id = R.id.second_edit_text;
      BrandAwareEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }
      id = R.id.raised_button;
      BrandAwareRaisedButton raisedButton = ViewBindings.findChildViewById(rootView, id);
      if (raisedButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityCheckInBarcodeCreateBinding((LinearLayout) rootView, firstEditText, secondEditText, raisedButton, toolbar);
    }
    // Example: with second_edit_text absent, id holds R.id.second_edit_text, and the message ends
    // with its full name, of the form package:id/second_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
