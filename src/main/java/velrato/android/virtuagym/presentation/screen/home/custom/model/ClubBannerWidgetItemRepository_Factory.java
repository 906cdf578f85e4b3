/*
 * Dagger Factory for ClubBannerWidgetItemRepository. It holds no providers because the type is
 * built with its no-argument constructor.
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
public final class ClubBannerWidgetItemRepository_Factory implements Factory<ClubBannerWidgetItemRepository> {
  // Dagger calls this whenever the graph asks for the repository; the empty @ScopeMetadata means
  // no instance is kept between calls.
  @Override
  public ClubBannerWidgetItemRepository get() {
    new ClubBannerWidgetItemRepository();
    throw null;
  }
}
