package app.topup;

import app.client.mobile.topup.presentation.TopupViewModel;

import org.kodein.di.TypeReference;

/**
 * Subclassing keeps TopupViewModel past erasure; TopupServiceTypeRef carries the same type.
 */
public final class TopupApiTypeRef extends TypeReference<TopupViewModel> {
}
