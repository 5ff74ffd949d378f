package app.mobile.features.transfer.mobilemoney;

import app.transfer.cynovo.TransferCynoVoRemote;
import org.kodein.di.TypeReference;

/**
 * The type argument must match the TransferCynoVoRemote cast in TransferCynoVoRepositoryFactory.
 */
public final class TransferCynoVoRemoteRef extends TypeReference<TransferCynoVoRemote> {}
