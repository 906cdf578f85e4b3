/*
 * Dagger-generated provider for DateFormatter. get makes a new instance with the no-argument
 * constructor on each call, and InstanceHolder keeps one shared factory object.
 */
package velrato.android.common.domain.conversion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DateFormatter_Factory implements Factory<DateFormatter> {
  /**
   * The binding has no scope, so each call returns a separate DateFormatter.
   */
  @Override
  public DateFormatter get() {
    return new DateFormatter();
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this when InstanceHolder is first used. Sharing it is fine because the
     * factory has no fields.
     */
    private static final DateFormatter_Factory INSTANCE = new DateFormatter_Factory();
  }
}
