package velrato.android.ui.activity.domain.model.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory whose get builds an interactor and returns the new instance.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityEditableDataSaveInteractor_Factory implements Factory {

    @Override // javax.inject.Provider
    public final Object get() {
        // Returns the newly constructed interactor.
        return new ActivityEditableDataSaveInteractor();
    }
}
