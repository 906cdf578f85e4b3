package velrato.android.ui.activity.domain.model.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory whose get builds an interactor and then throws, so it never returns an instance.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityEditableDataSaveInteractor_Factory implements Factory {

    @Override // javax.inject.Provider
    public final Object get() {
        new ActivityEditableDataSaveInteractor();
        // This throw null always fails with a NullPointerException after construction.
        throw null;
    }
}
