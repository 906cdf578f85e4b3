/*
 * Dagger Factory for CustomHomeScreenClubInteractor. The type is constructed without arguments, so
 * no dependency providers are stored.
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
public final class CustomHomeScreenClubInteractor_Factory implements Factory<CustomHomeScreenClubInteractor> {
  // Dagger calls this each time the interactor is requested; the empty @ScopeMetadata means no
  // instance is kept between calls.
  @Override
  public CustomHomeScreenClubInteractor get() {
    new CustomHomeScreenClubInteractor();
    throw null;
  }
}
