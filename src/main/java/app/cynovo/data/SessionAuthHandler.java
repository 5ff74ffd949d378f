/*
 * Handles a newly obtained UserOMSession, reached through a ConfigureClientAction. It publishes
 * the session to sessionData through ExtensionsKt.setValueOnMain and puts a "Bearer <token>"
 * Authorization header into the interceptor's generalHeaders. It then rewrites X_LOKI_CREDENTIAL
 * from the stored secretCodePositions and the session's pinPadLayout. invoke returns the
 * credential value that this put replaced, or null when generalHeaders holds no map.
 */
package app.cynovo.data;

import com.orange.omnis.universe.cynovo.domain.UserOMSession;

import app.network.ExtensionsKt;

import java.util.Map;

public final class SessionAuthHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Reached through its universe field: the sessionData, interceptor and secretCodePositions
     * used below.
     */
    public final ConfigureClientAction universe;

    @Override
    public Object invoke(Object obj) {
        UserOMSession session = (UserOMSession) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "it");
        ExtensionsKt.setValueOnMain(this.universe.universe.sessionData, session);
        Map<String, String> generalHeadersCopy = this.universe.universe.interceptor.generalHeaders.getValue();
        if (generalHeadersCopy != null) {
            generalHeadersCopy.put("Authorization", new StringBuilder("Bearer ").append(session.token).toString());
        }

        Map<String, String> generalHeadersCopy2 = this.universe.universe.interceptor.generalHeaders.getValue();
        String previousCredential = null;
        if (generalHeadersCopy2 != null) {
            String pinPadLayout = session.pinPadLayout;
            String secretCodePositions = universe.universe.secretCodePositions;
            // unlockAccount must have stored the positions first; otherwise this throws
            // UninitializedPropertyAccessException.
            if (secretCodePositions == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("secretCodePositions");
                throw null;
            }
            char[] chars = secretCodePositions.toCharArray();

            // Build indexOfPinCode String
            StringBuilder indexOfPinCode = new StringBuilder("");
            Integer counter = 0;
            // Each position character maps to its index in pinPadLayout: 10 becomes "a", 11
            // becomes "b", and any other index becomes its decimal digits. Characters missing from
            // the layout add nothing, and counter counts them anyway for the log. Example: layout
            // "9876543210XY" with positions "90Y" gives "0", "9", "b", so "09b".
            for (char pinCodePosition : chars) {
                if (pinPadLayout.indexOf(pinCodePosition) >= 0) {
                    int codeIndex = pinPadLayout.indexOf(pinCodePosition);
                    if (codeIndex == 10) {
                        indexOfPinCode.append("a");
                    } else if (codeIndex != 11) {
                        indexOfPinCode.append(Integer.valueOf(pinPadLayout.indexOf(pinCodePosition)));
                    } else {
                        indexOfPinCode.append("b");
                    }
                    String msg2 = "index = " + counter;
                    timber.log.Timber.d(msg2, new Object[0]);
                }
                counter = counter + 1;
            }

            timber.log.Timber.d("indexOfPinCode length = " + indexOfPinCode.length(), new Object[0]);
            // Map.put returns the replaced value, for example the secret code that fetchUserInfo
            // wrote, and invoke returns it.
            previousCredential = generalHeadersCopy2.put("X_LOKI_CREDENTIAL", indexOfPinCode.toString());
        }
        return previousCredential;
    }


    public SessionAuthHandler(ConfigureClientAction action) {
        super(1);
        this.universe = action;
    }

}
