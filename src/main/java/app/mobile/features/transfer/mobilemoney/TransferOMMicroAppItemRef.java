package app.mobile.features.transfer.mobilemoney;

import app.transfer.om.micro.TransferOMMicroAppItem;
import org.kodein.di.TypeReference;

/**
 * Given with TransferOMMicroAppItemInstanceRef and TransferOMMicroAppItemFactory in TransferUiModuleConfig.
 */
public final class TransferOMMicroAppItemRef extends TypeReference<TransferOMMicroAppItem> {}
