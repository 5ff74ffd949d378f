package app.client.mobile.topup.mobilemoney;

import app.topup.cynovo.service.TopupOMServiceImpl;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupOMServiceImpl, the type built behind the service key.
 */
public final class TopupOMServiceImplTypeRef extends TypeReference<TopupOMServiceImpl> {
}
