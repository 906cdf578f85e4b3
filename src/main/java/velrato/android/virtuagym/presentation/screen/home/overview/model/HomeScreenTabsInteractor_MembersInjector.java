/*
 * Dagger members injector for HomeScreenTabsInteractor. injectMembers is empty, so the interactor
 * keeps exactly the state its constructor set.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HomeScreenTabsInteractor_MembersInjector implements MembersInjector<HomeScreenTabsInteractor> {
    @Override
    public void injectMembers(HomeScreenTabsInteractor homeScreenTabsInteractor) {
    }
}
