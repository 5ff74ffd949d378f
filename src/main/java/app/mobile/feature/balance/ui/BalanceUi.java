/*
 * Declares an empty final class with no fields or methods.
 */
package app.mobile.feature.balance.ui;

public final class BalanceUi {}
