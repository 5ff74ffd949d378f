package app.transfer.cynovo.impl;

import org.kodein.di.TypeReference;

/**
 * Captures the concrete TransferCynoVoRemoteImpl, used only as the Singleton's created
 * type, never as a lookup key.
 */
public final class TransferCynoVoRemoteImplTypeToken extends TypeReference<TransferCynoVoRemoteImpl> {

}
