/*
 * Dagger factory for the CMA access presenter; get returns a newly constructed CmaAccessPresenter
 * on each call, using the no-argument constructor and no injected dependencies.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CmaAccessPresenter_Factory implements Factory {

    @Override
    public final Object get() {
        return new CmaAccessPresenter();
    }
}
