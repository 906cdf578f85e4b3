/*
 * Dagger factory class for the activity module's fragment manager binding, carrying the qualifier
 * and scope metadata annotations Dagger reads.
 */
package velrato.android.common.injection.module.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppActivityModule_ProvidesFragmentManagerFactory implements Factory {

    @Override
    public final Object get() {
        throw null;
    }
}
