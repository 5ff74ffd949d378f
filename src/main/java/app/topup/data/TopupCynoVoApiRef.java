/*
 * Type token for TopupOMApi; ModuleBindings binds the API under this type.
 */
package app.topup.data;

import topup.om.network.TopupOMApi;

import org.kodein.di.TypeReference;

public final class TopupCynoVoApiRef extends TypeReference<TopupOMApi> {
}
