/*
 * Lazily creates one AsyncHttpClient shared by all callers, with a persistent cookie store,
 * timeouts, and an SSL socket factory that trusts a certificate bundled in the app's assets. Only
 * the first call's Context is used; later calls return the same client and ignore their argument.
 * The session id is taken from the stored cookies once, while the client is being built.
 */
package com.galtedor.ihulu.util;

import android.content.Context;

import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.AsyncHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.List;

import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;

public class HttpClientFactory{

	private static AsyncHttpClient client;
	
	/**
	 * Set only when the client is created, from a stored PHPSESSID cookie; it stays null if none
	 * was stored.
	 */
	public static String sessionId;
	
	public static AsyncHttpClient getClient(Context context){
		if(client == null){
			client = new AsyncHttpClient();
			PersistentCookieStore httpCookieStore = new PersistentCookieStore(context);
			client.setCookieStore(httpCookieStore);
			client.setConnectTimeout(5000);
			client.setResponseTimeout(12000);
			client.setTimeout(12000);

			// Read the session id from the stored cookies
			List<Cookie> cookies = httpCookieStore.getCookies();
			// If several PHPSESSID cookies are stored, the last one in the list wins.
			for(int i=0; i<cookies.size(); i++){
				if("PHPSESSID".equals(cookies.get(i).getName())){
					sessionId =  cookies.get(i).getValue();
				}
			}
			// Handle the situation when the host connects to the server through https protocol.
			
	        // Prepare the server's certification
			InputStream inStream = null;
			try {
				inStream = context.getAssets().open("ihuluu.cer");
				CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
				Certificate trustCert = certFactory.generateCertificate(inStream);
				
				// Load the certification into the Keystore
				KeyStore trustStore = KeyStore.getInstance("PKCS12", "BC");     
				// A KeyStore must be loaded before entries are added; loading with null creates an
				// empty in-memory store.
				trustStore.load(null, null);    
				trustStore.setCertificateEntry("trust", trustCert);    
				
				// Server certificates are accepted when they chain to the single trusted entry
				// added above.
				SSLSocketFactory sslSocketFactory = new SSLSocketFactory(trustStore);    
				Scheme sch = new Scheme("https", sslSocketFactory, 443); 
				
				client.setSSLSocketFactory(sslSocketFactory);
				
			} catch (IOException e) {
				// If any step fails, the client is still returned and keeps its default SSL setup.
				e.printStackTrace();
			} catch (CertificateException e) {
				e.printStackTrace();
			} catch (KeyStoreException e) {
				e.printStackTrace();
			} catch (NoSuchProviderException e) {
				e.printStackTrace();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (KeyManagementException e) {
				e.printStackTrace();
			} catch (UnrecoverableKeyException e) {
				e.printStackTrace();
			} finally {
				if (inStream != null) {
					try {
						// The asset stream is closed whether or not the certificate loaded.
						inStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		
		return client;
	}

}
