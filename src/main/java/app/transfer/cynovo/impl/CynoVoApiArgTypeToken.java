package app.transfer.cynovo.impl;

import app.transfer.api.TransferOMApi;

import org.kodein.di.TypeReference;

/**
 * Captures the same type as CynoVoApiTypeToken; handed to Singleton as the type its provider
 * creates.
 */
public final class CynoVoApiArgTypeToken extends TypeReference<TransferOMApi> {

}
