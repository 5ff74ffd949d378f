package app.mobile.features.transfer.mobilemoney;

import app.transfer.om.micro.TransferOMMicroAppItem;
import u.a.a.l0;

/**
 * Matches the TransferOMMicroAppItem returned by TransferLimitDetailFactory.
 */
public final class TransferLimitDetailRef2 extends l0<TransferOMMicroAppItem> {}
