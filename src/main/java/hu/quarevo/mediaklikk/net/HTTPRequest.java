/*
 * Builds and sends one HTTP or HTTPS request and hands the status code and body text to a
 * ResponseListener. Parameters from addParam become the URL query string, and for POST or PUT
 * without an explicit body that query string is also sent as the body. HTTPS connections use an
 * SSLContext built around EasyX509TrustManager unless another context is supplied. Response bytes
 * are read in blocks and decoded as UTF-8.
 */
package hu.quarevo.mediaklikk.net;

import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HTTPRequest
{
    /**
     * Timeouts are in milliseconds, so 30000 is 30 seconds.
     */
    public static final int HTTP_CONNECTION_TIMEOUT = 30000;

    public static final int HTTP_READ_TIMEOUT = 30000;
    
    public static final int HTTP_READ_TIMEOUT_FILEUPLOAD = 60000;
    
	/**
	 * A HashMap keeps no fixed order, so the order of parameters in the URL is not defined, and a
	 * repeated key keeps only its last value.
	 */
	private HashMap<String, String> mRequestParams = new HashMap<String, String>();	
	
	private String mUrl = null;
	
	/**
	 * Stays null if building the default context fails, and HTTPS connections then keep the
	 * platform's default socket factory.
	 */
	private SSLContext mSSLContext = null;
	
	private final static int BLOCK_SIZE = 8192;
	
	/**
	 * When true, this class sets no Content-Type header for a body.
	 */
	private boolean isForm = false;
	
	public HTTPRequest(String url)
	{
		mUrl = url;

		try 
		{
			mSSLContext = getSSLContext();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	} 
	
	/**
	 * Starts with the default context and then replaces it with the given one, so passing null
	 * leaves HTTPS on the platform defaults.
	 */
	public HTTPRequest(String url, SSLContext sslContext, String keyStorePassword, String certPassword)
	{
		this(url);
		mSSLContext = sslContext;
	}
	
	public void setForm(boolean ph) {
		isForm = ph;
	}
	
	/**
	 * Adds a parameter to the request
	 * 
	 * @param key
	 * @param value
	 */
	public void addParam(String key, String value)
	{
		// A null value is ignored, so any earlier value for the key stays.
		if(value != null)
			mRequestParams.put(key, value);
	}
	
	/**
	 * Basic http authentication
	 * 
	 * @param username
	 * @param password
	 */
	public static void setBasicAuthentication(final String username, final String password)
	{
		// Installs a process-wide default Authenticator, so these credentials apply to every URL
		// connection that asks for them, not just this request.
		Authenticator.setDefault(new Authenticator() 
		{
			protected PasswordAuthentication getPasswordAuthentication() 
			{
				return new PasswordAuthentication(username, password.toCharArray());
			}
		});
	}
	
	/**
	 * Sends a request to the server. Returns the response with a listener 
	 * 
	 * @param requestType
	 * @param responseListener
	 */
	public void request(String requestType, final ResponseListener responseListener) throws IOException
	{
	    request(requestType, responseListener, null);
	}
    
    /**
     * Sends a request to the server. Returns the response with a listener 
     * 
     * @param requestType
     * @param responseListener
     * @param postBodyData
     */
    public void request(String requestType, final ResponseListener responseListener, String postBodyData) throws IOException
    {
        // Every parameter is appended to the URL whatever the method; for example, a base of /p
        // with a=1 gives /p?a=1.
        Uri.Builder builder = Uri.parse(mUrl).buildUpon();
        
        if(mRequestParams != null)
        {
            Set<Map.Entry<String, String>> entrySet = mRequestParams.entrySet();
            for( Map.Entry<String, String> entry : entrySet )
            {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        
        
        URL url = new URL(builder.toString());
        HttpURLConnection connection = null;

        String requestMethod = requestType;
        String params = postBodyData;

        // The method is compared case-sensitively here. For POST or PUT without a body, the query
        // string (for example a=1) is sent as the body as well. Any other method given a body is
        // switched to POST.
        if ((requestMethod.contentEquals("POST")) || requestMethod.contentEquals("PUT"))
        {
            if( params == null )
            {
                //Send the query string as body
                params = url.getQuery();
            }
        }
        else
        {
            if( postBodyData != null )
            {
                //A body is only sent with POST
                params = postBodyData;
                requestMethod = "POST";
            }
            else
            {
                //No body
                params = null;
            }
        }

        connection = (HttpURLConnection) url.openConnection();

        connection.setRequestMethod(requestMethod);
        connection.setConnectTimeout(HTTP_CONNECTION_TIMEOUT);
        connection.setReadTimeout(HTTP_READ_TIMEOUT);

        // params is non-null only when the method ended up as POST or PUT, so output is always
        // enabled before a body is written.
        if (requestMethod.equalsIgnoreCase("POST") || requestMethod.equalsIgnoreCase("PUT"))
        {
            connection.setDoOutput(true);
        }
        
        boolean err = false;
        if (connection instanceof HttpsURLConnection)
        {
            HttpsURLConnection httpsConnection = (HttpsURLConnection)connection;

            if (mSSLContext != null)
            {
                // The verifier defers to the platform's default hostname check, so only the socket
                // factory differs from the defaults.
                httpsConnection.setHostnameVerifier(new HostnameVerifier()
                {
                    public boolean verify(String hostname, SSLSession session)
                    {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
                SSLSocketFactory newFactory = mSSLContext.getSocketFactory();
                httpsConnection.setSSLSocketFactory(newFactory);
            }
        }
        if( params != null )
        {
            // Content-length counts UTF-8 bytes, not characters, so a body of é gives 2.
            byte[] postData = params.getBytes("UTF-8");
            if(!isForm) connection.setRequestProperty( "Content-Type", "application/binary");
            connection.setRequestProperty( "Content-length", String.valueOf( postData.length ));
            try
            {
            	OutputStream outputStream = connection.getOutputStream();
                outputStream.write(postData);
                outputStream.flush();
            }
            catch(Exception e){
            	err=true;
            }
        }
        
        // Failures while reading the status or the body propagate to the caller as IOException
        // rather than reaching the listener.
        if (!err) {
	        String bodyAsString = null;
	        // A status of 400 or above is read from the error stream, since getInputStream throws
	        // for it; a missing error body is passed on as an empty string.
	        if (connection.getResponseCode() < 400) { 
	            bodyAsString = readStream(connection.getInputStream());
	        } else {
	            // An error answer without a body has no error stream
	            InputStream errorStream = connection.getErrorStream();
	            bodyAsString = errorStream == null ? "" : readStream(errorStream);
	        }
	        
	        int responseCode = connection.getResponseCode();
	        connection.disconnect();
	        responseListener.onResponseReceived(responseCode, bodyAsString);
        } else 	responseListener.onResponseFailed("error");
    }
	
	/**
	 * Reads to the end of the stream in 8192-byte blocks, trimming short reads, then joins the
	 * blocks and decodes them as UTF-8. Example: 10000 bytes arriving as 8192 then 1808 give one
	 * full block and one 1808-byte copy, 10000 in total. The stream is not closed here.
	 */
	private String readStream(InputStream in) throws IOException
	{
		Vector<byte[]> readBuffer = new Vector<byte[]>();
		int blockCount = 0;
		int received;
		do
		{
			int offset = 0;
			byte[] buffer = new byte[BLOCK_SIZE];
			int maxRead = buffer.length - offset;
			received = in.read(buffer, offset, maxRead );
			if(received > 0)
			{
				if(received == BLOCK_SIZE)
				{
					readBuffer.add(buffer);
				}
				else
				{
					byte[] newSizeBuffer = new byte[received];
					System.arraycopy(buffer, 0, newSizeBuffer, 0, received);
					readBuffer.add(newSizeBuffer);
				}
				
				// blockCount is the running byte total, not a count of blocks.
				blockCount += received;
			}
		}while(received > -1);
		
		byte[] totalBuffer = new byte[blockCount];
		int arrayPos = 0;
		while(readBuffer.size() > 0)
		{
			byte[] bytes = (byte[]) readBuffer.elementAt(0);
			System.arraycopy(bytes, 0, totalBuffer, arrayPos, bytes.length);
			arrayPos += bytes.length;
			readBuffer.remove(0);
		}
		if (totalBuffer != null && totalBuffer.length > 0){
			String result = new String(totalBuffer, "UTF-8");
			return result;
		} else
		return "";
	}
	
	/**
	 * Builds a TLS context whose trust manager is EasyX509TrustManager over the platform's default
	 * certificates.
	 */
	public SSLContext getSSLContext() throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException, KeyManagementException, UnrecoverableKeyException
	{
	        SSLContext sc = SSLContext.getInstance("TLS");
	        X509TrustManager trustManager = new 	
	        EasyX509TrustManager(null);

	        sc.init(null, new TrustManager[] {trustManager}, null);
	        
	        return sc;
	}
	
	private void disableConnectionReuseIfNecessary() 
	{
	  // Disable keep-alive on pre-Gingerbread platforms.
	  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) 
	  {
		  System.setProperty("http.keepAlive", "false");
	  }
	}
}
