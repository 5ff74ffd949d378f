package app.mobile.features.transfer.mobilemoney;

import e.b.b.phone.number.LoadingFlag;
import org.kodein.di.TypeReference;

/**
 * The LoadingFlag request type, given with the MutableLoadingFlag of TransferFeeDetailRef.
 */
public final class TransferFeeRef extends TypeReference<LoadingFlag> {}
