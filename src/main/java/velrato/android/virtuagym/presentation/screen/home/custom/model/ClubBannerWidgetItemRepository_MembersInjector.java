/*
 * Dagger member injector for ClubBannerWidgetItemRepository, run after construction to fill
 * injectable members; here injectMembers sets nothing.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model;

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
public final class ClubBannerWidgetItemRepository_MembersInjector implements MembersInjector<ClubBannerWidgetItemRepository> {
  // The instance is neither read nor checked, so even a null argument passes through without
  // effect.
  @Override
  public void injectMembers(ClubBannerWidgetItemRepository instance) {
  }
}
