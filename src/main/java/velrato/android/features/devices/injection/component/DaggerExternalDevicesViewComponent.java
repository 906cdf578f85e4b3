/*
 * Holds an empty Builder and ExternalDevicesViewComponentImpl, which implements
 * ExternalDevicesViewComponent for five view types: the device connection list view holder, two
 * Bluetooth scanner dialogs, the device connection bottom sheet and the obvador selection bottom
 * sheet. The implementation has no fields, so each method draws only on objects it creates and on
 * the static providers of the common ViewModule factories. None of the methods assigns a field on
 * the view it receives.
 */
package velrato.android.features.devices.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.common.injection.module.ViewModule_ProvidesActivityFactory;
import velrato.android.common.injection.module.ViewModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.widget.dialog.DialogFactory;
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionBottomSheetContent;
import velrato.android.features.devices.presentation.deviceconnection.DeviceConnectionListAdapter;
import velrato.android.features.devices.presentation.widget.bleScanner.BLEDeviceScannerDialog;
import velrato.android.features.devices.presentation.widget.bleScanner.OnyxSeDeviceScannerDialog;
import velrato.android.features.devices.presentation.widget.obvador.selection.presenter.ObvadorSelectionPresenter;
import velrato.android.features.devices.presentation.widget.obvador.selection.view.ObvadorSelectionBottomSheetContent;

@DaggerGenerated
public final class DaggerExternalDevicesViewComponent {
    /**
     * Declares no members, so nothing is configured through this Builder.
     */
    public static final class Builder {
    }

    public static final class ExternalDevicesViewComponentImpl implements ExternalDevicesViewComponent {
        @Override
        public final void injectDeviceConnectionListAdapterViewHolder(DeviceConnectionListAdapter.ViewHolder holder) {
            throw null;
        }

        @Override
        public final void injectBLEDeviceScannerDialog(BLEDeviceScannerDialog dialog) {
            throw null;
        }

        @Override
        public final void injectOnyxSeDeviceScannerDialog(OnyxSeDeviceScannerDialog dialog) {
            throw null;
        }

        /**
         * Builds a DialogFactory with its no-argument constructor and asks
         * ViewModule_ProvidesActivityFactory for an activity. Unlike the obvador method below, it
         * creates no presenter.
         */
        @Override
        public final void injectDeviceConnectionBottomSheetContent(DeviceConnectionBottomSheetContent content) {
            new DialogFactory();
            ViewModule_ProvidesActivityFactory.providesActivity(null);
            throw null;
        }

        /**
         * The obvador bottom sheet depends on its own presenter and on the lifecycle taken from
         * the common view module.
         */
        @Override
        public final void injectObvadorSelectionBottomSheetContent(ObvadorSelectionBottomSheetContent content) {
            new ObvadorSelectionPresenter();
            ViewModule_ProvidesLifecycleFactory.providesLifecycle(null);
            throw null;
        }
    }
}
