/*
 * Supplies ClubPrefsDataMapper objects to Dagger: get() delegates to newInstance(), which
 * constructs a new mapper per call, and create() returns the one factory object held in
 * InstanceHolder.
 */
package velrato.android.common.domain.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubPrefsDataMapper_Factory implements Factory<ClubPrefsDataMapper> {
  @Override
  public ClubPrefsDataMapper get() {
    return newInstance();
  }

  public static ClubPrefsDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClubPrefsDataMapper newInstance() {
    // Static, so a mapper can be made without first obtaining this factory.
    return new ClubPrefsDataMapper();
  }

  public static final class InstanceHolder {
    static final ClubPrefsDataMapper_Factory INSTANCE = new ClubPrefsDataMapper_Factory();
  }
}
