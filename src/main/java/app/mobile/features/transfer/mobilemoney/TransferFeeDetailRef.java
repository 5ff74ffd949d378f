package app.mobile.features.transfer.mobilemoney;

import e.b.b.phone.number.MutableLoadingFlag;
import u.a.a.l0;

/**
 * Matches the MutableLoadingFlag returned by TransferFeeDetailFactory.
 */
public final class TransferFeeDetailRef extends l0<MutableLoadingFlag> {}
