/*
 * Dagger member injector for CustomHomeScreenTileRepository, called after construction;
 * injectMembers contains no statements and so sets no fields.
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
public final class CustomHomeScreenTileRepository_MembersInjector implements MembersInjector<CustomHomeScreenTileRepository> {
  // The instance is never read, so a null argument causes no exception here.
  @Override
  public void injectMembers(CustomHomeScreenTileRepository instance) {
  }
}
