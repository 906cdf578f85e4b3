/*
 * Dagger Factory for ClubBannerItemPresenter. The presenter is built through its no-argument
 * constructor, so the factory holds no providers.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.presenter;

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
public final class ClubBannerItemPresenter_Factory implements Factory<ClubBannerItemPresenter> {
  // Dagger calls this for each presenter request; the empty @ScopeMetadata means no presenter is
  // kept between calls.
  @Override
  public ClubBannerItemPresenter get() {
    new ClubBannerItemPresenter();
    throw null;
  }
}
