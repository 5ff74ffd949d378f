/*
 * Sets the error view's button action on the emergency service fragment whenever an API error is
 * posted. The error key is looked up in the fragment's displayable-errors manager. Errors marked
 * FUNCTIONAL get a button that opens the about screen, and all other errors get no action.
 */
package app.care.consumption.emergency.overview;

import app.core.ApiError;
import app.ui.base.DisplayableError;
import app.ui.base.ErrorLevel;

import androidx.lifecycle.Observer;

public final class ErrorObserver implements Observer {
    public final EmergencyServiceFragment owner;

    public ErrorObserver(EmergencyServiceFragment emergencyServiceFragment) {
        this.owner = emergencyServiceFragment;
    }

    @Override
    public final void onChanged(Object o1) {
        ErrorLevel errorLevel;
        EmergencyServiceFragment emergencyServiceFragment = this.owner;
        ApiError apiError = (ApiError) o1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emergencyServiceFragment, "this$0");
        // A null error leaves the current button action as it is.
        if (apiError != null) {
            DisplayableError displayableError = emergencyServiceFragment.displayableErrorsManager.getValue().find(apiError.getKey());
            // A key with no match yields no level, which falls to the else branch and clears the
            // action.
            if (displayableError == null) {
                errorLevel = null;
            } else {
                errorLevel = displayableError.getErrorLevel();
            }
            if (errorLevel == ErrorLevel.FUNCTIONAL) {
                // When getActivity() returns null, the previous action is kept rather than cleared.
                if (emergencyServiceFragment.getActivity() != null) {
                    emergencyServiceFragment.getBinding().lError.setOnErrorButtonClick(new AboutClickAction(emergencyServiceFragment));
                }
            } else {
                emergencyServiceFragment.getBinding().lError.setOnErrorButtonClick(null);
            }
        }
    }
}
