/*
 * Robolectric tests for the sign-in screen against a local SignInServer, covering a refused
 * sign-in, an empty field and the information menu item. The server starts once for the class, and
 * its URL is published through the sensis.auth.url system property. The login helper builds a
 * fresh activity, fills both fields and clicks the login button.
 */
package com.daldanex.androidapp.sensis.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import signin.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest
{
	private static HttpServer server;

	@BeforeClass
	public static void startSignInServer() throws Exception
	{
		// Port 0 lets the system pick a free port, which is then read back to build the URL.
		server = SignInServer.start(0);
		System.setProperty("sensis.auth.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	@AfterClass
	public static void stopSignInServer()
	{
		server.stop(0);
		// Stops the server at once and removes the property set at start-up.
		System.clearProperty("sensis.auth.url");
	}

	private static AuthActivity login(String id, String password)
	{
		AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.user_id)).setText(id);
		((EditText) activity.findViewById(R.id.password)).setText(password);
		activity.findViewById(R.id.login).performClick();
		return activity;
	}

	static String latestMessage()
	{
		// Message of the most recent alert dialog; MainActivityTest and ResultActivityTest import
		// this helper too.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void serverRefusalIsShownOnTheSignInScreen()
	{
		AuthActivity activity = login("alice", "secret");
		// The server's reply text appears inside the brackets, and no activity starts.
		assertEquals("Sign-in refused [0: user alice refused]", latestMessage());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void emptyFieldShowsMessageAndPostsNothing()
	{
		// An empty password alone is enough to stop the sign-in before anything is posted.
		AuthActivity activity = login("alice", "");
		assertEquals("Please enter your user id and password.", latestMessage());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void informationItemShowsAbout()
	{
		AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
		// The information menu item opens a dialog titled "About Sensis".
		shadowOf(activity).clickMenuItem(R.id.menu_information);
		assertEquals("About Sensis", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
