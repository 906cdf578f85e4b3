/*
 * Holds typed references to the views of the activity_pro_features layout, a LinearLayout root
 * with five required children. inflate builds the view tree and hands its root to bind. bind looks
 * up each child by id in a fixed order, and either returns a filled binding or throws an exception
 * naming the first id it could not find. Callers reach the children through the public final
 * fields and the root through getRoot.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityProFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView proMessage;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button becomeProButton;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ActivityProFeaturesBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView header, @NonNull TextView proMessage, @NonNull LinearLayout content, @NonNull Button becomeProButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.header = header;
    this.proMessage = proMessage;
    this.content = content;
    this.becomeProButton = becomeProButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for root; because attachToRoot
    // is false, attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_pro_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProFeaturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves this block with id still holding the lookup that failed, so the code after
    // the block reports that exact view.
    missingId: {
      id = R.id.close_button;
      // A view of another class under this id fails here with ClassCastException, not with the
      // missing-view exception.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pro_message;
      TextView proMessage = ViewBindings.findChildViewById(rootView, id);
      if (proMessage == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.become_pro_button;
      Button becomeProButton = ViewBindings.findChildViewById(rootView, id);
      if (becomeProButton == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout and is reached only after all five children were found.
      return new ActivityProFeaturesBinding((LinearLayout) rootView, closeButton, header, proMessage, content, becomeProButton);
    }
    // getResourceName turns the id into its full resource name; for example, a missing header
    // gives a message ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
