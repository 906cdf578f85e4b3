/*
 * Inflates or wraps a card layout whose root is a ConstraintLayout and exposes its one required
 * FlexboxLayout child. Both inflate overloads end in bind, which looks the child up by id and
 * either builds the binding or throws with the missing id's name.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.flexbox.FlexboxLayout;

/**
 * View binding of layout widget_coach_skills_card (screens2): the views that its users look up.
 */
public final class WidgetCoachSkillsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout skillsHolder;

  public WidgetCoachSkillsCardBinding(@NonNull ConstraintLayout rootView, @NonNull FlexboxLayout skillsHolder) {
    this.rootView = rootView;
    this.skillsHolder = skillsHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoachSkillsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoachSkillsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the new root rather than the parent.
    // parent only supplies layout params, and attaching is done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_coach_skills_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoachSkillsCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the lookup that
    // failed, for the error message.
    missingId: {
      id = R.id.skills_holder;
      FlexboxLayout skillsHolder = ViewBindings.findChildViewById(rootView, id);
      if (skillsHolder == null) {
        break missingId;
      }

      return new WidgetCoachSkillsCardBinding((ConstraintLayout) rootView, skillsHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
