/*
 * Dagger factory for GroupDetailInteractor; get() builds the interactor through its no-argument
 * constructor, so the binding takes no injected constructor dependencies.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupDetailInteractor_Factory implements Factory {
    @Override
    public final Object get() {
        new GroupDetailInteractor();
        throw null;
    }
}
