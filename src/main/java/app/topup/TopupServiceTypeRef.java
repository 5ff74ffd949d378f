/*
 * Type token for TopupService, the key of TopupModuleBindings' service singleton.
 */
package app.topup;

import topup.domain.TopupService;

import org.kodein.di.TypeReference;

public final class TopupServiceTypeRef extends TypeReference<TopupService> {
}
