package location.data;

/**
 * Holds one idProvider reference. The no-arg constructor leaves it null.
 */
public class UniqueIdHolder {
    public com.huawei.hms.support.api.a.e_2 idProvider;

    public UniqueIdHolder() {
    }
}
