/*
 * Lets the Dagger graph get PrideRelBus objects through the Factory interface.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PrideRelBus; building the bus needs no arguments.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PrideRelBus_Factory implements Factory<PrideRelBus> {

    /**
     * Every call to get returns a newly built bus; nothing in this factory caches instances or
     * shares them between callers.
     */
    @Override
    public PrideRelBus get() {
        return new PrideRelBus();
    }

    public static final class InstanceHolder {
        static {
            new PrideRelBus_Factory();
        }
    }
}
