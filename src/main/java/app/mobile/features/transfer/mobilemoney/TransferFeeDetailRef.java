package app.mobile.features.transfer.mobilemoney;

import e.b.b.phone.number.MutableLoadingFlag;
import org.kodein.di.TypeReference;

/**
 * Matches the MutableLoadingFlag returned by TransferFeeDetailFactory.
 */
public final class TransferFeeDetailRef extends TypeReference<MutableLoadingFlag> {}
