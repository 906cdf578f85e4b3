package velrato.android.activity_core.domain.model.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ActivityMapper; it declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
public final class ActivityMapper_MembersInjector implements MembersInjector<ActivityMapper> {

}
