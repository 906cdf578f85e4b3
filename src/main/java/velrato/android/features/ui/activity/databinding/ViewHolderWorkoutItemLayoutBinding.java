package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewHolderWorkoutItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The six child views are accepted but not stored. Only rootView stays reachable after
   * construction.
   */
  public ViewHolderWorkoutItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
