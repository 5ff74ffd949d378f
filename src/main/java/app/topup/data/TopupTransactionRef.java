/*
 * Type token for TopupTransactionRepository, the created type of the repository singleton.
 */
package app.topup.data;

import org.kodein.di.TypeReference;

public final class TopupTransactionRef extends TypeReference<TopupTransactionRepository> {
}
