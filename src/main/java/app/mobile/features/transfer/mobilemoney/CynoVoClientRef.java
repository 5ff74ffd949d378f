package app.mobile.features.transfer.mobilemoney;

import app.cynovo.universe.client.CynoVoClient;
import org.kodein.di.TypeReference;

/**
 * This is looked up through c() rather than a(), and the result is cast to CynoVoClient.
 */
public final class CynoVoClientRef extends TypeReference<CynoVoClient> {}
