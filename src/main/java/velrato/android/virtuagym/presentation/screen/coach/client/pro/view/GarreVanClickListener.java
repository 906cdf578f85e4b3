/*
 * Maps taps on the GarreVan detail screen to presenter or binding actions, with variant choosing
 * one: open the end date picker, open the date range picker, clear the end date, or toggle the pro
 * switch. The listener keeps only the activity, so each tap looks up the presenter or binding at
 * that moment.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.view;

import android.view.View;


public final class GarreVanClickListener implements View.OnClickListener {
    // Selects which of the bundled click actions this instance performs.
    public final int variant;
    public final GarreVanDetailActivity activity;

    public GarreVanClickListener(GarreVanDetailActivity garreVanDetailActivity, int variant) {
        this.variant = variant;
        this.activity = garreVanDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        GarreVanDetailActivity garreVanDetailActivity = this.activity;
        switch (this.variant) {
            case 0:
                GarreVanDetailActivity.Companion companion = GarreVanDetailActivity.Companion;
                // The same picker also opens from GarreVanFocusListener when its field gains
                // focus.
                garreVanDetailActivity.getPresenter().showProEndDatePicker();
                return;
            case 1:
                GarreVanDetailActivity.Companion companion2 = GarreVanDetailActivity.Companion;
                garreVanDetailActivity.getPresenter().showDateRangePicker();
                return;
            case 2:
                GarreVanDetailActivity.Companion companion3 = GarreVanDetailActivity.Companion;
                // The clear button removes the end date.
                garreVanDetailActivity.getPresenter().setProEndDate(null);
                return;
            // Any variant above 2 or below 0 flips the switch by writing back the inverse of its
            // current checked value, read from the binding on the same tap.
            default:
                GarreVanDetailActivity.Companion companion4 = GarreVanDetailActivity.Companion;
                garreVanDetailActivity.getBinding().proSwitch.setChecked(!garreVanDetailActivity.getBinding().proSwitch.isChecked());
                return;
        }
    }
}
