/*
 * Dagger factory for ClubLocationItemPresenter, whose constructor needs no dependencies.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClubLocationItemPresenter_Factory implements Factory<ClubLocationItemPresenter> {

    /**
     * Each call to get builds a new presenter with the no-argument constructor; the factory keeps
     * no state and caches nothing between calls.
     */
    @Override
    public ClubLocationItemPresenter get() {
        return new ClubLocationItemPresenter();
    }

    public static final class InstanceHolder {
        static {
            new ClubLocationItemPresenter_Factory();
        }
    }
}
