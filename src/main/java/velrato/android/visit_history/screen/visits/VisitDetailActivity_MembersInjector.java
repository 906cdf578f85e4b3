package velrato.android.visit_history.screen.visits;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector for VisitDetailActivity; it declares no injected members here.
 */
@QualifierMetadata
@DaggerGenerated
public final class VisitDetailActivity_MembersInjector implements MembersInjector<VisitDetailActivity> {

}
