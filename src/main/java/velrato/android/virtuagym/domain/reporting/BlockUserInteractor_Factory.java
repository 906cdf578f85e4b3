/*
 * Dagger factory whose get() method returns a new BlockUserInteractor, built with its no-argument
 * constructor, on every call.
 */
package velrato.android.virtuagym.domain.reporting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BlockUserInteractor_Factory implements Factory {
    @Override
    public final Object get() {
        return new BlockUserInteractor();
    }

    /**
     * Initializing this holder class runs the static block, which constructs one factory.
     */
    public static final class InstanceHolder {
        static {
            new BlockUserInteractor_Factory();
        }
    }
}
