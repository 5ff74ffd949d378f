/*
 * Captures the CynoVoHttpClient type as a Kodein token for the tagged client lookup.
 */
package transactions.history.remote;

import app.cynovo.data.CynoVoHttpClient;

import org.kodein.di.TypeReference;

public final class OmNetworkRef extends TypeReference<CynoVoHttpClient> {}
