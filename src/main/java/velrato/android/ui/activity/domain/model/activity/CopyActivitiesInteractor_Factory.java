/*
 * Dagger factory for CopyActivitiesInteractor, marked with qualifier and scope metadata; it
 * declares no fields or constructor parameters, so it depends on nothing injected.
 */
package velrato.android.ui.activity.domain.model.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CopyActivitiesInteractor_Factory implements Factory {

    @Override // javax.inject.Provider
    public final Object get() {
        new CopyActivitiesInteractor();
        throw null;
    }
}
