/*
 * Dagger member injector for CustomHomeScreenDefaultInteractor, applied after construction;
 * injectMembers is empty and sets no fields on the instance.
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
public final class CustomHomeScreenDefaultInteractor_MembersInjector implements MembersInjector<CustomHomeScreenDefaultInteractor> {
  // Because the instance is never dereferenced, a null argument is accepted silently.
  @Override
  public void injectMembers(CustomHomeScreenDefaultInteractor instance) {
  }
}
