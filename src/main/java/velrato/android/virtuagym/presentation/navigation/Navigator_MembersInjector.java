package velrato.android.virtuagym.presentation.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for Navigator; it declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
public final class Navigator_MembersInjector implements MembersInjector<Navigator> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(Navigator instance) {
  }
}
