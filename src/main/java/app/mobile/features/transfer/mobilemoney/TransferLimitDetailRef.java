package app.mobile.features.transfer.mobilemoney;

import app.transfer.om.micro.TransferOMMicroAppItem;
import u.a.a.l0;

/**
 * Given with TransferLimitDetailRef2 and TransferLimitDetailFactory in TransferUiModuleConfig.
 */
public final class TransferLimitDetailRef extends l0<TransferOMMicroAppItem> {}
