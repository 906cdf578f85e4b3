/*
 * Builds a BecomeProController with its resource retriever, dialog factory and user details
 * already set. The constructor stores three providers; get creates the object through newInstance
 * and then writes each field through the static setters of BecomeProController_MembersInjector,
 * taking one value from each provider per call. The factory and the members injector therefore
 * share the same assignment code.
 */
package velrato.android.common.presentation.widget.dialog.becomepro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.widget.dialog.DialogFactory;

import javax.inject.Provider;

/**
 * Dagger factory for BecomeProController; it needs no constructor dependencies, and its three
 * fields are set through the members injector.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BecomeProController_Factory implements Factory<BecomeProController> {
  private final Provider<ResourceRetriever> resourceRetrieverProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<UserDetails> userDetailsProvider;

  public BecomeProController_Factory(Provider<ResourceRetriever> resourceRetrieverProvider,
      Provider<DialogFactory> dialogFactoryProvider, Provider<UserDetails> userDetailsProvider) {
    this.resourceRetrieverProvider = resourceRetrieverProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.userDetailsProvider = userDetailsProvider;
  }

  @Override
  public BecomeProController get() {
    // Construction must come first because the setters write into an existing object; every call
    // to get yields a new controller and asks each provider again.
    BecomeProController instance = newInstance();
    BecomeProController_MembersInjector.injectResourceRetriever(instance, resourceRetrieverProvider.get());
    BecomeProController_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BecomeProController_MembersInjector.injectUserDetails(instance, userDetailsProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same three providers.
   */
  public static BecomeProController_Factory create(
      Provider<ResourceRetriever> resourceRetrieverProvider,
      Provider<DialogFactory> dialogFactoryProvider, Provider<UserDetails> userDetailsProvider) {
    return new BecomeProController_Factory(resourceRetrieverProvider, dialogFactoryProvider, userDetailsProvider);
  }

  /**
   * Returns a bare controller whose three injected fields stay unset until the setters run on it.
   */
  public static BecomeProController newInstance() {
    return new BecomeProController();
  }
}
