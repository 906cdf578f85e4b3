/*
 * Zero-argument Kotlin function object bound to one HeartRateBoxView, letting a single class serve
 * two deferred lookups chosen by kind: a color resource resolved through the view, or the view's
 * indicator views.
 */
package velrato.android.features.heartrate.presentation.widget.heartratebox;

import kotlin.jvm.functions.Function0;

public final class HeartRateBoxSupplier implements Function0 {
    // 0 supplies the neutral grey color, any other value the indicator views.
    public final int kind;
    public final HeartRateBoxView view;

    public HeartRateBoxSupplier(HeartRateBoxView heartRateBoxView, int kind) {
        this.kind = kind;
        this.view = heartRateBoxView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HeartRateBoxView heartRateBoxView = this.view;
        switch (this.kind) {
            case 0:
                // The resolved color int comes back boxed as an Integer, since invoke returns
                // Object.
                return heartRateBoxView.getColorCompat(velrato.android.virtuagym.pro.huxsport.R.color.grey_neutral_300);
            default:
                return HeartRateBoxView.getIndicatorViews(heartRateBoxView);
        }
    }
}
