/*
 * Dagger members injector for HomeMyPlanFragment. Its injectMembers has no statements and leaves
 * the fragment's fields untouched.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HomeMyPlanFragment_MembersInjector implements MembersInjector<HomeMyPlanFragment> {
    @Override
    public void injectMembers(HomeMyPlanFragment homeMyPlanFragment) {
    }
}
