/*
 * Dagger Factory for CustomHomeScreenDefaultInteractor. It keeps no providers, since the
 * constructor it calls takes no arguments.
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
public final class CustomHomeScreenDefaultInteractor_Factory implements Factory<CustomHomeScreenDefaultInteractor> {
  // Invoked by Dagger on each request for the interactor; the empty @ScopeMetadata means nothing
  // is cached between calls.
  @Override
  public CustomHomeScreenDefaultInteractor get() {
    new CustomHomeScreenDefaultInteractor();
    throw null;
  }
}
