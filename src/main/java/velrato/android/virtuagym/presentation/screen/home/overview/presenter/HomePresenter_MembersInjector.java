/*
 * Dagger members injector for HomePresenter. Its empty injectMembers assigns no fields on the
 * presenter it receives.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
    @Override
    public void injectMembers(HomePresenter homePresenter) {
    }
}
