/*
 * Reacts to focus changes on form fields in several screens, where variant fixes both the action
 * and the runtime type expected of the untyped target. Variants 0, 2 and the default open a
 * birthday picker through the screen's presenter only when the field gains focus. Variant 1 hides
 * the soft keyboard once focus has left a whole group of fields. A target of the wrong type for
 * its variant throws ClassCastException when its branch casts it.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.advanced.CoachClientAdvancedForm;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment;
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.view.ProfessionalProfileEditorActivity;

public final class ProfessionalProfileFocusListener implements View.OnFocusChangeListener {
    // Selects which of the bundled focus actions this instance performs.
    public final int variant;
    /**
     * Holds a screen, a form or an EditText array depending on variant; it is declared as Object
     * so one class serves every case.
     */
    public final Object target;

    public ProfessionalProfileFocusListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                if (hasFocus) {
                    ((ProfessionalProfileEditorActivity) obj).getPresenter().showBirthdayPickerDialog();
                    return;
                }
                return;
            case 1:
                // Hide the keyboard only when none of the grouped fields still has focus.
                for (EditText field : (EditText[]) obj) {
                    if (field.hasFocus()) {
                        return;
                    }
                }
                // The window token comes from the view whose focus changed, and 0 passes no extra
                // hide flags.
                InputMethodManager inputMethodManager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
                // When no InputMethodManager is available the keyboard is left as it is.
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return;
                }
                return;
            case 2:
                if (hasFocus) {
                    ((CmaCustomRegistrationActivity) obj).getPresenter().onBirthdayInputClicked();
                    return;
                }
                return;
            case 3:
                // This branch casts the target but triggers no action on focus.
                if (hasFocus) {
                    CoachClientAdvancedForm coachClientAdvancedForm = (CoachClientAdvancedForm) obj;
                    return;
                }
                return;
            // Any variant outside 0 to 3 expects a ClientBasicInfoFragment target.
            default:
                if (hasFocus) {
                    ((ClientBasicInfoFragment) obj).getPresenter().showBirthdayDialog();
                    return;
                }
                return;
        }
    }
}
