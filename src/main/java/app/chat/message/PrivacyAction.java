/*
 * Groups two field-less privacy actions under one abstract type; instances of the same subclass
 * are interchangeable under equals and hashCode.
 */
package app.chat.message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PrivacyAction {

    public final static class DisableAnonymizationAction extends PrivacyAction {

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Checking identity first is only a shortcut, since any other
            // DisableAnonymizationAction also returns true.
            return this != other ? other instanceof PrivacyAction.DisableAnonymizationAction : true;
        }

        @NotNull
        @Override
        public String toString() {
            return "DisableAnonymizationAction(disableAnonymization=null)";
        }
    }

    public final static class EnableDisplayedNotificationsAction extends PrivacyAction {

        @Override
        public int hashCode() {
            // Constant 0 keeps the hash consistent with the type-only equality.
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Equality never crosses to DisableAnonymizationAction, though both types hash to 0.
            return this != other ? other instanceof PrivacyAction.EnableDisplayedNotificationsAction : true;
        }

        @NotNull
        @Override
        public String toString() {
            return "EnableDisplayedNotificationsAction(enableDisplayedNotifications=null)";
        }
    }
}
