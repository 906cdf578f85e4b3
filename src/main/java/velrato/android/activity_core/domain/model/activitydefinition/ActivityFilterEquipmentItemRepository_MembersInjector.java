/*
 * Gives an existing ActivityFilterEquipmentItemRepository an Android Context. injectMembers
 * fetches one from the provider on each call and stores it through injectContext, which assigns
 * the repository's context field directly.
 */
package velrato.android.activity_core.domain.model.activitydefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import android.content.Context;

/**
 * Dagger members injector for ActivityFilterEquipmentItemRepository: sets each @Inject field from its provider.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityFilterEquipmentItemRepository_MembersInjector implements MembersInjector<ActivityFilterEquipmentItemRepository> {
  private final Provider<Context> contextProvider;

  public ActivityFilterEquipmentItemRepository_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ActivityFilterEquipmentItemRepository> create(Provider<Context> contextProvider) {
    return new ActivityFilterEquipmentItemRepository_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ActivityFilterEquipmentItemRepository instance) {
    injectContext(instance, contextProvider.get());
  }

  // Also usable alone. The context is stored as passed, with no null check, and the repository
  // holds that reference until the field is reassigned.
  public static void injectContext(ActivityFilterEquipmentItemRepository instance, Context context) {
    instance.context = context;
  }
}
