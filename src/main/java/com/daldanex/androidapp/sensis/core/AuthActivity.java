/*
 * Launcher screen that checks the typed user id and password, asks RegisterTask for a sign-in
 * reply, and opens MainActivity only when that reply is "1".
 */
package com.daldanex.androidapp.sensis.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * The launcher screen: signs the user in with the sign-in server before the main screen opens.
 */
public class AuthActivity extends BaseActivity2
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auth);
	}

	public void login(View view)
	{
		// The id is trimmed and the password kept as typed; if either is empty, a message shows
		// and nothing is sent.
		String id = ((EditText) findViewById(R.id.user_id)).getText().toString().trim();
		String password = ((EditText) findViewById(R.id.password)).getText().toString();
		if(id.length() == 0 || password.length() == 0)
		{
			showMessage("Please enter your user id and password.", true, "Sign in");
			return;
		}
		Object reply;
		try {
			// get() waits on this thread for the task's reply; any exception, including an
			// interruption, becomes the reply text shown in the refusal.
			reply = new RegisterTask(this).execute(new String[] {id, password}).get();
		} catch (Exception e) {
			reply = e.getMessage();
		}
		// Any other reply, e.g. "0: user alice refused" from the test server, is shown inside the
		// brackets of the refusal message.
		if("1".equals(reply))
		{
			startActivity(new Intent(this, MainActivity.class));
		}
		else
		{
			showMessage("Sign-in refused [" + reply + "]", true, "Sign-in refused");
		}
	}
}
