package velrato.android.virtuagym.presentation.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for the base fragment activity; it declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
public final class BaseFragmentActivity_MembersInjector implements MembersInjector<BaseFragmentActivity> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(BaseFragmentActivity instance) {
  }
}
