/*
 * Dagger-generated provider for ClubMemberMapper; every get() call constructs a fresh mapper
 * through the no-argument constructor, caching nothing.
 */
package velrato.android.common.domain.model.club.member;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClubMemberMapper_Factory implements Factory<ClubMemberMapper> {
  @Override
  public ClubMemberMapper get() {
    return new ClubMemberMapper();
  }

  /**
   * The static block constructs a factory once, during class initialization of this holder.
   */
  public static final class InstanceHolder {
    static {
      new ClubMemberMapper_Factory();
    }
  }
}
