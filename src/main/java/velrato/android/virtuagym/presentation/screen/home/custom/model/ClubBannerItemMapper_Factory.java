/*
 * Provides ClubBannerItemMapper objects to the Dagger graph. The mapper needs no constructor
 * arguments, so the factory keeps no providers, and get() builds a new mapper on each call.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClubBannerItemMapper_Factory implements Factory<ClubBannerItemMapper> {
  @Override
  public ClubBannerItemMapper get() {
    // No scope is recorded in @ScopeMetadata, so nothing is cached here and each call yields a
    // distinct object.
    return new ClubBannerItemMapper();
  }

  // Holds one factory instance that the JVM creates when this nested class is first used; the
  // factory has no fields, so one instance can be reused.
  public static final class InstanceHolder {
    private static final ClubBannerItemMapper_Factory INSTANCE = new ClubBannerItemMapper_Factory();
  }
}
