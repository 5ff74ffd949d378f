package app.transfer.cynovo.impl;

import app.transfer.cynovo.TransferCynoVoRemote;

import org.kodein.di.TypeReference;

/**
 * Captures TransferCynoVoRemote in superType; the repository is bound, and must be requested,
 * under this interface type.
 */
public final class TransferCynoVoRemoteTypeToken extends TypeReference<TransferCynoVoRemote> {

}
