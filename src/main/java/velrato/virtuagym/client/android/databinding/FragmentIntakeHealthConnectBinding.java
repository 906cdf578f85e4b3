/*
 * Wraps fragment_intake_health_connect, whose one required child,
 * view_holder_connections_health_connect_item, is held as a plain View. The inflate overloads
 * create the tree and pass it to bind, which fails with a NullPointerException carrying that id's
 * resource name if the child is absent.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_intake_health_connect (screens2): the views that its users look up.
 */
public final class FragmentIntakeHealthConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so callers that need a more specific type must cast it themselves.
   */
  @NonNull
  public final View viewHolderConnectionsHealthConnectItem;

  public FragmentIntakeHealthConnectBinding(@NonNull ConstraintLayout rootView, @NonNull View viewHolderConnectionsHealthConnectItem) {
    this.rootView = rootView;
    this.viewHolderConnectionsHealthConnectItem = viewHolderConnectionsHealthConnectItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntakeHealthConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntakeHealthConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_intake_health_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntakeHealthConnectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_holder_connections_health_connect_item;
      View viewHolderConnectionsHealthConnectItem = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderConnectionsHealthConnectItem == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root element is not a ConstraintLayout.
      return new FragmentIntakeHealthConnectBinding((ConstraintLayout) rootView, viewHolderConnectionsHealthConnectItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
