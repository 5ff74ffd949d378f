package app.mobile.features.transfer.mobilemoney;

import app.transfer.om.micro.IntWrapper;
import org.kodein.di.TypeReference;

/**
 * Has the same type as TransferLimitRef and matches what TransferLimitFactory returns.
 */
public final class TransferLimitRef2 extends TypeReference<IntWrapper> {}
