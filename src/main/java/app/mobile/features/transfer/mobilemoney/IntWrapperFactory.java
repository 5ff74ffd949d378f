/*
 * Each call builds a new IntWrapper with the argument 2 and ignores its input;
 * TransferUiModuleConfig uses it as a singleton factory.
 */
package app.mobile.features.transfer.mobilemoney;

import app.transfer.om.micro.IntWrapper;

public final class IntWrapperFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IntWrapperFactory INSTANCE = new IntWrapperFactory();

    public IntWrapperFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        return new IntWrapper(2);
    }
}
