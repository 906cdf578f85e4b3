/*
 * Kotlin callback object that drives the notification permission request for a
 * NotificationPermissionViewModel, with the variant choosing its role. The request variant builds
 * two sibling callbacks on the same view model, one for a grant and one for a denial, and hands
 * both to the permission requester. The result variants update the view model state and record the
 * outcome in the app preferences under the notification_permission key.
 */
package velrato.android.features.notifications.presentation;

import velrato.android.common.VelratoAppBase;
import velrato.android.common.presentation.base.BaseViewModel;
import velrato.android.features.notifications.model.NotificationPermissionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationPermissionCallback implements Function0 {
    // 0 requests the permission, 1 handles a grant, any other value a denial.
    public final int variant;
    public final NotificationPermissionViewModel viewModel;

    public NotificationPermissionCallback(NotificationPermissionViewModel notificationPermissionViewModel, int variant) {
        this.variant = variant;
        this.viewModel = notificationPermissionViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                NotificationPermissionViewModel notificationPermissionViewModel = this.viewModel;
                // The grant and denial handlers share this view model, so their state updates land
                // on the same screen that started the request.
                NotificationPermissionCallback notificationPermissionCallback = new NotificationPermissionCallback(notificationPermissionViewModel, 1);
                NotificationPermissionCallback notificationPermissionCallback2 = new NotificationPermissionCallback(notificationPermissionViewModel, 2);
                notificationPermissionViewModel.getPermissionRequester().requestNotificationPermission(notificationPermissionViewModel.getActivity(), notificationPermissionCallback, notificationPermissionCallback2);
                return unit;
            case 1:
                NotificationPermissionViewModel notificationPermissionViewModel2 = this.viewModel;
                notificationPermissionViewModel2.setState(notificationPermissionViewModel2.getState().getValue().withPermissionResult("granted"));
                VelratoAppBase.Companion.getPrefs().putString("notification_permission", "granted");
                // The dismiss callback runs only after the state and preference are written, so
                // whatever it triggers already sees the granted result.
                notificationPermissionViewModel2.getOnDismiss().invoke();
                return unit;
            default:
                BaseViewModel baseViewModel = this.viewModel;
                baseViewModel.setState(((NotificationPermissionState) baseViewModel.getState().getValue()).withPermissionResult("denied"));
                // Reads the previous outcome, falling back to none when nothing has been stored
                // yet.
                String stored = VelratoAppBase.Companion.getPrefs().getStringWithDefault("notification_permission", "none");
                // Repeated denials escalate: none becomes denied, while denied or
                // permanently_denied becomes permanently_denied. Unlike a grant, this path never
                // calls onDismiss.
                if (stored.equals("denied") || stored.equals("permanently_denied")) {
                    VelratoAppBase.Companion.getPrefs().putString("notification_permission", "permanently_denied");
                } else {
                    VelratoAppBase.Companion.getPrefs().putString("notification_permission", "denied");
                }
                return unit;
        }
    }
}
