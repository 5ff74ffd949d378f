package app.transfer.cynovo.impl;

import app.transfer.api.TransferOMApi;

import org.kodein.di.TypeReference;

/**
 * Must capture exactly TransferOMApi so the untagged lookup in TransferCynoVoRemoteFactory hits
 * the API binding.
 */
public final class CynoVoApiHandlerTypeToken extends TypeReference<TransferOMApi> {

}
