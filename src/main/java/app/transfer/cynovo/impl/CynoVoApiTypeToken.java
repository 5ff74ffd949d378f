/*
 * Captures TransferOMApi as the type the API binding is registered under.
 */
package app.transfer.cynovo.impl;

import app.transfer.api.TransferOMApi;

import org.kodein.di.TypeReference;

public final class CynoVoApiTypeToken extends TypeReference<TransferOMApi> {

}
