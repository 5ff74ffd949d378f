package app.mobile.features.transfer.mobilemoney;

import e.b.b.phone.number.LoadingFlag;
import org.kodein.di.TypeReference;

/**
 * The LoadingFlag request type, given with the MutableLoadingFlag of MutableLoadingFlagRef.
 */
public final class LoadingFlagRef extends TypeReference<LoadingFlag> {}
