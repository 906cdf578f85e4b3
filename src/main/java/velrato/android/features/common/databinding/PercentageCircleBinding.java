package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.percentagecircle.PercentageCircle;

/**
 * Views of the percentage circle layout, whose root is the PercentageCircle widget itself. There
 * is no inflate or bind here, so whoever constructs it must pass views already found.
 */
public final class PercentageCircleBinding implements ViewBinding {
  @NonNull
  public final PercentageCircle rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final LinearLayout primaryLayout;

  @NonNull
  public final TextView valueLabel;

  public PercentageCircleBinding(@NonNull PercentageCircle rootView,
      @NonNull LinearLayout firstLayout, @NonNull TextView primaryLabel,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull LinearLayout fourthLayout, @NonNull LinearLayout primaryLayout,
      @NonNull TextView valueLabel) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.primaryLabel = primaryLabel;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.primaryLayout = primaryLayout;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
