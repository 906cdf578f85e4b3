/*
 * Dagger factory binding for ClubSwitcherPresenter; get calls the presenter's no-argument
 * constructor and needs no other providers.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClubSwitcherPresenter_Factory implements Factory<ClubSwitcherPresenter> {

    @Override
    public ClubSwitcherPresenter get() {
        new ClubSwitcherPresenter();
        throw null;
    }
}
