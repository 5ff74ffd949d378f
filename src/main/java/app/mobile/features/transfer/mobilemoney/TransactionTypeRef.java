package app.mobile.features.transfer.mobilemoney;

import app.mobile.features.transfer.mobilemoney.domain.TransferMobileMoneyRepository;
import org.kodein.di.TypeReference;

/**
 * Passed to builder.h in TransferDomainModuleConfig with this TransferMobileMoneyRepository
 * argument.
 */
public final class TransactionTypeRef extends TypeReference<TransferMobileMoneyRepository> {}
