/*
 * Dagger Factory for CustomHomeScreenTileRepository. It stores no providers because the repository
 * is built with its no-argument constructor.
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
public final class CustomHomeScreenTileRepository_Factory implements Factory<CustomHomeScreenTileRepository> {
  // Invoked by Dagger on every request for the repository; the empty @ScopeMetadata means no
  // instance is cached.
  @Override
  public CustomHomeScreenTileRepository get() {
    new CustomHomeScreenTileRepository();
    throw null;
  }
}
