/*
 * Binds the fragment_filter_options_bottom_sheet layout: a LinearLayout root with a toolbar, a
 * text view, a RecyclerView and a raised button. bind checks the four children in that order and
 * throws, naming the first one absent, so a returned binding holds all four; inflate ends in bind
 * and can attach the root to a parent.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;

public final class FragmentFilterOptionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BrandAwareTextView topActionText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BrandAwareRaisedButton positiveButton;

  /**
   * Private; only bind creates instances.
   */
  private FragmentFilterOptionsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull BrandAwareTextView topActionText, @NonNull RecyclerView list, @NonNull BrandAwareRaisedButton positiveButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.topActionText = topActionText;
    this.list = list;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root rather than parent; parent still
    // supplies layout params, and the manual attach needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter_options_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterOptionsBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup leaves this block with id naming that view; for example, a missing list leaves
    // id equal to R.id.list after toolbar and top_action_text were found, and positive_button is
    // not searched.
    missingId: {
      id = R.id.toolbar;
      // Typed as the androidx Toolbar, so a view under this id that is not a Toolbar fails with
      // ClassCastException instead of the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_action_text;
      BrandAwareTextView topActionText = ViewBindings.findChildViewById(rootView, id);
      if (topActionText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.positive_button;
      BrandAwareRaisedButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new FragmentFilterOptionsBottomSheetBinding((LinearLayout) rootView, toolbar, topActionText, list, positiveButton);
    }
    // Gives a name such as package:id/list for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
