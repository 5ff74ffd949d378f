/*
 * Groups three field-less dial actions under one abstract type. Within each subclass every
 * instance equals every other and hashes to 0, so any instance stands for the action.
 */
package app.chat.message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DialAction {

    public static final class DialPhoneNumberAction extends DialAction {

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Identity returns true at once; otherwise equality is a pure type test, so a
            // DialVideoCallAction never equals a DialPhoneNumberAction.
            return this != other ? other instanceof DialAction.DialPhoneNumberAction : true;
        }

        @NotNull
        @Override
        public String toString() {
            return "DialPhoneNumberAction(dialPhoneNumber=null)";
        }
    }

    public static final class DialVideoCallAction extends DialAction {

        @Override
        public int hashCode() {
            // All three subclasses share hash 0, which is allowed because their equals never
            // matches across types.
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this != other ? other instanceof DialAction.DialVideoCallAction : true;
        }

        @NotNull
        @Override
        public String toString() {
            return "DialVideoCallAction(dialVideoCall=null)";
        }
    }

    public static final class DialEnrichedCallAction extends DialAction {

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this != other ? other instanceof DialAction.DialEnrichedCallAction : true;
        }

        @NotNull
        @Override
        public String toString() {
            return "DialEnrichedCallAction(dialEnrichedCall=null)";
        }
    }


}
