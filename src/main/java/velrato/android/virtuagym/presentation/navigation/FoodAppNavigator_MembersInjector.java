package velrato.android.virtuagym.presentation.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for FoodAppNavigator; it declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
public final class FoodAppNavigator_MembersInjector implements MembersInjector<FoodAppNavigator> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(FoodAppNavigator instance) {
  }
}
