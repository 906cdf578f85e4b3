package velrato.android.features.ui.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;

/**
 * Row that holds a nested RecyclerView of linked items, with separators above and below and a
 * selection checkbox.
 */
public final class ViewHolderTrainingDetailsLinkedListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout linkedContainer;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final BrandAwareCheckBox checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  /**
   * Fields are assigned straight from the arguments; nothing here checks that they belong to one
   * layout.
   */
  public ViewHolderTrainingDetailsLinkedListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull View separator, @NonNull ConstraintLayout linkedContainer,
      @NonNull View bottomSeparator, @NonNull BrandAwareCheckBox checkbox,
      @NonNull ImageView icon, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.separator = separator;
    this.linkedContainer = linkedContainer;
    this.bottomSeparator = bottomSeparator;
    this.checkbox = checkbox;
    this.icon = icon;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
