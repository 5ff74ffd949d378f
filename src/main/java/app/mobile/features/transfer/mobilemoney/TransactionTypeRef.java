package app.mobile.features.transfer.mobilemoney;

import app.mobile.features.transfer.mobilemoney.domain.TransferMobileMoneyRepository;
import u.a.a.l0;

/**
 * Passed to builder.h in TransferDomainModuleConfig with this TransferMobileMoneyRepository
 * argument.
 */
public final class TransactionTypeRef extends l0<TransferMobileMoneyRepository> {}
