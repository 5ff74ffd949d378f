package app.mobile.features.transfer.mobilemoney;

import app.transfer.cynovo.TransferCynoVoRepository;
import org.kodein.di.TypeReference;

/**
 * Passed to builder.h in TransferDomainModuleConfig with this TransferCynoVoRepository
 * argument.
 */
public final class TransferCynoVoRepositoryRef extends TypeReference<TransferCynoVoRepository> {}
