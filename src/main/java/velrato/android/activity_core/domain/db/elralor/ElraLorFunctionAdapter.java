/*
 * Wraps one delegate function object behind the rx Func1, Func2 and FuncN interfaces so that it
 * can be passed to RxJava operators. The one-argument call uses an integer kind, fixed at
 * construction, to choose which type to cast the delegate to, and then casts the delegate's result
 * to the type that kind expects. The two-argument and varargs calls ignore the kind and treat the
 * delegate as a comparator or as a zip action. Both fields are final, so the kind and delegate of
 * an adapter do not change after construction.
 */
package velrato.android.activity_core.domain.db.elralor;

import app.obvador.ListItemComparator;
import velrato.android.activity_core.domain.sync.elralor.ElraLorDownloadSelector;
import velrato.android.activity_core.domain.sync.elralor.send.ElraLorFunction;
import velrato.android.coaching.domain.model.client.CoachClient;
import velrato.android.coaching.domain.model.note.MemberNote;
import velrato.android.common.data.ZipSinglesAction;
import velrato.android.common.domain.access.AccessResultMapper;
import velrato.android.common.domain.api.ApiResult;
import velrato.android.common.domain.db.clubfeatures.ClubFeatureDataMapper;
import ui.clicks.ActionDispatcher;
import app.data.mapping.ValueMapper;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

import rx.Single;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.FuncN;

public final class ElraLorFunctionAdapter implements Func1, FuncN, Func2 {
    /**
     * Selects the branch in the one-argument call; kinds 20 and 25, and any value outside 0 to 28,
     * fall through to the default branch.
     */
    public final int kind;
    /**
     * Held as Object and cast on each call, so a delegate that does not match the chosen kind or
     * method throws ClassCastException only when it is called.
     */
    public final Object delegate;

    public ElraLorFunctionAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Returns the number of singles in the ZipSinglesAction delegate, boxed as Integer; the args
     * array is never read.
     */
    @Override
    public Object call(Object[] args) {
        return Integer.valueOf(((ZipSinglesAction) this.delegate).getSingles().size());
    }

    /**
     * Passes both values to the ListItemComparator delegate and casts its result to a kotlin Pair;
     * a non-null result that is not a Pair throws ClassCastException.
     */
    @Override
    public Object call(Object first, Object second) {
        return (Pair) ((ListItemComparator) this.delegate).invoke(first, second);
    }

    @Override
    public Object call(Object input) {
        Object function = this.delegate;
        // Example: an adapter built with kind 3 casts its delegate to ElraLorQueryStep, and
        // call(input) returns the List that the step yields for input; a null result passes the
        // cast and is returned as null.
        switch (this.kind) {
            case 0:
                return (ElraLorEquipmentRepository.Result) ((ValueMapper) function).invoke(input);
            case 1:
                return (Integer) ((ActionDispatcher) function).invoke(input);
            case 2:
                return (List) ((kotlin.jvm.functions.Function1) function).invoke(input);
            case 3:
                return (List) ((ElraLorQueryStep) function).invoke(input);
            case 4:
                return (Pair) ((ValueMapper) function).invoke(input);
            case 5:
                return (Single) ((ValueMapper) function).invoke(input);
            case 6:
                return (Single) ((ElraLorDownloadSelector) function).invoke(input);
            case 7:
                return (Single) ((ElraLorDownloadSelector) function).invoke(input);
            case 8:
                return (Integer) ((ValueMapper) function).invoke(input);
            case 9:
                return (Single) ((kotlin.jvm.functions.Function1) function).invoke(input);
            case 10: {
                // The input must be an Integer or the cast throws, yet the returned Boolean comes
                // only from the dispatcher's getTarget and not from the input.
                ActionDispatcher dispatcher = (ActionDispatcher) function;
                Integer value = (Integer) input;
                return (Boolean) dispatcher.getTarget();
            }
            case 11:
                return (Single) ((ElraLorFunction) function).invoke(input);
            case 12:
                return (Single) ((ElraLorFunction) function).invoke(input);
            case 13:
                return (Single) ((ElraLorFunction) function).invoke(input);
            case 14:
                return (Single) ((ElraLorFunction) function).invoke(input);
            case 15:
                return (Single) ((kotlin.jvm.functions.Function1) function).invoke(input);
            case 16:
                return (Single) ((kotlin.jvm.functions.Function1) function).invoke(input);
            case 17:
                return (CoachClient) ((ElraLorFunction) function).invoke(input);
            case 18:
                return (Single) ((kotlin.jvm.functions.Function1) function).invoke(input);
            case 19:
                return (MemberNote) ((ElraLorFunction) function).invoke(input);
            case 21:
                return (Single) ((AccessResultMapper) function).invoke((ApiResult<?>) input);
            case 22:
                return (Single) ((ActionDispatcher) function).invoke(input);
            case 23:
                int i = ClubFeatureDataMapper.VERSION;
                return (Unit) ((ElraLorFunction) function).invoke(input);
            case 24:
                int i4 = ClubFeatureDataMapper.VERSION;
                return (Set) ((ElraLorFunction) function).invoke(input);
            case 26:
                return (Single) ((kotlin.jvm.functions.Function1) function).invoke(input);
            case 27:
                return (String) ((ElraLorFunction) function).invoke(input);
            case 28:
                return (String) ((ElraLorFunction) function).invoke(input);
            // Reached by kind 20, kind 25 and every other unlisted kind, so these adapters need an
            // ActionDispatcher delegate whose result is a List.
            default:
                return (List) ((ActionDispatcher) function).invoke(input);
        }
    }
}
