/*
 * Dagger Factory that keeps no state; its get() throws the NullPointerException raised by Java's
 * throw null, so it returns nothing.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccessModule_ProvideAccessNavigatorFactory implements Factory {

    @Override
    public final Object get() {
        throw null;
    }
}
