/*
 * Dagger Factory associated with ClubSubscribedContentMapper; it has no constructor parameters or
 * provider fields, so get() depends on nothing else in the graph.
 */
package velrato.android.common.domain.model.clubsubscribedcontent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClubSubscribedContentMapper_Factory implements Factory<ClubSubscribedContentMapper> {
  @Override
  public ClubSubscribedContentMapper get() {
    new ClubSubscribedContentMapper();
    throw null;
  }
}
