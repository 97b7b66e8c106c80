/*
 * Collects a LinkedIn member's email address and first and last names with two JSON requests
 * authorized by an OAuth access token. It always posts one LinkedinProfileEvent with whatever it
 * found. Each helper swallows IOException and JSONException and returns null, so a failed lookup
 * leaves gaps in the event rather than stopping it. onFailure always answers FAIL, and onError
 * posts an empty LinkedinProfileEvent.
 */
package app.jobs.tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import com.jobberman.R;

import app.helpers.JsonHttpClient;
import app.jobs.events.LinkedinProfileEvent;
import app.task.core.ErrorAction;
import app.jobs.task.Priority;
import app.task.core.HttpTask;
import app.jobs.builder.TaskBuilder;

public class LinkedInProfileTask extends HttpTask
{
	private final String accessToken;

	public LinkedInProfileTask(final String accessToken)
	{
		super(new TaskBuilder(Priority.HIGH.getValue()).build());
		this.accessToken = accessToken;
	}

	private String getEmailAddress()
	{
		// Stays null unless the response contains at least one element.
		String emailAddress = null;

		try
		{
			final String emailUrl = getContext().getString(R.string.linkedin_api_url) + "emailAddress?q=members&projection=(elements*(handle~))&oauth2_access_token=" + accessToken;
			JSONObject emailObj = JsonHttpClient.getJson(emailUrl);
			JSONArray elements = emailObj.getJSONArray("elements");

			if (elements != null && elements.length() > 0)
			{
				// Reads elements[0] → handle~ → emailAddress; any later elements are ignored.
				emailAddress = elements.getJSONObject(0).getJSONObject("handle~").getString("emailAddress");
			}
		}
		catch (IOException | JSONException ignrd)
		{
		}

		return emailAddress;
	}

	private String[] getNameParts()
	{
		try
		{
			final String fullNameUrl = getContext().getString(R.string.linkedin_api_url) + "me?projection=(firstName,lastName)&oauth2_access_token=" + accessToken;
			JSONObject nameObject = JsonHttpClient.getJson(fullNameUrl);

			// If either name is missing, a JSONException is thrown, and both names are discarded
			// together.
			final String firstName = getLocalizedField("firstName", nameObject);
			final String lastName = getLocalizedField("lastName", nameObject);

			return new String[]{firstName, lastName};
		}
		catch (IOException | JSONException ignrd)
		{
		}

		return null;
	}

	private String getLocalizedField(final String key, final JSONObject nameObject) throws JSONException
	{
		// Only the en_US entry under localized is read; a profile without it throws JSONException,
		// and getNameParts returns null.
		return nameObject.getJSONObject(key).getJSONObject("localized").getString("en_US");
	}

	@Override
	public void execute()
	{
		String emailAddress = "";
		// The names stay empty strings when getNameParts returns null.
		String firstName = "";
		String lastName = "";

		try
		{
			emailAddress = getEmailAddress();
			final String[] nameParts = getNameParts();
			// Checks for null and for the two-element array built in getNameParts.
			if (nameParts != null && nameParts.length == 2)
			{
				firstName = nameParts[0];
				lastName = nameParts[1];
			}
		}
		finally
		{
			// Because this is in finally, the event is posted even if a runtime exception escapes
			// the lookups; that exception still propagates afterwards.
			org.greenrobot.eventbus.EventBus.getDefault().post(new LinkedinProfileEvent(emailAddress, firstName, lastName));
		}
	}


	@Override
	public void onCancel()
	{
	}

	@Override
	protected ErrorAction onFailure(final Throwable throwable, final int runCount, final int maxRunCount)
	{
		return ErrorAction.FAIL;
	}

	@Override
	protected void onError(int status, Throwable exc)
	{
		org.greenrobot.eventbus.EventBus.getDefault().post(new LinkedinProfileEvent());
	}
}
