/*
 * Dagger factory tied to AccessPresenter; its get method constructs an AccessPresenter through the
 * no-argument constructor and holds no providers for other dependencies.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccessPresenter_Factory implements Factory {

    @Override
    public final Object get() {
        new AccessPresenter();
        throw null;
    }
}
