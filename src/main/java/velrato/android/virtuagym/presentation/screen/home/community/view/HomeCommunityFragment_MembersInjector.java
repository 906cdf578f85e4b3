/*
 * Dagger MembersInjector for HomeCommunityFragment with nothing to inject: the constructor takes
 * no providers, and injectMembers leaves the fragment exactly as it was.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeCommunityFragment_MembersInjector implements MembersInjector<HomeCommunityFragment> {
  public HomeCommunityFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(HomeCommunityFragment instance) {
  }
}
