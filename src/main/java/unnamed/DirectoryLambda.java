/*
 * Kodein binding functions that each return one of the Android Context storage directories. The
 * four shared instances differ only in kind, and invoke branches on it: 0 gives the cache
 * directory, 1 the external cache directory, 2 the files directory and 3 the OBB directory. Each
 * branch casts the argument to NoArgBindingKodein, checks it for null, and asks the Context it
 * holds for the directory.
 */
package unnamed;

import android.content.Context;

import org.kodein.di.bindings.NoArgBindingKodein;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;

public final class DirectoryLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DirectoryLambda CACHE_DIR = new DirectoryLambda(0);
    public static final DirectoryLambda EXTERNAL_CACHE_DIR = new DirectoryLambda(1);
    public static final DirectoryLambda FILES_DIR = new DirectoryLambda(2);
    public static final DirectoryLambda OBB_DIR = new DirectoryLambda(3);
    /**
     * Selects the branch in invoke; only the values 0 to 3 are handled.
     */
    public final int kind;

    @Override
    public final Object invoke(Object o) {
        int size = this.kind;
        if (size != 0) {
            if (size == 1) {
                NoArgSimpleBindingKodein receiver$0 = (NoArgBindingKodein) o;
                // A null argument fails here with an exception that names $receiver.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver$0, "$receiver");
                // The cast assumes that the Kodein context is an Android Context.
                // getExternalCacheDir may return null when shared storage is unavailable, so this
                // binding can yield null.
                return ((Context) receiver$0.getContext()).getExternalCacheDir();
            }
            if (size == 2) {
                NoArgSimpleBindingKodein receiver$0 = (NoArgBindingKodein) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver$0, "$receiver");
                return ((Context) receiver$0.getContext()).getFilesDir();
            }
            if (size != 3) {
                // throw null raises NullPointerException for any kind outside 0 to 3.
                throw null;
            }
            NoArgSimpleBindingKodein receiver$0 = (NoArgBindingKodein) o;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver$0, "$receiver");
            return ((Context) receiver$0.getContext()).getObbDir();
        }
        NoArgSimpleBindingKodein receiver$0 = (NoArgBindingKodein) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver$0, "$receiver");
        return ((Context) receiver$0.getContext()).getCacheDir();
    }

    public DirectoryLambda(int i) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.invoke.
        super(1);
        this.kind = i;
    }
}
