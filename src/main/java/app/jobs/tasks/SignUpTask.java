/*
 * Registers a new account. When the response meta reports success, it stores the returned user in
 * three places: AccountSession; JobsState, along with the password, social provider, token and
 * country; and the UserAccountStore cache. Success then posts SocialLink, BadgeEntry and, last,
 * ProfilePhoto. Every other outcome posts one LocationHolder carrying a server error, an
 * exception-derived text or the generic sign-up error.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.CachedUserAccount;
import africa.roam.jobs.model.SignUpRequest;
import africa.roam.jobs.model.User;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.user.UserSocial;

import android.text.TextUtils;
import android.util.Log;

import com.jobberman.R;

import app.api2.AccountSession;
import app.api2.ApiException;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.UserAccountStore;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.events.BadgeEntry;
import app.jobs.events.LocationHolder;
import app.jobs.events.ProfilePhoto;
import app.jobs.events.SocialLink;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.builder.TaskBuilder;

import java.io.IOException;

import javax.inject.Inject;

public class SignUpTask extends ApiTask
{
	@Inject ApiService api;
	@Inject JobsState session;
	@Inject UserAccountStore accountCache;
	@Inject AccountSession userStore;

	/**
	 * Its password field is saved alongside the user in both the session and the cache.
	 */
	private final SignUpRequest request;
	/**
	 * Sent to signUp unchanged; when it is empty, the session's default country is used for
	 * storage instead.
	 */
	private final String country;

	public SignUpTask(SignUpRequest signUpRequest, String country)
	{
		super(new TaskBuilder(Priority.HIGH.getValue()).build());
		this.request = signUpRequest;
		this.country = country;
	}

	@Override
	public void execute()
	{
		OneAfricaMediaApiResponse<User> result = null;
		String msg = "";

		try
		{
			result = api.signUp(request, country);
			if (result != null)
			{
				if (result.getMeta().success)
				{
					// When there is no social user, both provider and token are stored as empty
					// strings.
					String provider = result.getMeta().socialUser != null ? result.getMeta().socialUser.provider : "";
					String token = result.getMeta().socialUser != null ? result.getMeta().socialUser.token : "";
					userStore.setUser(result.getData());

					// For example, country "" with a default of "ke" stores "ke", while country
					// "gh" stores "gh".
					final String countrySetting = TextUtils.isEmpty(country) ? session.getDefaultCountry() : country;
					session.saveUser(result.getData(), request.password, provider, token, countrySetting);

					accountCache.saveAccount(new CachedUserAccount(result.getData(), request.password,
							new UserSocial(token, provider), countrySetting));

					org.greenrobot.eventbus.EventBus.getDefault().post(new SocialLink());
					org.greenrobot.eventbus.EventBus.getDefault().post(new BadgeEntry());
				}
				else
				{
					// An unsuccessful meta takes its message from the response's error object.
					msg = result.getError().getMessage();
				}
			}
		}
		catch (IOException e)
		{
			Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
			msg = getContext().getString(R.string.error_api_problem);
		}
		catch (ApiException e)
		{
			Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);

			// Status 400 is reported as the email-already-registered message; any other status
			// shows the exception's own message.
			if (e.getStatusCode() != 400)
			{
				msg = e.getMessage();
			}
			else
			{
				msg = getContext().getString(R.string.email_already_registered_error);
			}
		}

		// Re-checks result instead of keeping a flag: a null result or a false success goes to
		// LocationHolder.
		if (result != null && result.getMeta().success)
		{
			org.greenrobot.eventbus.EventBus.getDefault().post(new ProfilePhoto());
		}
		else
		{
			// Covers a null result with no exception, and an error message that came back empty.
			if (msg.isEmpty())
			{
				msg = getContext().getString(R.string.error_signup);
			}
			org.greenrobot.eventbus.EventBus.getDefault().post(new LocationHolder(msg));
		}
	}

	@Override
	public void inject(ActivityInjector injector)
	{
		injector.injectSignUp(this);
	}

	@Override
	protected void onError(int status, Throwable exc)
	{
		org.greenrobot.eventbus.EventBus.getDefault().post(new LocationHolder(getContext().getString(R.string.error_api_problem)));
	}
}
