/*
 * Kodein type token whose type argument is TopupOMApi; TopupRepositoryFactory resolves the API
 * with it.
 */
package app.topup.data;

import topup.om.network.TopupOMApi;

import org.kodein.di.TypeReference;

public final class CynoVoApiProviderRef extends TypeReference<TopupOMApi> {
}
