package app.mobile.features.transfer.mobilemoney;

import app.contacts.repository.ContactRepository;
import org.kodein.di.TypeReference;

/**
 * The type argument must match the ContactRepository cast in TransferCynoVoRepositoryFactory.
 */
public final class ContactRepositoryRef extends TypeReference<ContactRepository> {}
