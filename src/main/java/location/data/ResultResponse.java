/*
 * Wraps a StatusResult in the imported Response type by passing it to the superclass constructor.
 */
package location.data;

import com.huawei.hms.common.api.Response;

public class ResultResponse extends Response<StatusResult> {
    public ResultResponse(StatusResult statusResult) {
        super(statusResult);
    }
}
