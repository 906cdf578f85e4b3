/*
 * Dagger member injector for CustomHomeScreenClubInteractor, run after construction; the empty
 * injectMembers body means member injection changes nothing.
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
public final class CustomHomeScreenClubInteractor_MembersInjector implements MembersInjector<CustomHomeScreenClubInteractor> {
  // The argument is never read, so a null instance causes no exception here.
  @Override
  public void injectMembers(CustomHomeScreenClubInteractor instance) {
  }
}
