/*
 * Dagger Factory for ClubBannerWidgetRetrieveInteractor. The interactor's constructor takes no
 * arguments, so the factory holds no providers of its own.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClubBannerWidgetRetrieveInteractor_Factory implements Factory<ClubBannerWidgetRetrieveInteractor> {
  // Invoked by Dagger each time the interactor is requested; the empty @ScopeMetadata means no
  // instance is cached between calls.
  @Override
  public ClubBannerWidgetRetrieveInteractor get() {
    new ClubBannerWidgetRetrieveInteractor();
    throw null;
  }
}
