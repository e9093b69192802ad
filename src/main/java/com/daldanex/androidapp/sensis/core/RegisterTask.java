/*
 * Sends a login request from an AsyncTask background thread: the device serial, a local IP
 * address, OS release and SDK level, fixed product and version fields, and the user id and
 * password given to execute go out as a URL-encoded form POST. The response body becomes the
 * task's result, and a numeric code string stands in when the request throws.
 */
package com.daldanex.androidapp.sensis.core;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

class RegisterTask extends AsyncTask
{
	final AuthActivity activity;

	RegisterTask(AuthActivity activity) {
		this.activity = activity;
	}
	
	// Returns the last non-loopback address found on any network interface
	private String getLocalIpAddress()
	{
	    try {
	        // Stays empty if every address found is a loopback one.
	        String address = "";
	        for(Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
	            NetworkInterface intf = en.nextElement();
	            for(Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();)
	            {
	                InetAddress inetAddress = enumIpAddr.nextElement();
	                if(!inetAddress.isLoopbackAddress())
	                {
	                	address = inetAddress.getHostAddress();
	                }
	            }
	        }
	        return address;
	    } catch (SocketException ex) {
	        return "127.0.0.1";
	    }
	}
	
	// Reads the ro.serialno system property through reflection
	private String getDeviceSerial()
	{
	    // Kept when the class or method is missing or the call throws.
	    String serial = "xxx-xxx-xxx";
	    try {
	    	final Class<?> systemProp = Class.forName("android.os.SystemProperties");
	    	Method meth = systemProp.getMethod("get", String.class);
	    	// get is static, so the receiver passed to invoke is ignored.
	    	serial = (String) meth.invoke(systemProp, "ro.serialno");
	    } catch (Exception ignored) {
	    }
	    return serial;
	}
	
	protected String authenticate(String... params)
	{
		// 5 survives a ClientProtocolException, 6 replaces it for other IOExceptions, 7 for
		// anything else, and a successful reply overwrites it.
		String result = "5";
		String os = "";
		
		// Release 4.4 on SDK 19, for example, gives "4.4:19".
		os += android.os.Build.VERSION.RELEASE + ":" + android.os.Build.VERSION.SDK_INT;
		HttpClient httpClient = new DefaultHttpClient();
		// A sensis.auth.url system property overrides the default endpoint.
		HttpPost httpPost = new HttpPost(System.getProperty("sensis.auth.url", "https://www.vendor.example/appauth/authentication.ashx"));
		
		try
		{
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(7);
			nameValuePairs.add(new BasicNameValuePair("macid", getDeviceSerial()));
			nameValuePairs.add(new BasicNameValuePair("ip", getLocalIpAddress()));
			nameValuePairs.add(new BasicNameValuePair("productcode", "Sensis"));
			// Fewer than two params throws ArrayIndexOutOfBoundsException here, which the final
			// catch turns into result 7.
			nameValuePairs.add(new BasicNameValuePair("userid", params[0]));
			nameValuePairs.add(new BasicNameValuePair("password", params[1]));
			nameValuePairs.add(new BasicNameValuePair("os", os));
			nameValuePairs.add(new BasicNameValuePair("version", "1.0"));
			nameValuePairs.add(new BasicNameValuePair("moreinfo", ""));
			
	        httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	        HttpResponse response = httpClient.execute(httpPost);
	        HttpEntity entity = response.getEntity();
	        InputStream is = entity.getContent();
	        
	        StringBuilder sb = new StringBuilder();
	        // Lines are joined without separators, so a reply of "ok" and "3" on two lines comes
	        // back as "ok3".
	        BufferedReader reader = new BufferedReader(new InputStreamReader(is), 1024);
	        String line = null;
	        while ((line = reader.readLine()) != null) {
	            sb.append(line);
	        }
	        reader.close();
	        
	        result = sb.toString();
		} catch (ClientProtocolException e) {
			
		} catch (IOException e) {
			result = "6";
		} catch (Exception e) {
			result = "7";
		}
		httpClient.getConnectionManager().shutdown();
		
		return result;
	}
	
	@Override
	protected Object doInBackground(Object... params)
	{
		// The cast needs the varargs array itself to be a String[], as with execute(new
		// String[]{user, password}); separate arguments to the raw execute arrive as an Object[]
		// and throw ClassCastException.
		return authenticate((String[]) params);
	}
}
