package velrato.android.features.ui.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.text.BrandAwareTextView;

/**
 * Header row for one workout day; dayTitle is the only child kept.
 */
public final class ViewHolderWorkoutDetailDayHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareTextView dayTitle;

  public ViewHolderWorkoutDetailDayHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareTextView dayTitle) {
    this.rootView = rootView;
    this.dayTitle = dayTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
