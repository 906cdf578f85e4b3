/*
 * Dagger member injector for ClubBannerWidgetRetrieveInteractor, applied after construction;
 * injectMembers has no statements and so sets no fields.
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
public final class ClubBannerWidgetRetrieveInteractor_MembersInjector implements MembersInjector<ClubBannerWidgetRetrieveInteractor> {
  // The instance is never dereferenced, so a null argument passes without effect.
  @Override
  public void injectMembers(ClubBannerWidgetRetrieveInteractor instance) {
  }
}
