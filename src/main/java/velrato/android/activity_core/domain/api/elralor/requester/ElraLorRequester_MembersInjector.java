package velrato.android.activity_core.domain.api.elralor.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * ElraLorRequester has no injected members, so this injector does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class ElraLorRequester_MembersInjector implements MembersInjector<ElraLorRequester> {
  @Override
  public void injectMembers(ElraLorRequester instance) {
  }
}
