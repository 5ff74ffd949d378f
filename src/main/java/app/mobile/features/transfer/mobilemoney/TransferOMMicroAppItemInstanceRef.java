package app.mobile.features.transfer.mobilemoney;

import app.transfer.om.micro.TransferOMMicroAppItem;
import org.kodein.di.TypeReference;

/**
 * Matches the TransferOMMicroAppItem returned by TransferOMMicroAppItemFactory.
 */
public final class TransferOMMicroAppItemInstanceRef extends TypeReference<TransferOMMicroAppItem> {}
