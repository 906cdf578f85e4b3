/*
 * Inflates or wraps the fragment_register_coach_survey layout and exposes its FrameLayout root, a
 * scroll view, twelve SelectableOutlinedImageButton answer buttons and a register button as final
 * fields. The inflate overloads always inflate without attaching, optionally add the view to a
 * parent, and then delegate to bind. bind resolves the fourteen children one by one in declaration
 * order. The constructor runs only when every lookup succeeds; the first id that cannot be found
 * is reported in a NullPointerException. The binding itself holds no grouping among the answer
 * buttons and tracks no selection state; it only hands out the views.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.presentation.widget.outlinedimagebutton.SelectableOutlinedImageButton;
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout fragment_register_coach_survey (screens1).
 */
public final class FragmentRegisterCoachSurveyBinding implements ViewBinding {
  /**
   * The inflated layout's root view, returned by getRoot and required to be a FrameLayout by the
   * cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * First of four client-size buttons; nothing in this class ties the four together.
   */
  @NonNull
  public final SelectableOutlinedImageButton clientSize0Till3Button;

  @NonNull
  public final SelectableOutlinedImageButton clientSize4Till10Button;

  @NonNull
  public final SelectableOutlinedImageButton clientSize11Till20Button;

  @NonNull
  public final SelectableOutlinedImageButton clientSize20OrMoreButton;

  /**
   * The yes/no pair for physical location, stored as two independent fields.
   */
  @NonNull
  public final SelectableOutlinedImageButton physicalLocationYesButton;

  @NonNull
  public final SelectableOutlinedImageButton physicalLocationNoButton;

  /**
   * First of six feature buttons (exercise, nutrition, progress tracking, communication,
   * scheduling, payments), each held separately.
   */
  @NonNull
  public final SelectableOutlinedImageButton exerciseCoachingButton;

  @NonNull
  public final SelectableOutlinedImageButton nutritionCoachingButton;

  @NonNull
  public final SelectableOutlinedImageButton progressTrackingButton;

  @NonNull
  public final SelectableOutlinedImageButton clientCommunicationButton;

  @NonNull
  public final SelectableOutlinedImageButton schedulingButton;

  @NonNull
  public final SelectableOutlinedImageButton paymentsButton;

  /**
   * The one button in this binding of type BrandAwareRaisedButton rather than
   * SelectableOutlinedImageButton.
   */
  @NonNull
  public final BrandAwareRaisedButton registerButton;

  /**
   * Private, so instances come only from bind, after all fourteen child lookups have succeeded.
   */
  private FragmentRegisterCoachSurveyBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView scrollView,
      @NonNull SelectableOutlinedImageButton clientSize0Till3Button,
      @NonNull SelectableOutlinedImageButton clientSize4Till10Button,
      @NonNull SelectableOutlinedImageButton clientSize11Till20Button,
      @NonNull SelectableOutlinedImageButton clientSize20OrMoreButton,
      @NonNull SelectableOutlinedImageButton physicalLocationYesButton,
      @NonNull SelectableOutlinedImageButton physicalLocationNoButton,
      @NonNull SelectableOutlinedImageButton exerciseCoachingButton,
      @NonNull SelectableOutlinedImageButton nutritionCoachingButton,
      @NonNull SelectableOutlinedImageButton progressTrackingButton,
      @NonNull SelectableOutlinedImageButton clientCommunicationButton,
      @NonNull SelectableOutlinedImageButton schedulingButton,
      @NonNull SelectableOutlinedImageButton paymentsButton,
      @NonNull BrandAwareRaisedButton registerButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.clientSize0Till3Button = clientSize0Till3Button;
    this.clientSize4Till10Button = clientSize4Till10Button;
    this.clientSize11Till20Button = clientSize11Till20Button;
    this.clientSize20OrMoreButton = clientSize20OrMoreButton;
    this.physicalLocationYesButton = physicalLocationYesButton;
    this.physicalLocationNoButton = physicalLocationNoButton;
    this.exerciseCoachingButton = exerciseCoachingButton;
    this.nutritionCoachingButton = nutritionCoachingButton;
    this.progressTrackingButton = progressTrackingButton;
    this.clientCommunicationButton = clientCommunicationButton;
    this.schedulingButton = schedulingButton;
    this.paymentsButton = paymentsButton;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterCoachSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterCoachSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root; the parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_register_coach_survey, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterCoachSurveyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break leaves id pointing at the failing view.
    // For example, if scroll_view and all four client-size buttons are found but
    // physical_location_yes_button is missing, the exception names that id, and the eight
    // remaining lookups never run.
    missingId: {
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The resource names use underscores around the numbers (client_size0_till3_button), while
      // the Java fields use camel case; renaming in the layout must keep these in step.
      id = R.id.client_size0_till3_button;
      SelectableOutlinedImageButton clientSize0Till3Button = ViewBindings.findChildViewById(rootView, id);
      if (clientSize0Till3Button == null) {
        break missingId;
      }

      id = R.id.client_size4_till10_button;
      SelectableOutlinedImageButton clientSize4Till10Button = ViewBindings.findChildViewById(rootView, id);
      if (clientSize4Till10Button == null) {
        break missingId;
      }

      id = R.id.client_size11_till20_button;
      SelectableOutlinedImageButton clientSize11Till20Button = ViewBindings.findChildViewById(rootView, id);
      if (clientSize11Till20Button == null) {
        break missingId;
      }

      id = R.id.client_size20_or_more_button;
      SelectableOutlinedImageButton clientSize20OrMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (clientSize20OrMoreButton == null) {
        break missingId;
      }

      id = R.id.physical_location_yes_button;
      SelectableOutlinedImageButton physicalLocationYesButton = ViewBindings.findChildViewById(rootView, id);
      if (physicalLocationYesButton == null) {
        break missingId;
      }

      id = R.id.physical_location_no_button;
      SelectableOutlinedImageButton physicalLocationNoButton = ViewBindings.findChildViewById(rootView, id);
      if (physicalLocationNoButton == null) {
        break missingId;
      }

      id = R.id.exercise_coaching_button;
      SelectableOutlinedImageButton exerciseCoachingButton = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCoachingButton == null) {
        break missingId;
      }

      id = R.id.nutrition_coaching_button;
      SelectableOutlinedImageButton nutritionCoachingButton = ViewBindings.findChildViewById(rootView, id);
      if (nutritionCoachingButton == null) {
        break missingId;
      }

      id = R.id.progress_tracking_button;
      SelectableOutlinedImageButton progressTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackingButton == null) {
        break missingId;
      }

      id = R.id.client_communication_button;
      SelectableOutlinedImageButton clientCommunicationButton = ViewBindings.findChildViewById(rootView, id);
      if (clientCommunicationButton == null) {
        break missingId;
      }

      id = R.id.scheduling_button;
      SelectableOutlinedImageButton schedulingButton = ViewBindings.findChildViewById(rootView, id);
      if (schedulingButton == null) {
        break missingId;
      }

      id = R.id.payments_button;
      SelectableOutlinedImageButton paymentsButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentsButton == null) {
        break missingId;
      }

      // The last lookup; only after it succeeds do all fourteen locals hold non-null views.
      id = R.id.register_button;
      BrandAwareRaisedButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentRegisterCoachSurveyBinding((FrameLayout) rootView, scrollView, clientSize0Till3Button, clientSize4Till10Button, clientSize11Till20Button, clientSize20OrMoreButton, physicalLocationYesButton, physicalLocationNoButton, exerciseCoachingButton, nutritionCoachingButton, progressTrackingButton, clientCommunicationButton, schedulingButton, paymentsButton, registerButton);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
