/*
 * Dagger factory for FragmentBackStackHandlerBus, whose constructor takes no dependencies.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.backstackhandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FragmentBackStackHandlerBus_Factory implements Factory<FragmentBackStackHandlerBus> {

    /**
     * get creates a new bus on each call, so two callers of this factory never get the same bus
     * from it.
     */
    @Override
    public FragmentBackStackHandlerBus get() {
        return new FragmentBackStackHandlerBus();
    }

    public static final class InstanceHolder {
        static {
            new FragmentBackStackHandlerBus_Factory();
        }
    }
}
