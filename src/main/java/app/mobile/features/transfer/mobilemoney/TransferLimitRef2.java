package app.mobile.features.transfer.mobilemoney;

import app.transfer.om.micro.IntWrapper;
import u.a.a.l0;

/**
 * Has the same type as TransferLimitRef and matches what TransferLimitFactory returns.
 */
public final class TransferLimitRef2 extends l0<IntWrapper> {}
