/*
 * Each call returns a new MutableLoadingFlag and ignores its input; TransferUiModuleConfig
 * registers it as the singleton factory behind the LoadingFlagRef binding.
 */
package app.mobile.features.transfer.mobilemoney;

import e.b.b.phone.number.MutableLoadingFlag;

public final class MutableLoadingFlagFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final MutableLoadingFlagFactory INSTANCE = new MutableLoadingFlagFactory();

    public MutableLoadingFlagFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        return new MutableLoadingFlag();
    }
}
