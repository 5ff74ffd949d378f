/*
 * Groups two field-less location actions under one abstract type. Each subclass compares equal
 * across all its instances and hashes to 0.
 */
package app.chat.message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LocationAction {

    public final static class ShowLocationAction extends LocationAction {

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // A ShowLocationAction never equals a RequestLocationPushAction, since the test is on
            // this final nested class.
            return this != other ? other instanceof LocationAction.ShowLocationAction : true;
        }

        @NotNull
        @Override
        public String toString() {
            return "ShowLocationAction(showLocation=null)";
        }
    }

    public final static class RequestLocationPushAction extends LocationAction {

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Returns true for any RequestLocationPushAction, including itself.
            return this != other ? other instanceof LocationAction.RequestLocationPushAction : true;
        }

        @NotNull
        @Override
        public String toString() {
            return "RequestLocationPushAction(requestLocationPush=null)";
        }
    }

}
