/*
 * Asks the profile API to resend the mobile confirmation, but only when session.hasFilters()
 * holds, and reports the outcome as a sticky event. On success, PostcodeHolder carries the
 * server's message. A null response, an ApiException or a false hasFilters() all post StreetHolder
 * with an error or sign-in prompt text instead. The injected fields must be set through inject()
 * before execute() is called, because execute dereferences them.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.profile.AccountUpdateAPIResponse;

import android.util.Log;

import com.jobberman.R;

import app.api2.AccountSession;
import app.api2.ApiException;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.helpers.Logger;
import app.inject.ActivityInjector;
import app.jobs.events.PostcodeHolder;
import app.jobs.events.StreetHolder;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.builder.TaskBuilder;

import java.io.IOException;

import javax.inject.Inject;

public class AccountUpdateTask extends ApiTask
{
	@Inject JobsState session;
	@Inject AccountSession userStore;
	@Inject ProfileApi api;

	@Override
	public void execute() throws IOException
	{
		try
		{
			// When hasFilters() is false no request is sent, and the user gets the
			// login-or-sign-up prompt instead.
			if (session.hasFilters())
			{
				AccountUpdateAPIResponse mobileNumberUpdateResponse = api.resendMobileConfirmation();
				if (mobileNumberUpdateResponse != null)
				{
					// postSticky keeps the latest event of this type, so a subscriber that
					// registers after the task finishes still receives it.
					org.greenrobot.eventbus.EventBus.getDefault().postSticky(new PostcodeHolder(mobileNumberUpdateResponse.message));
				} else {
					// A null response is treated the same as a generic API failure.
					org.greenrobot.eventbus.EventBus.getDefault().postSticky(new StreetHolder(getContext()
							.getString(R.string.error_api_problem)));
				}
			} else {
				org.greenrobot.eventbus.EventBus.getDefault().postSticky(new StreetHolder(getContext()
						.getString(R.string.login_or_sign_up)));
			}
		}
		catch (ApiException e)
		{
			// ApiException is absorbed here and its message is shown through StreetHolder; an
			// IOException is not caught and leaves execute.
			Logger.logWithThrowable(Log.ERROR, "MobileConfirmationCode", e.getMessage(), e);
			org.greenrobot.eventbus.EventBus.getDefault().postSticky(new StreetHolder(e.getMessage()));
		}
	}

	@Override
	public void inject(ActivityInjector injector)
	{
		injector.injectAccountUpdate(this);
	}

	@Override
	protected void onError(int status, Throwable exc)
	{
		// Always posts the generic API error text, whatever the status or throwable.
		org.greenrobot.eventbus.EventBus.getDefault().postSticky(new StreetHolder(getContext()
				.getString(R.string.error_api_problem)));
	}

	public AccountUpdateTask()
	{
		super(new TaskBuilder(Priority.HIGH.getValue()).build());
	}

}
