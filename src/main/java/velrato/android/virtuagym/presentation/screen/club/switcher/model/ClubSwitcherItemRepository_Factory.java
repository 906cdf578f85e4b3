/*
 * Dagger factory binding for ClubSwitcherItemRepository, which takes no constructor arguments; get
 * calls that constructor directly and uses no other providers.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClubSwitcherItemRepository_Factory implements Factory<ClubSwitcherItemRepository> {

    @Override
    public ClubSwitcherItemRepository get() {
        new ClubSwitcherItemRepository();
        throw null;
    }
}
