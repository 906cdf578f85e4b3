/*
 * Binds the activity_instruction_item layout, a LinearLayout root with a TextView and a
 * BrandAwareCircledCharacter, to public final fields. inflate builds the tree and delegates to
 * bind. bind finds text_view and then circled_character, and throws NullPointerException naming
 * the first one missing.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.circle.BrandAwareCircledCharacter;

public final class ActivityInstructionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final BrandAwareCircledCharacter circledCharacter;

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

  @NonNull
  public static ActivityInstructionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. A true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_instruction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so leaving this block by break reports the failed id. For
    // example, it is R.id.circled_character when the text view exists but the circle does not.
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.circled_character;
      BrandAwareCircledCharacter circledCharacter = ViewBindings.findChildViewById(rootView, id);
      if (circledCharacter == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ActivityInstructionItemBinding((LinearLayout) rootView, textView, circledCharacter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
