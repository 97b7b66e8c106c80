/*
 * Refreshes lookup data in two steps: loadLookups on ApiService for the session's default country,
 * then getProfileLookup from ProfileApi. The result of the second step is stored in AccountSession
 * before InterviewNote is posted. An exception from either step ends execute early; EmployerBrand
 * is the event posted from onError.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.profile.ProfileLookup;

import app.api2.AccountSession;
import app.api2.ApiService;
import app.api2.JobsState;
import app.api2.ProfileApi;
import app.inject.ActivityInjector;
import app.jobs.events.EmployerBrand;
import app.jobs.events.InterviewNote;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.builder.TaskBuilder;

import java.io.IOException;

import javax.inject.Inject;

public class ProfileLookupTask2 extends ApiTask
{
	@Inject JobsState session;
	@Inject ApiService profileRepository;
	@Inject AccountSession userStore;
	@Inject ProfileApi api;

	@Override
	public void execute() throws IOException
	{
		// Runs first; if it throws, the profile lookup is never fetched or stored.
		profileRepository.loadLookups(session.getDefaultCountry());
		final ProfileLookup profile = api.getProfileLookup();
		userStore.setProfileLookup(profile);
		org.greenrobot.eventbus.EventBus.getDefault().post(new InterviewNote());
	}

	@Override
	public void inject(ActivityInjector injector)
	{
		injector.injectProfileLookup(this);
	}

	@Override
	protected void onError(int status, Throwable exc)
	{
		org.greenrobot.eventbus.EventBus.getDefault().post(new EmployerBrand());
	}

	public ProfileLookupTask2()
	{
		super(new TaskBuilder(Priority.HIGH.getValue()).build());
	}

}
