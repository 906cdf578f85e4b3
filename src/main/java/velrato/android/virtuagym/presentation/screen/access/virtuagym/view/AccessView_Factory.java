/*
 * Dagger factory tied to AccessView; its get method constructs an AccessView with the no-argument
 * constructor and keeps no providers or cached instance.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccessView_Factory implements Factory {

    @Override
    public final Object get() {
        new AccessView();
        throw null;
    }
}
