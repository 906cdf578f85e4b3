/*
 * Dagger factory for MoveActivitiesInteractor, marked with qualifier and scope metadata; it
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
public final class MoveActivitiesInteractor_Factory implements Factory {

    @Override // javax.inject.Provider
    public final Object get() {
        new MoveActivitiesInteractor();
        throw null;
    }
}
