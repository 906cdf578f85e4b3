/*
 * Binds one ApiResponse into a one-argument Kotlin function. invoke casts its argument to User and
 * passes both values to AccessRequester.createWithUser, so any argument that is not a User throws
 * ClassCastException.
 */
package velrato.android.common.domain.api.access;

import velrato.android.common.data.api.response.ApiResponse;

public final class ConstructAuthenticationResponseFunction implements kotlin.jvm.functions.Function1 {
  public final ApiResponse apiResponse;
  
  public ConstructAuthenticationResponseFunction(final ApiResponse apiResponse) {
    this.apiResponse = apiResponse;
  }
  
  @Override()
  public final java.lang.Object invoke(java.lang.Object p1) {
    return AccessRequester.createWithUser(this.apiResponse, ((velrato.android.common.domain.model.user.User)p1));
  }
}
