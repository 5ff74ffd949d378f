package app.cynovo.data;

import app.cynovo.viewmodel.CynoVoRepository;

import org.kodein.di.TypeReference;

/**
 * Empty subclass whose type argument, CynoVoRepository, keys the repository binding.
 */
public final class CynoVoRepositoryRef extends TypeReference<CynoVoRepository> {
}
