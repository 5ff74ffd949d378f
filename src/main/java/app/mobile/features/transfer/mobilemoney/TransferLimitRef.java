package app.mobile.features.transfer.mobilemoney;

import app.transfer.om.micro.IntWrapper;
import org.kodein.di.TypeReference;

/**
 * Given with TransferLimitRef2 and TransferLimitFactory in TransferUiModuleConfig.
 */
public final class TransferLimitRef extends TypeReference<IntWrapper> {}
