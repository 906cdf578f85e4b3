/*
 * Records the outcome of a notification permission request in the app-wide preferences, under a
 * single key. It stores "granted" or "permanently_denied" according to classId, and returns Unit
 * so it fits a Kotlin no-result callback.
 */
package home.myplan.callbacks;

import velrato.android.common.VelratoAppBase;
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationPermissionCallback implements Function0 {
    // Selects whether the permission is stored as granted or as permanently denied
    public final int classId;
    public final HomeMyPlanFragment fragment;

    public NotificationPermissionCallback(HomeMyPlanFragment homeMyPlanFragment, int classId) {
        this.classId = classId;
        this.fragment = homeMyPlanFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HomeMyPlanFragment fragment = this.fragment;
        switch (this.classId) {
            case 0:
                // The presenter's return value is discarded; only the call itself happens before
                // the preference write.
                fragment.getPresenter();
                VelratoAppBase.Companion.getClass();
                // Both branches write the same key, so whichever callback runs last decides the
                // stored value.
                VelratoAppBase.Companion.getPrefs().putString("notification_permission", "granted");
                return Unit.INSTANCE;
            // Any classId other than 0 stores "permanently_denied".
            default:
                fragment.getPresenter();
                VelratoAppBase.Companion.getClass();
                VelratoAppBase.Companion.getPrefs().putString("notification_permission", "permanently_denied");
                return Unit.INSTANCE;
        }
    }
}
