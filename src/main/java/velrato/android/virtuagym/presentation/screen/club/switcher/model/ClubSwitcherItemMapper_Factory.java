/*
 * Dagger factory for ClubSwitcherItemMapper, which has a no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClubSwitcherItemMapper_Factory implements Factory<ClubSwitcherItemMapper> {

    /**
     * Each get call returns a fresh mapper; the factory holds no fields, so it carries no state
     * from one call to the next.
     */
    @Override
    public ClubSwitcherItemMapper get() {
        return new ClubSwitcherItemMapper();
    }

    public static final class InstanceHolder {
        static {
            new ClubSwitcherItemMapper_Factory();
        }
    }
}
