package velrato.android.ui.activity.presentation.widget.video.activity.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory whose get never returns an instance; every call ends by throwing.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class LocalUriRetrieveInteractor_Factory
    implements Factory {
    @Override
    public final Object get() {
        // The instance is constructed but never handed out; this factory always fails.
        new LocalUriRetrieveInteractor();
        // Throwing null raises a NullPointerException, so callers of get always see that exception
        // after construction runs.
        throw null;
    }
}
