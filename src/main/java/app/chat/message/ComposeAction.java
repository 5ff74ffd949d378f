/*
 * Groups two field-less compose actions under one abstract type. Each subclass treats every one of
 * its instances as equal to any other, so instances can be compared and used as keys
 * interchangeably.
 */
package app.chat.message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ComposeAction {

    public final static class ComposeTextMessageAction extends ComposeAction {

        @Override
        public int hashCode() {
            // A constant hash stays consistent with equals, which checks only the subclass.
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this != other ? other instanceof ComposeAction.ComposeTextMessageAction : true;
        }

        @NotNull
        @Override
        public String toString() {
            return "ComposeTextMessageAction(composeTextMessage=null)";
        }
    }

    public final static class ComposeRecordingMessageAction extends ComposeAction {

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Uses the same rule as the text action, so any ComposeRecordingMessageAction equals
            // any other.
            return this != other ? other instanceof ComposeAction.ComposeRecordingMessageAction : true;
        }

        @NotNull
        @Override
        public String toString() {
            return "ComposeRecordingMessageAction(composeRecordingMessage=null)";
        }
    }

}
