/*
 * Gives typed access to the views of the activity_intake_pro layout: two buttons, six feature
 * texts, an image, the pro and terms texts, a scroll view and a ProSubscriptionCard. inflate
 * builds the tree from the layout resource and delegates to bind. bind resolves the thirteen
 * children one by one in a fixed order. It either returns a binding holding all of them or throws,
 * naming the first id it could not find.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.ProSubscriptionCard;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout activity_intake_pro (screens2): the views that its users look up.
 */
public final class ActivityIntakeProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final TextView feature1Text;

  @NonNull
  public final TextView feature2Text;

  @NonNull
  public final TextView feature3Text;

  @NonNull
  public final TextView feature4Text;

  @NonNull
  public final TextView feature5Text;

  @NonNull
  public final TextView feature6Text;

  @NonNull
  public final ImageView proImage;

  @NonNull
  public final TextView proText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView terms;

  @NonNull
  public final ProSubscriptionCard quarterlySubscriptionCard;

  /**
   * Public, so a caller can also assemble a binding from views it already holds; this constructor
   * only assigns them and checks nothing, unlike bind.
   */
  public ActivityIntakeProBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton, @NonNull MaterialButton clearButton, @NonNull TextView feature1Text, @NonNull TextView feature2Text, @NonNull TextView feature3Text, @NonNull TextView feature4Text, @NonNull TextView feature5Text, @NonNull TextView feature6Text, @NonNull ImageView proImage, @NonNull TextView proText, @NonNull NestedScrollView scrollView, @NonNull TextView terms, @NonNull ProSubscriptionCard quarterlySubscriptionCard) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.clearButton = clearButton;
    this.feature1Text = feature1Text;
    this.feature2Text = feature2Text;
    this.feature3Text = feature3Text;
    this.feature4Text = feature4Text;
    this.feature5Text = feature5Text;
    this.feature6Text = feature6Text;
    this.proImage = proImage;
    this.proText = proText;
    this.scrollView = scrollView;
    this.terms = terms;
    this.quarterlySubscriptionCard = quarterlySubscriptionCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntakeProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; the caller places it wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntakeProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so that layout params can be built for the root. attachToRoot is false
    // because with true the inflater would return the parent instead of the root that bind must
    // search.
    View root = inflater.inflate(R.layout.activity_intake_pro, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. addView puts the root after the parent's
      // existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntakeProBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can report which view
    // was absent.
    int id;
    missingId: {
      id = R.id.action_button;
      // findChildViewById is typed by the variable it is assigned to. A view with this id but of
      // another class fails here with ClassCastException, so it never reaches the missing-view
      // report.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.clear_button;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.feature1_text;
      TextView feature1Text = ViewBindings.findChildViewById(rootView, id);
      if (feature1Text == null) {
        break missingId;
      }
      id = R.id.feature2_text;
      TextView feature2Text = ViewBindings.findChildViewById(rootView, id);
      if (feature2Text == null) {
        break missingId;
      }
      id = R.id.feature3_text;
      TextView feature3Text = ViewBindings.findChildViewById(rootView, id);
      if (feature3Text == null) {
        break missingId;
      }
      id = R.id.feature4_text;
      TextView feature4Text = ViewBindings.findChildViewById(rootView, id);
      if (feature4Text == null) {
        break missingId;
      }
      id = R.id.feature5_text;
      TextView feature5Text = ViewBindings.findChildViewById(rootView, id);
      if (feature5Text == null) {
        break missingId;
      }
      id = R.id.feature6_text;
      TextView feature6Text = ViewBindings.findChildViewById(rootView, id);
      if (feature6Text == null) {
        break missingId;
      }
      id = R.id.pro_image;
      ImageView proImage = ViewBindings.findChildViewById(rootView, id);
      if (proImage == null) {
        break missingId;
      }
      id = R.id.pro_text;
      TextView proText = ViewBindings.findChildViewById(rootView, id);
      if (proText == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // This is the last lookup, so an absent card is reported only when all twelve views before
      // it exist.
      id = R.id.quarterly_subscription_card;
      ProSubscriptionCard quarterlySubscriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (quarterlySubscriptionCard == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityIntakeProBinding((ConstraintLayout) rootView, actionButton, clearButton, feature1Text, feature2Text, feature3Text, feature4Text, feature5Text, feature6Text, proImage, proText, scrollView, terms, quarterlySubscriptionCard);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, an
    // absent terms view gives a message ending in id/terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
