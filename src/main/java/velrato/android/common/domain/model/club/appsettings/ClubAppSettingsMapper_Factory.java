/*
 * Dagger Factory tied to ClubAppSettingsMapper; it keeps no fields or dependency providers, and
 * its get() method needs no arguments from the graph.
 */
package velrato.android.common.domain.model.club.appsettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClubAppSettingsMapper_Factory implements Factory<ClubAppSettingsMapper> {
  @Override
  public ClubAppSettingsMapper get() {
    new ClubAppSettingsMapper();
    throw null;
  }
}
