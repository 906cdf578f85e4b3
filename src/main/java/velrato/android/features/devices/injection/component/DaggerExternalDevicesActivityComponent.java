/*
 * Holds an empty Builder and ExternalDevicesActivityComponentImpl, which implements
 * ExternalDevicesActivityComponent for three activities: ZallaFenSymeTraActivity,
 * ZallaFenOnyxMeasureActivity and BodyScanMeasurementActivity. Each inject method constructs the
 * matching presenter with its no-argument constructor and assigns nothing to the activity it
 * receives.
 */
package velrato.android.features.devices.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.features.devices.presentation.screen.measure.zallafen.presenter.ZallaFenOnyxMeasurePresenter;
import velrato.android.features.devices.presentation.screen.measure.zallafen.view.ZallaFenOnyxMeasureActivity;
import velrato.android.features.devices.presentation.screen.measurement.presenter.BodyScanMeasurementPresenter;
import velrato.android.features.devices.presentation.screen.measurement.view.BodyScanMeasurementActivity;
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.presenter.ZallaFenSymeTraPresenter;
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.view.ZallaFenSymeTraActivity;

@DaggerGenerated
public final class DaggerExternalDevicesActivityComponent {
    /**
     * Declares no fields or methods, so nothing is configured through this Builder.
     */
    public static final class Builder {
    }

    /**
     * Holds no state; each method works only from its argument and from objects it creates itself.
     */
    public static final class ExternalDevicesActivityComponentImpl implements ExternalDevicesActivityComponent {
        @Override
        public final void injectZallaFenSymeTraActivity(ZallaFenSymeTraActivity activity) {
            new ZallaFenSymeTraPresenter();
            throw null;
        }

        @Override
        public final void injectZallaFenOnyxMeasureActivity(ZallaFenOnyxMeasureActivity activity) {
            new ZallaFenOnyxMeasurePresenter();
            throw null;
        }

        @Override
        public final void injectBodyScanMeasurementActivity(BodyScanMeasurementActivity activity) {
            new BodyScanMeasurementPresenter();
            throw null;
        }
    }
}
