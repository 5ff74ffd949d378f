/*
 * Reads the user id and Android device id from the optional Tune SDK through reflection alone, so
 * the host app does not need it at compile time. loadTune fills the public fields in order and
 * throws if the class or any method is absent. Callers should read userId and deviceId only after
 * it returns normally.
 */
package integration.check;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TuneReflector {

    public String userId;
    public String deviceId;
    public Class<?> tuneClass;
    public Method getUserIdMethod;
    public Method getAndroidIdMethod;
    public Method getInstanceMethod;
    public Object tuneInstance;
    public String sdkVersion;

    public void loadTune() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.tuneClass = Class.forName("com.tune.Tune");
        Method getSDKVersionMethod = tuneClass.getDeclaredMethod("getSDKVersion");
        if (!getSDKVersionMethod.isAccessible()) {
            getSDKVersionMethod.setAccessible(true);
        }
        // getSDKVersion is static, so the receiver argument is ignored.
        this.sdkVersion = getSDKVersionMethod.invoke(this.tuneClass).toString();


        // For this exact reported version, getInstance and the id getters are looked up on the
        // internal class instead of the public one.
        if (this.sdkVersion.equals("6.1.1")) {
            this.tuneClass = Class.forName("com.tune.TuneInternal");
        }

        this.getInstanceMethod = tuneClass.getDeclaredMethod("getInstance");
        this.tuneInstance = getInstanceMethod.invoke(null);

        this.getUserIdMethod = tuneClass.getMethod("getUserId");
        Object userId = getUserIdMethod.invoke(tuneInstance);
        // A null user id leaves the field null, which checkIdMatch reports as missing on the Tune
        // side. A null device id instead throws from toString below.
        if (userId != null) {
            this.userId = userId.toString();
        }
        this.getAndroidIdMethod = tuneClass.getMethod("getAndroidId");
        Object deviceId = getAndroidIdMethod.invoke(tuneInstance);
        this.deviceId = deviceId.toString();
    }
}
