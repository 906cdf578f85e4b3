/*
 * Dagger-generated provider for ClubMemberDataMapper. get builds a new mapper with the no-argument
 * constructor on each call, and InstanceHolder keeps one shared factory.
 */
package velrato.android.common.domain.db.clubmember;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubMemberDataMapper_Factory implements Factory<ClubMemberDataMapper> {
  /**
   * The binding has no scope, so each call hands back a separate mapper.
   */
  @Override
  public ClubMemberDataMapper get() {
    return new ClubMemberDataMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily when the holder class is first used. It is shared because the factory holds
     * no state.
     */
    private static final ClubMemberDataMapper_Factory INSTANCE = new ClubMemberDataMapper_Factory();
  }
}
