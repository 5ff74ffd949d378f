package api.request;

/**
 * Only POST and PUT add their body to ApiRequest.toString.
 */
public enum HttpMethod {
    GET,
    POST,
    PUT
}
