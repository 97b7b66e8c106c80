/*
 * Signs a user in with a social provider token. It fetches the user via getUserByFullName, stores
 * it in AccountSession, records it in JobsState through saveSearch and caches the account. A
 * non-null result posts WorkPermit. Otherwise TextPayload carries an error message together with
 * the provider mapped through AuthProvider.fromValue.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.CachedUserAccount;
import africa.roam.jobs.model.api.user.UserAPIResult;
import africa.roam.jobs.model.api.user.UserSocial;

import android.text.TextUtils;
import android.util.Log;

import com.jobberman.R;

import app.api2.AccountSession;
import app.api2.ApiException;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.UserAccountStore;
import app.helpers.AuthProvider;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.events.TextPayload;
import app.jobs.events.WorkPermit;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.builder.TaskBuilder;

import java.io.IOException;

import javax.inject.Inject;

public class SocialLoginTask extends ApiTask
{
	@Inject JobsState session;
	@Inject ApiService api;
	@Inject UserAccountStore accountCache;
	@Inject AccountSession userStore;

	/**
	 * Passed to the API, stored with the account and converted by AuthProvider.fromValue on
	 * failure.
	 */
	private final String provider;
	/**
	 * Paired with provider in the cached UserSocial and the session record.
	 */
	private final String token;
	private final String displayName;

	public SocialLoginTask(String provider, String token, String displayName)
	{
		super(new TaskBuilder(Priority.HIGH.getValue()).build());
		this.provider = provider;
		this.token = token;
		this.displayName = displayName;
	}

	@Override
	public void execute()
	{
		UserAPIResult result = null;
		String msg = "";

		try
		{
			result = api.getUserByFullName(provider, token, displayName);

			final String countrySetting = !TextUtils.isEmpty(displayName) ? displayName : session.getDefaultCountry();
			userStore.setUser(result.getData());
			session.saveSearch(session.getCurrentUsername(), "", provider, token, result.getData().getId(), countrySetting);
			// Cached with a null password; the account is stored with its token and provider pair.
			accountCache.saveAccount(new CachedUserAccount(result.getData(), null, new UserSocial(token, provider), countrySetting));
		}
		catch (IOException e)
		{
			Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
			msg = getContext().getString(R.string.error_social_login);
		}
		catch (ApiException e)
		{
			Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);

			// Status 418 gets the social-login message, the same one used for I/O failures; every
			// other status gets the generic API message.
			if (e.getStatusCode() != 418)
			{
				msg = getContext().getString(R.string.error_api_problem);
			}
			else
			{
				msg = getContext().getString(R.string.error_social_login);
			}
		}

		// The outcome depends on whether the API returned a result, not on msg.
		if (result != null)
		{
			org.greenrobot.eventbus.EventBus.getDefault().post(new WorkPermit());
		}
		else
		{
			if (msg.isEmpty())
			{
				// Used when no message was set, such as a null result with no exception.
				msg = getContext().getString(R.string.error_could_not_login);
			}

			org.greenrobot.eventbus.EventBus.getDefault().post(new TextPayload(msg, AuthProvider.fromValue(provider)));
		}
	}

	@Override
	public void inject(ActivityInjector injector)
	{
		injector.injectSocialLogin(this);
	}

	@Override
	protected void onError(int status, Throwable exc)
	{
		// Unlike the failure path in execute, this TextPayload carries no provider.
		org.greenrobot.eventbus.EventBus.getDefault().post(new TextPayload(getContext().getString(R.string.error_could_not_login)));
	}
}
