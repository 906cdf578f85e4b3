/*
 * Dagger-generated Factory for PlatformUrl with no qualifier or scope; get constructs the object
 * through its no-argument constructor.
 */
package velrato.android.common.domain.url;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlatformUrl_Factory implements Factory {
    @Override
    public final Object get() {
        new PlatformUrl();
        throw null;
    }
}
