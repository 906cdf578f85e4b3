/*
 * Binds the activity_compose_note layout, whose root is a LinearLayout, to six typed child
 * references. Both inflate overloads end in bind, which looks up toolbar, scroll_view, image,
 * username, to_spinner and message in that order. It builds the binding only when all six are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_compose_note (screens1).
 */
public final class ActivityComposeNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView username;

  @NonNull
  public final Spinner toSpinner;

  @NonNull
  public final EditText message;

  /**
   * Private, so every instance has passed through bind's null checks; it stores the references
   * unchanged.
   */
  private ActivityComposeNoteBinding(@NonNull LinearLayout rootView,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull NestedScrollView scrollView,
      @NonNull ImageView image,
      @NonNull TextView username,
      @NonNull Spinner toSpinner,
      @NonNull EditText message) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.image = image;
    this.username = username;
    this.toSpinner = toSpinner;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, the same instance each time.
    return rootView;
  }

  @NonNull
  public static ActivityComposeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root rather than
    // parent, which is what bind expects; with attachToParent true and a null parent, the addView
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_compose_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComposeNoteBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.to_spinner;
      Spinner toSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toSpinner == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException, even
      // though all six lookups succeeded.
      return new ActivityComposeNoteBinding((LinearLayout) rootView, toolbar, scrollView, image, username, toSpinner, message);
    }
    // The numeric id is turned into its resource name so the exception message identifies the view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
