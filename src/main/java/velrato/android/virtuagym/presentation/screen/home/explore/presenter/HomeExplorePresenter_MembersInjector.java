/*
 * Dagger members injector for HomeExplorePresenter. injectMembers has an empty body, so it sets no
 * fields and leaves the presenter as its constructor made it.
 */
package velrato.android.virtuagym.presentation.screen.home.explore.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HomeExplorePresenter_MembersInjector implements MembersInjector<HomeExplorePresenter> {
    @Override
    public void injectMembers(HomeExplorePresenter homeExplorePresenter) {
    }
}
