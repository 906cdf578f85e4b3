package velrato.android.activity_core.domain.model.activitydefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ActivityDefinitionMapper; it declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
public final class ActivityDefinitionMapper_MembersInjector implements MembersInjector<ActivityDefinitionMapper> {

}
