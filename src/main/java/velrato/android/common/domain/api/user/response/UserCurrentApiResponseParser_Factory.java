/*
 * Supplies UserCurrentApiResponseParser objects for Dagger; the parser takes no dependencies, so
 * the factory has no state and create() hands out one shared factory.
 */
package velrato.android.common.domain.api.user.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserCurrentApiResponseParser_Factory implements Factory<UserCurrentApiResponseParser> {
  @Override
  public UserCurrentApiResponseParser get() {
    return newInstance();
  }

  // Every call returns the same factory held by InstanceHolder, yet get() on it still builds a new
  // parser each time.
  public static UserCurrentApiResponseParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserCurrentApiResponseParser newInstance() {
    return new UserCurrentApiResponseParser();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, which JVM class initialisation makes happen
     * once even under concurrent calls.
     */
    private static final UserCurrentApiResponseParser_Factory INSTANCE = new UserCurrentApiResponseParser_Factory();

    private InstanceHolder() {}
  }
}
