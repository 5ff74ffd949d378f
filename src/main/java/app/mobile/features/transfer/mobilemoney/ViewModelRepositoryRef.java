package app.mobile.features.transfer.mobilemoney;

import app.transfer.cynovo.TransferCynoVoRepository;
import org.kodein.di.TypeReference;

/**
 * The type argument must match the TransferCynoVoRepository cast in TransferViewModelFactory.
 */
public final class ViewModelRepositoryRef extends TypeReference<TransferCynoVoRepository> {}
