package app.client.mobile.topup.mobilemoney;

import app.client.mobile.topup.mobilemoney.domain.TopupMobileMoneyRepository;

import org.kodein.di.TypeReference;

/**
 * Type token for TopupMobileMoneyRepository, the first dependency the domain provider resolves.
 */
public final class MobileMoneyDomainTypeRef extends TypeReference<TopupMobileMoneyRepository> {
}
