package velrato.android.virtuagym.presentation.screen.onboarding.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PostIntakeNavigator; get builds a new instance and returns it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostIntakeNavigator_Factory implements Factory {
  @Override
  public final Object get() {
    return new PostIntakeNavigator();
  }
}
