/*
 * Dagger members injector for HomeNavigationPresenter. injectMembers is empty, so it assigns no
 * fields and leaves the presenter unchanged.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HomeNavigationPresenter_MembersInjector implements MembersInjector<HomeNavigationPresenter> {
    @Override
    public void injectMembers(HomeNavigationPresenter homeNavigationPresenter) {
    }
}
