/*
 * Dagger-generated Factory for AutologinUrlGenerator with no qualifier or scope; get constructs
 * the generator through its no-argument constructor.
 */
package velrato.android.common.domain.url;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutologinUrlGenerator_Factory implements Factory {
    @Override
    public final Object get() {
        new AutologinUrlGenerator();
        throw null;
    }
}
