package unnamed;

import android.content.Context;

import lib.android.context.receivers.ContextHolder;
import lib.android.context.receivers.ContextProvider;

/**
 * kind matches the constants: 0 gives the code path, 1 the package name, and 2 the resource path
 * of the holder's Context. The argument must be a ContextHolder; other kinds throw
 * NullPointerException.
 */
public final class PackageInfoLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final PackageInfoLambda CODE_PATH = new PackageInfoLambda(0);
    public static final PackageInfoLambda PACKAGE_NAME = new PackageInfoLambda(1);
    public static final PackageInfoLambda RESOURCE_PATH = new PackageInfoLambda(2);
    public final int kind;

    @Override
    public final Object invoke(Object o) {
        int size = this.kind;
        if (size != 0) {
            if (size == 1) {
                ContextProvider receiver$0 = (ContextHolder) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver$0, "$receiver");
                return ((Context) receiver$0.getContext()).getPackageName();
            }
            if (size != 2) {
                throw null;
            }
            ContextProvider receiver$0 = (ContextHolder) o;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver$0, "$receiver");
            return ((Context) receiver$0.getContext()).getPackageResourcePath();
        }
        ContextProvider receiver$0 = (ContextHolder) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver$0, "$receiver");
        return ((Context) receiver$0.getContext()).getPackageCodePath();
    }

    public PackageInfoLambda(int i) {
        super(1);
        this.kind = i;
    }
}
