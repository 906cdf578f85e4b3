/*
 * Dagger Factory with no fields; get() throws a NullPointerException on each call, because that is
 * what Java's throw null raises.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityModule_ProvidesContextFactory implements Factory {

    @Override
    public final Object get() {
        throw null;
    }
}
