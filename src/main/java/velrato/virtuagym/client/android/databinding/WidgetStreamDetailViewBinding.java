/*
 * Wraps the widget_stream_detail_view layout in typed fields: an image view and two text views
 * under a ConstraintLayout root. Both inflate overloads build the view tree from the layout and
 * pass it to bind. bind can also be called directly on a tree that already exists, and it is the
 * only place the three children are looked up. So a tree lacking any of the three ids fails the
 * same way on either path.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_stream_detail_view (screens2): the views that its users look up.
 */
public final class WidgetStreamDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView detailTitle;

  public WidgetStreamDetailViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView detailImage, @NonNull TextView detailText, @NonNull TextView detailTitle) {
    this.rootView = rootView;
    this.detailImage = detailImage;
    this.detailText = detailText;
    this.detailTitle = detailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStreamDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStreamDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attachToRoot stays false so
    // inflate returns this layout's own root, which bind needs. When attachToParent is true, the
    // root is added by hand afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_stream_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStreamDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the id it was
    // looking for. The single error path below can then name that view, while a full match returns
    // from inside the block.
    missingId: {
      id = R.id.detail_image;
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }
      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a ConstraintLayout; a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new WidgetStreamDetailViewBinding((ConstraintLayout) rootView, detailImage, detailText, detailTitle);
    }
    // Turns the numeric id into its resource name for the message. For example, a tree lacking
    // only the title reports the name of R.id.detail_title as resolved by the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
