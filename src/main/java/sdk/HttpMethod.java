/*
 * HTTP verbs whose names GraphRequest passes to setRequestMethod.
 */
package sdk;

public enum HttpMethod {
    GET, POST
}
