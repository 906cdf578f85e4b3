package velrato.android.ui.activity.presentation.widget.video.activity.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory whose get never returns; each call builds an instance, then throws.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class LocalVideoDownloadInteractor_Factory
    implements Factory {
    @Override
    public final Object get() {
        // The instance is constructed but never handed out; this factory always fails.
        new LocalVideoDownloadInteractor();
        // Throwing null raises a NullPointerException, so any constructor side effects happen
        // before the failure.
        throw null;
    }
}
