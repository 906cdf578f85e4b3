package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one day row of the workout editor. The root and both containers are RelativeLayouts.
 */
public final class ViewHolderJalsaRelDayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeLayout dayContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout contentContainer;

  /**
   * The root, dayContainer and contentContainer are all RelativeLayouts, so arguments passed in
   * the wrong order compile but point at the wrong containers.
   */
  public ViewHolderJalsaRelDayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull RelativeLayout dayContainer,
      @NonNull TextView title, @NonNull RelativeLayout contentContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.dayContainer = dayContainer;
    this.title = title;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
