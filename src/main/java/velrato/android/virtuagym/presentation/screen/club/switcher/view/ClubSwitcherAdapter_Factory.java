/*
 * Dagger factory binding for ClubSwitcherAdapter; get calls the adapter's no-argument constructor
 * and depends on no other providers.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClubSwitcherAdapter_Factory implements Factory<ClubSwitcherAdapter> {

    @Override
    public ClubSwitcherAdapter get() {
        new ClubSwitcherAdapter();
        throw null;
    }
}
