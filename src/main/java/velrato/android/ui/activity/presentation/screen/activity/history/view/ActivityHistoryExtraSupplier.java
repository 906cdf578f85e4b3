package velrato.android.ui.activity.presentation.screen.activity.history.view;

import kotlin.jvm.functions.Function0;

/**
 * Reads the activity local id (mode 0) or the activity definition remote id from the intent extras.
 */
public final class ActivityHistoryExtraSupplier implements Function0 {

    public final int mode;
    public final ActivityHistoryActivity activity;

    public ActivityHistoryExtraSupplier(ActivityHistoryActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Any mode other than 0 reads the definition remote id.
        switch (mode) {
            case 0:
                // Returns -1 when the extra is absent, so callers must treat -1 as "no id". The
                // long is boxed to fit Function0.
                return activity.getIntent().getLongExtra("extra_activity_local_id", -1L);
            default:
                return activity.getIntent().getLongExtra("extra_activity_definition_remote_id", -1L);
        }
    }
}
