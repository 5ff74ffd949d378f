package app.client.mobile.topup.mobilemoney;

import app.client.mobile.topup.mobilemoney.domain.TopupMobileMoneyServiceImpl;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupMobileMoneyServiceImpl, the type built behind the service key.
 */
public final class MobileMoneyStoreTypeRef extends TypeReference<TopupMobileMoneyServiceImpl> {
}
