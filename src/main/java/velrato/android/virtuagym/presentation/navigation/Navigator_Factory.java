/*
 * Dagger factory that returns a new Navigator from the no-argument constructor on each get call;
 * it holds no providers and keeps no instance.
 */
package velrato.android.virtuagym.presentation.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class Navigator_Factory implements Factory {

    @Override
    public final Object get() {
        return new Navigator();
    }
}
