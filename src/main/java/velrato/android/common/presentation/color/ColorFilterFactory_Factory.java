/*
 * Dagger factory that returns a new ColorFilterFactory on every get(), with no injected
 * dependencies. Callers are never given a shared instance.
 */
package velrato.android.common.presentation.color;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ColorFilterFactory_Factory implements Factory {

    @Override
    public final Object get() {
        return new ColorFilterFactory();
    }

    public static final class InstanceHolder {
        static {
            // This static block runs once, when InstanceHolder is first initialized under JVM
            // class-loading rules.
            new ColorFilterFactory_Factory();
        }
    }
}
