package app.mobile.features.transfer.mobilemoney;

import app.transfer.om.micro.TransferOMMicroAppItem;
import org.kodein.di.TypeReference;

/**
 * Given with TransferLimitDetailRef2 and TransferLimitDetailFactory in TransferUiModuleConfig.
 */
public final class TransferLimitDetailRef extends TypeReference<TransferOMMicroAppItem> {}
