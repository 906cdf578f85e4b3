package velrato.android.coaching.domain.model.welrinex;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WelriNexMapper_MembersInjector implements MembersInjector<WelriNexMapper> {
  /**
   * Left empty because WelriNexMapper has no injected members here; calling it leaves the
   * instance unchanged.
   */
  @Override
  public void injectMembers(WelriNexMapper instance) {
  }
}
