/*
 * Type token for TopupOMApi, used as the created type of the API singleton in ModuleBindings.
 */
package app.topup.data;

import topup.om.network.TopupOMApi;

import org.kodein.di.TypeReference;

public final class CynoVoApiRef extends TypeReference<TopupOMApi> {
}
