package app.mobile.features.transfer.mobilemoney;

import e.b.b.phone.number.MutableLoadingFlag;
import org.kodein.di.TypeReference;

/**
 * Matches the MutableLoadingFlag returned by MutableLoadingFlagFactory.
 */
public final class MutableLoadingFlagRef extends TypeReference<MutableLoadingFlag> {}
