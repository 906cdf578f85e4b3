/*
 * Dagger Factory whose get() carries @Nullable but throws a NullPointerException on every call, as
 * Java's throw null does, so no value comes back, null or otherwise.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationModule_ProvideCryptLibFactory implements Factory {

    @Override
    @Nullable
    public final Object get() {
        throw null;
    }
}
