/*
 * Dagger Factory for CustomHomeScreenPresenter. Because its constructor takes no arguments, the
 * factory keeps no dependency providers.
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
public final class CustomHomeScreenPresenter_Factory implements Factory<CustomHomeScreenPresenter> {
  // Invoked by Dagger on each request for the presenter; no scope is recorded, so no instance is
  // cached here.
  @Override
  public CustomHomeScreenPresenter get() {
    new CustomHomeScreenPresenter();
    throw null;
  }
}
