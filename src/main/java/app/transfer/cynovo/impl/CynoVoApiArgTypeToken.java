package app.transfer.cynovo.impl;

import app.transfer.api.TransferOMApi;

import u.a.a.TypeReference;

/**
 * Captures the same type as CynoVoApiTypeToken; handed to Singleton as the type its provider
 * creates.
 */
public final class CynoVoApiArgTypeToken extends TypeReference<TransferOMApi> {

}
