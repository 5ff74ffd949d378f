package app.mobile.features.transfer.mobilemoney;

import e.b.b.phone.number.LoadingFlag;
import u.a.a.l0;

/**
 * The LoadingFlag request type, given with the MutableLoadingFlag of TransferFeeDetailRef.
 */
public final class TransferFeeRef extends l0<LoadingFlag> {}
