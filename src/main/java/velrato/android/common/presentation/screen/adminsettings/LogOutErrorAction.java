package velrato.android.common.presentation.screen.adminsettings;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import rx.functions.Action1;

// On error, launches the log-out coroutine in the activity's lifecycle scope.
public final class LogOutErrorAction implements Action1<Throwable> {
    public final AdminSettingsActivity activity;

    public LogOutErrorAction(AdminSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Throwable throwable) {
        // Any error leads to the same log-out, and the coroutine is tied to the activity's
        // lifecycle scope.
        this.activity.logOutUser();
    }
}
