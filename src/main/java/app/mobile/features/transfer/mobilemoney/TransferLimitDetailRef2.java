package app.mobile.features.transfer.mobilemoney;

import app.transfer.om.micro.TransferOMMicroAppItem;
import org.kodein.di.TypeReference;

/**
 * Matches the TransferOMMicroAppItem returned by TransferLimitDetailFactory.
 */
public final class TransferLimitDetailRef2 extends TypeReference<TransferOMMicroAppItem> {}
