/*
 * Binds the training description bottom sheet layout: a LinearLayout root with two TextViews, one
 * for the title and one for the description. inflate loads
 * R.layout.fragment_training_description_bottom_sheet and bind locates both texts. bind returns
 * the binding, or throws with the name of the first one missing.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of the training description bottom sheet: the title above the description.
 */
public final class FragmentTrainingDescriptionBottomSheetBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView trainingTitle;

  @NonNull
  public final TextView trainingDescription;

  /**
   * Private, so every instance comes from bind with both texts already found.
   */
  private FragmentTrainingDescriptionBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView trainingTitle, @NonNull TextView trainingDescription) {
    this.rootView = rootView;
    this.trainingTitle = trainingTitle;
    this.trainingDescription = trainingDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingDescriptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingDescriptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_training_description_bottom_sheet, parent, false);
    // When attachToParent is true, addView needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingDescriptionBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The title is checked before the description, so the error names training_title when both are
    // missing.
    missingId: {
      id = R.id.training_title;
      TextView trainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainingTitle == null) {
        break missingId;
      }

      id = R.id.training_description;
      TextView trainingDescription = ViewBindings.findChildViewById(rootView, id);
      if (trainingDescription == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a LinearLayout.
      return new FragmentTrainingDescriptionBottomSheetBinding((LinearLayout) rootView, trainingTitle, trainingDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
