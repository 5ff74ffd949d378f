/*
 * Callback for configuration results that reads the result's value and returns Unit without
 * passing it anywhere. Its two shared instances, IGNORE_RESULT and IGNORE_RESULT_EMPTY, are used
 * by TopupOMServiceImpl.fetchSession: the first when a cached unified tag exists, the second when
 * it does not.
 */
package app.topup.cynovo.service;

import shared.util.ResultUtils;

import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Configuration callback that discards the result
public final class IgnoreResultCallback extends Lambda<Unit> implements Function1<Result<? extends CynoVoConfiguration>, Unit> {
    public static final IgnoreResultCallback IGNORE_RESULT = new IgnoreResultCallback(0);
    public static final IgnoreResultCallback IGNORE_RESULT_EMPTY = new IgnoreResultCallback(1);
    /**
     * Chooses the branch in invoke; only 0 and 1 are handled, which are the values the two
     * constants use.
     */
    private final int kind;

    public IgnoreResultCallback(int kind) {
        // Arity 1 for the Lambda base, matching the single argument of invoke.
        super(1);
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Result<? extends CynoVoConfiguration> result) {
        switch (this.kind) {
            case 0 -> {
                Object value = ResultUtils.value(result);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Object value = ResultUtils.value(result);
                return Unit.INSTANCE;
            }
            default -> throw null;
        }
    }
}
