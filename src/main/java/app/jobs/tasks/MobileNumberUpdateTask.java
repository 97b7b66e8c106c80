/*
 * Changes the account's mobile number through the profile API, but only when session.hasFilters()
 * holds. On a non-null response, it clears the stored verified flag, posts SocialLink and posts a
 * sticky DistrictHolder with the server's message. A null response, a false hasFilters() or an
 * ApiException each post a sticky DepartmentHolder with an error or sign-in prompt text. An
 * IOException is not caught and leaves execute; onError posts the generic API error.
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
import app.jobs.events.DepartmentHolder;
import app.jobs.events.DistrictHolder;
import app.jobs.events.SocialLink;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.builder.TaskBuilder;

import java.io.IOException;

import javax.inject.Inject;

public class MobileNumberUpdateTask extends ApiTask
{
	@Inject JobsState session;
	@Inject AccountSession userStore;
	@Inject ProfileApi api;

	private String mobile;
	/**
	 * Sent to updateMobile together with the new number.
	 */
	private String code;

	public MobileNumberUpdateTask(String mobile, String code)
	{
		super(new TaskBuilder(Priority.HIGH.getValue()).build());
		this.mobile = mobile;
		this.code = code;
	}

	@Override
	public void execute() throws IOException
	{
		try
		{
			if (session.hasFilters())
			{
				AccountUpdateAPIResponse mobileNumberUpdateResponse = api.updateMobile(mobile, code);
				if (mobileNumberUpdateResponse != null)
				{
					// The verified flag is cleared before the events are posted, so subscribers
					// reading it see false.
					userStore.setMobileVerified(false);
					org.greenrobot.eventbus.EventBus.getDefault().post(new SocialLink());
					// Sticky, so a screen that subscribes later still gets the confirmation
					// message.
					org.greenrobot.eventbus.EventBus.getDefault().postSticky(new DistrictHolder(mobileNumberUpdateResponse.message));
				} else {
					org.greenrobot.eventbus.EventBus.getDefault().postSticky(new DepartmentHolder(getContext()
							.getString(R.string.error_api_problem)));
				}
			} else {
				// With hasFilters() false, no request is sent, and the login-or-sign-up prompt is
				// shown.
				org.greenrobot.eventbus.EventBus.getDefault().postSticky(new DepartmentHolder(getContext()
						.getString(R.string.login_or_sign_up)));
			}
		}
		catch (ApiException e)
		{
			// ApiException is absorbed here and its message is shown to the user.
			org.greenrobot.eventbus.EventBus.getDefault().postSticky(new DepartmentHolder(e.getMessage()));
			Logger.logWithThrowable(Log.ERROR, "MobileNumberUpdate", e.getMessage(), e);
		}
	}

	@Override
	public void inject(ActivityInjector injector)
	{
		injector.injectMobileNumberUpdate(this);
	}

	@Override
	protected void onError(int status, Throwable exc)
	{
		org.greenrobot.eventbus.EventBus.getDefault().postSticky(new DepartmentHolder(getContext()
				.getString(R.string.error_api_problem)));
	}
}
