/*
 * Dagger factory tied to AccessModel; its get method constructs an AccessModel with the
 * no-argument constructor and takes no providers or other dependencies.
 */
package velrato.android.virtuagym.presentation.screen.access.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccessModel_Factory implements Factory {

    @Override
    public final Object get() {
        new AccessModel();
        throw null;
    }
}
