package unnamed;

import android.content.Context;

import org.kodein.di.bindings.NoArgBindingKodein;
import org.kodein.di.bindings.NoArgSimpleBindingKodein;

/**
 * kind matches the constants: 0 gives the code path, 1 the package name, and 2 the resource path
 * of the holder's Context. The argument must be a Kodein NoArgBindingKodein; other kinds throw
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
                NoArgSimpleBindingKodein receiver$0 = (NoArgBindingKodein) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver$0, "$receiver");
                return ((Context) receiver$0.getContext()).getPackageName();
            }
            if (size != 2) {
                throw null;
            }
            NoArgSimpleBindingKodein receiver$0 = (NoArgBindingKodein) o;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver$0, "$receiver");
            return ((Context) receiver$0.getContext()).getPackageResourcePath();
        }
        NoArgSimpleBindingKodein receiver$0 = (NoArgBindingKodein) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver$0, "$receiver");
        return ((Context) receiver$0.getContext()).getPackageCodePath();
    }

    public PackageInfoLambda(int i) {
        super(1);
        this.kind = i;
    }
}
