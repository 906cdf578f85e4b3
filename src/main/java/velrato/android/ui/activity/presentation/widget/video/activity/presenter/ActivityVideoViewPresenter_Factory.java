package velrato.android.ui.activity.presentation.widget.video.activity.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory whose get never returns a presenter; every call throws after construction.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ActivityVideoViewPresenter_Factory
    implements Factory {
    @Override
    public final Object get() {
        // The instance is constructed but never handed out; this factory always fails.
        new ActivityVideoViewPresenter();
        // Throwing null raises a NullPointerException, so get fails on every call.
        throw null;
    }
}
