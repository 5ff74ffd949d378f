package api.request;

import java.io.File;

import org.json.JSONObject;

/**
 * Represents a request content or configuration with Json format or File format
 */
public class RequestBody {

    public File file;

    public JSONObject json;

    /**
     * Only one of json or file is set, depending on the constructor used.
     */
    public RequestBody(JSONObject configuration) {
        this.json = configuration;
    }

    public RequestBody (File file) {
        this.file = file;
    }
}
