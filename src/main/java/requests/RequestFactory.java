/*
 * Builds a POST GraphRequest from a path, a JSON body and a callback, passing the access token
 * through.
 */
package requests;

import org.json.JSONObject;

import sdk.GraphRequest;
import sdk.HttpMethod;

public final class RequestFactory {
    public static GraphRequest newPostRequest(String accessToken, String path, JSONObject body, GraphRequest.Callback callback) {
        return new GraphRequest(accessToken, path, body, HttpMethod.POST, callback);
    }
}
