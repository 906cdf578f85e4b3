/*
 * Dagger member injector for ClubBannerItemFragment. A fragment gets its members injected after
 * the platform creates it, and this injector sets no fields.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view;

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
public final class ClubBannerItemFragment_MembersInjector implements MembersInjector<ClubBannerItemFragment> {
  // The instance is neither read nor checked, so a null argument has no effect.
  @Override
  public void injectMembers(ClubBannerItemFragment instance) {
  }
}
