/*
 * Dagger Factory for BmiInteractor; get returns a fresh interactor built with the no-argument
 * constructor, so each call yields a distinct instance.
 */
package velrato.android.features.progress.domain.bmi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BmiInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    return new BmiInteractor();
  }

  public static final class InstanceHolder {
    static {
      new BmiInteractor_Factory();
    }
  }
}
