/*
 * Dagger member injector for CustomHomeScreenPresenter, run after construction; injectMembers is
 * empty, so the presenter's fields stay as constructed.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.presenter;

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
public final class CustomHomeScreenPresenter_MembersInjector implements MembersInjector<CustomHomeScreenPresenter> {
  // The argument is never used, so a null instance passes without error.
  @Override
  public void injectMembers(CustomHomeScreenPresenter instance) {
  }
}
