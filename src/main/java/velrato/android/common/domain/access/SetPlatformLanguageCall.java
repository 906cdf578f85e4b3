/*
 * Wraps a platform-language update for one user as a Callable, so an executor or other Callable
 * consumer can run it: call blocks its thread until the coroutine finishes, then returns that
 * coroutine's ApiResult.
 */
package velrato.android.common.domain.access;

import velrato.android.common.domain.api.ApiResult;
import velrato.android.common.domain.model.user.User;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

public final class SetPlatformLanguageCall implements Callable<ApiResult<Unit>> {

    public final User user;
    public final SetPlatformLanguage setPlatformLanguage;

    public SetPlatformLanguageCall(SetPlatformLanguage setPlatformLanguage, User user) {
        this.setPlatformLanguage = setPlatformLanguage;
        this.user = user;
    }

    @Override
    public ApiResult<Unit> call() throws InterruptedException {
        // runBlocking with EmptyCoroutineContext runs the SetPlatformLanguageCallClosure1x1 block
        // on an event loop in the calling thread; the cast is unchecked because the result comes
        // back as Object.
        return (ApiResult<Unit>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                new SetPlatformLanguageCallClosure1x1(setPlatformLanguage, user)
        );
    }
}
