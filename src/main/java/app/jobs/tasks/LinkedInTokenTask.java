/*
 * Exchanges an OAuth authorization code for an access token with a form-encoded POST to the
 * configured LinkedIn OAuth URL plus accessToken. The token is delivered in EmailHolder. An empty
 * token, an I/O or JSON failure, or an onError call all post SalaryRange instead. onFailure
 * answers FAIL for every throwable.
 */
package app.jobs.tasks;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.jobberman.R;

import app.helpers.JsonHttpClient;
import app.jobs.events.EmailHolder;
import app.jobs.events.SalaryRange;
import app.task.core.ErrorAction;
import app.task.core.HttpTask;
import app.jobs.builder.TaskBuilder;
import app.jobs.task.Priority;

public class LinkedInTokenTask extends HttpTask
{

	private final String authCode;
	private final String clientId;
	private final String clientSecret;
	private final String redirectUri;

	public LinkedInTokenTask(String authCode, String clientId, String clientSecret, String redirectUri)
	{
		super(new TaskBuilder(Priority.HIGH.getValue()).build());
		this.authCode = authCode;
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		this.redirectUri = redirectUri;
	}

	@Override
	public void onCancel()
	{

	}

	@Override
	public void execute()
	{
		try
		{
			// Authorization-code grant fields, joined in the order grant_type, code, redirect_uri,
			// client_id, client_secret.
			final String params = "grant_type=authorization_code&code=" + authCode +
					"&redirect_uri=" + redirectUri +
					"&client_id=" + clientId +
					"&client_secret=" + clientSecret;

			final HashMap<String, String> headers = new HashMap<>();
			headers.put("Content-Type", "application/x-www-form-urlencoded");

			JSONObject result = JsonHttpClient.requestJson(getContext().getString(R.string.linkedin_oauth_url) + "accessToken",
					JsonHttpClient.HttpMethod.POST, params, headers);

			// getString throws JSONException when access_token is absent, and the catch below
			// turns that into SalaryRange.
			final String accessToken = result.getString("access_token");

			// TextUtils.isEmpty also catches a token that is present but empty.
			if (TextUtils.isEmpty(accessToken))
			{
				org.greenrobot.eventbus.EventBus.getDefault().post(new SalaryRange());
			}
			else
			{
				org.greenrobot.eventbus.EventBus.getDefault().post(new EmailHolder(accessToken));
			}
		}
		catch (IOException | JSONException e)
		{
			org.greenrobot.eventbus.EventBus.getDefault().post(new SalaryRange());
		}
	}

	@Override
	protected ErrorAction onFailure(final Throwable throwable, final int runCount, final int maxRunCount)
	{
		return ErrorAction.FAIL;
	}

	@Override
	protected void onError(int status, Throwable exc)
	{
		org.greenrobot.eventbus.EventBus.getDefault().post(new SalaryRange());
	}
}
