/*
 * Dagger Factory for CustomHomeScreenItemMapper. The mapper's constructor takes no arguments, so
 * the factory has no provider fields.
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
public final class CustomHomeScreenItemMapper_Factory implements Factory<CustomHomeScreenItemMapper> {
  // Dagger calls this for each mapper request; no scope is declared in @ScopeMetadata, so no
  // instance is retained.
  @Override
  public CustomHomeScreenItemMapper get() {
    new CustomHomeScreenItemMapper();
    throw null;
  }
}
