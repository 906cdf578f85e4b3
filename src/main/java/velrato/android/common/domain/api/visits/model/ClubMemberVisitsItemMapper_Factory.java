/*
 * Supplies ClubMemberVisitsItemMapper instances to Dagger without dependencies; get and
 * newInstance build a new mapper on each call, while create hands back one shared factory.
 */
package velrato.android.common.domain.api.visits.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubMemberVisitsItemMapper_Factory implements Factory<ClubMemberVisitsItemMapper> {
  @Override
  public ClubMemberVisitsItemMapper get() {
    return newInstance();
  }

  public static ClubMemberVisitsItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClubMemberVisitsItemMapper newInstance() {
    return new ClubMemberVisitsItemMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which the JVM does once and under its own
     * lock, so every create call sees the same object.
     */
    private static final ClubMemberVisitsItemMapper_Factory INSTANCE = new ClubMemberVisitsItemMapper_Factory();

    private InstanceHolder() {
    }
  }
}
