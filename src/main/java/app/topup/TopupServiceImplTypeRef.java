/*
 * Type token naming TopupServiceImpl as the built type behind TopupService.
 */
package app.topup;

import topup.domain.TopupServiceImpl;

import org.kodein.di.TypeReference;

public final class TopupServiceImplTypeRef extends TypeReference<TopupServiceImpl> {
}
