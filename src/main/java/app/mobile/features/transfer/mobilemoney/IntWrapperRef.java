package app.mobile.features.transfer.mobilemoney;

import app.transfer.om.micro.IntWrapper;
import org.kodein.di.TypeReference;

/**
 * Given with IntWrapperInstanceRef and IntWrapperFactory in TransferUiModuleConfig.
 */
public final class IntWrapperRef extends TypeReference<IntWrapper> {}
