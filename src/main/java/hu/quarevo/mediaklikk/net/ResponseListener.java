package hu.quarevo.mediaklikk.net;

public interface ResponseListener
{
	/**
	 * Called if the response was successfully received
	 * 
	 * @param statusCode
	 * @param response
	 */
	public void onResponseReceived(int statusCode, String response);
	
	/**
	 * Called if the response couldn't be received, because of some error.
	 * 
	 * @param error
	 */
	public void onResponseFailed(String error);
}
