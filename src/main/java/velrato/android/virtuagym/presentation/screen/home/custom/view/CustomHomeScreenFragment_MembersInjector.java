/*
 * Dagger member injector for CustomHomeScreenFragment. The platform creates the fragment, and
 * injectMembers then leaves it unchanged, since the body is empty.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view;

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
public final class CustomHomeScreenFragment_MembersInjector implements MembersInjector<CustomHomeScreenFragment> {
  // The parameter is never dereferenced, so calling this with null raises no exception.
  @Override
  public void injectMembers(CustomHomeScreenFragment instance) {
  }
}
