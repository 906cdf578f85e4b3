/*
 * Dagger members injector for HomeExploreFragment. Its injectMembers body is empty, so it assigns
 * no fields on the fragment passed in.
 */
package velrato.android.virtuagym.presentation.screen.home.explore.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HomeExploreFragment_MembersInjector implements MembersInjector<HomeExploreFragment> {
    @Override
    public void injectMembers(HomeExploreFragment homeExploreFragment) {
    }
}
