package app.mobile.features.transfer.mobilemoney;

import app.transfer.cynovo.TransferCynoVoRepositoryImpl;
import org.kodein.di.TypeReference;

/**
 * Given together with TransferCynoVoRepositoryFactory, which returns a
 * TransferCynoVoRepositoryImpl. Keep the two matching.
 */
public final class TransferCynoVoRepositoryImplRef extends TypeReference<TransferCynoVoRepositoryImpl> {}
