package app.mobile.features.transfer.mobilemoney;

import app.transfer.om.micro.IntWrapper;
import org.kodein.di.TypeReference;

/**
 * Has the same type as IntWrapperRef and matches what IntWrapperFactory returns.
 */
public final class IntWrapperInstanceRef extends TypeReference<IntWrapper> {}
