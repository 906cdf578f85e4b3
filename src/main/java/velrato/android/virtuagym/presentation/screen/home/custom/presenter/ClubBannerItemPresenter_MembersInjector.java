/*
 * Dagger member injector for ClubBannerItemPresenter, applied after construction; the empty
 * injectMembers means member injection sets nothing.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClubBannerItemPresenter_MembersInjector implements MembersInjector<ClubBannerItemPresenter> {
  // The instance is never dereferenced, so passing null has no effect.
  @Override
  public void injectMembers(ClubBannerItemPresenter instance) {
  }
}
