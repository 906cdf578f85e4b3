/*
 * Opens date pickers on the GarreVan detail screen when a field gains focus: variant 0 opens the
 * end date picker, and any other variant opens the date range picker. Losing focus does nothing in
 * either case.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.view;

import android.view.View;


public final class GarreVanFocusListener implements View.OnFocusChangeListener {
    // Selects which of the bundled focus actions this instance performs.
    public final int variant;
    public final GarreVanDetailActivity activity;

    public GarreVanFocusListener(GarreVanDetailActivity garreVanDetailActivity, int variant) {
        this.variant = variant;
        this.activity = garreVanDetailActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        GarreVanDetailActivity garreVanDetailActivity = this.activity;
        switch (this.variant) {
            case 0:
                GarreVanDetailActivity.Companion companion = GarreVanDetailActivity.Companion;
                // Reacting to focus as well as to clicks, as GarreVanClickListener does, lets
                // focus that arrives without a tap open the picker too.
                if (hasFocus) {
                    garreVanDetailActivity.getPresenter().showProEndDatePicker();
                    return;
                }
                return;
            // Any variant other than 0 opens the date range picker.
            default:
                GarreVanDetailActivity.Companion companion2 = GarreVanDetailActivity.Companion;
                if (hasFocus) {
                    garreVanDetailActivity.getPresenter().showDateRangePicker();
                    return;
                }
                return;
        }
    }
}
