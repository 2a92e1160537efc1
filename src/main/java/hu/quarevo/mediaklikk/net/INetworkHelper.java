/*
 * Callback receiving a response body and status code, or an error string.
 */
package hu.quarevo.mediaklikk.net;

public interface INetworkHelper {

	void onSuccess(String response, int responseCode);
	void onFailed(String error);
}
