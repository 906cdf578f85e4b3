/*
 * Dagger member injector for CustomHomeScreenItemMapper, run after construction; the empty
 * injectMembers leaves every field as constructed.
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
public final class CustomHomeScreenItemMapper_MembersInjector implements MembersInjector<CustomHomeScreenItemMapper> {
  // The parameter is never used, so a null argument passes without error.
  @Override
  public void injectMembers(CustomHomeScreenItemMapper instance) {
  }
}
