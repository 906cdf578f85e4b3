/*
 * Gives an existing ActivityDefinitionMapper its user details. Each injectMembers call fetches a
 * UserDetails from the stored provider and writes it straight into the mapper's userDetails field
 * through the static setter.
 */
package velrato.android.activity_core.domain.model.activitydefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import velrato.android.common.domain.UserDetails;

/**
 * Dagger members injector for ActivityDefinitionMapper: sets each @Inject field from its provider.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityDefinitionMapper_MembersInjector implements MembersInjector<ActivityDefinitionMapper> {
  // Queried on every injectMembers call rather than once.
  private final Provider<UserDetails> userDetailsProvider;

  public ActivityDefinitionMapper_MembersInjector(Provider<UserDetails> userDetailsProvider) {
    this.userDetailsProvider = userDetailsProvider;
  }

  public static MembersInjector<ActivityDefinitionMapper> create(Provider<UserDetails> userDetailsProvider) {
    return new ActivityDefinitionMapper_MembersInjector(userDetailsProvider);
  }

  @Override
  public void injectMembers(ActivityDefinitionMapper instance) {
    injectUserDetails(instance, userDetailsProvider.get());
  }

  // Callable without a provider to set the field directly; the value is stored unchecked, so null
  // stays null.
  public static void injectUserDetails(ActivityDefinitionMapper instance, UserDetails userDetails) {
    instance.userDetails = userDetails;
  }
}
