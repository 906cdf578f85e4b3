package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.circle.BrandAwareCircledCharacter;

/**
 * Binds one instruction row: a text next to a circled character under a LinearLayout.
 */
public final class ActivityInstructionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final BrandAwareCircledCharacter circledCharacter;

  /**
   * The text view comes before the circled character in both the parameters and the fields.
   */
  public ActivityInstructionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView, @NonNull BrandAwareCircledCharacter circledCharacter) {
    this.rootView = rootView;
    this.textView = textView;
    this.circledCharacter = circledCharacter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
