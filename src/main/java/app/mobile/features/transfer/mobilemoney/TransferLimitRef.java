package app.mobile.features.transfer.mobilemoney;

import app.transfer.om.micro.IntWrapper;
import u.a.a.l0;

/**
 * Given with TransferLimitRef2 and TransferLimitFactory in TransferUiModuleConfig.
 */
public final class TransferLimitRef extends l0<IntWrapper> {}
