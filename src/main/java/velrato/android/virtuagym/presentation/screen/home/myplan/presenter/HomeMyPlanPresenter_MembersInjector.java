/*
 * Dagger members injector for HomeMyPlanPresenter. injectMembers is empty, so it assigns no fields
 * on the presenter.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HomeMyPlanPresenter_MembersInjector implements MembersInjector<HomeMyPlanPresenter> {
    @Override
    public void injectMembers(HomeMyPlanPresenter homeMyPlanPresenter) {
    }
}
