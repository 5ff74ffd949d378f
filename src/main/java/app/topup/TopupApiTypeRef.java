package app.topup;

import app.mobile.modules.topup.flow.TopupViewModel;

import org.kodein.di.TypeReference;

/**
 * Subclassing keeps TopupViewModel past erasure; TopupServiceTypeRef carries the same type.
 */
public final class TopupApiTypeRef extends TypeReference<TopupViewModel> {
}
