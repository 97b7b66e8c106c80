/*
 * Sends a list of languages to updateLanguages as one LanguagesRequest, along with a replace flag.
 * It posts JobSource on a successful meta and CandidateRating on anything else, including errors
 * passed to onError. An IOException from the call leaves execute.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.profile.LanguagesRequest;
import africa.roam.jobs.model.profile.Language;

import app.api2.ProfileApi;
import app.inject.ActivityInjector;
import app.jobs.events.CandidateRating;
import app.jobs.events.JobSource;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.builder.TaskBuilder;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class LanguagesSaveTask extends ApiTask
{
	@Inject ProfileApi api;

	private List<Language> languages;
	/**
	 * Passed unchanged to updateLanguages, which decides what it means.
	 */
	private boolean replace;

	public LanguagesSaveTask(List<Language> languages, boolean replace)
	{
		super(new TaskBuilder(Priority.HIGH.getValue()).build());
		this.languages = languages;
		this.replace = replace;
	}

	@Override
	public void execute() throws IOException
	{
		final LanguagesRequest languagesRequest = new LanguagesRequest(languages);
		final OneAfricaMediaApiResponse<List<Language>> mediaApiResponse = api.updateLanguages(languagesRequest, replace);
		// Needs a non-null response, a non-null meta and meta.success set to true.
		if (mediaApiResponse != null && mediaApiResponse.meta != null && mediaApiResponse.meta.success)
		{
			org.greenrobot.eventbus.EventBus.getDefault().post(new JobSource());
		} else {
			org.greenrobot.eventbus.EventBus.getDefault().post(new CandidateRating());
		}
	}

	@Override
	public void inject(ActivityInjector injector)
	{
		injector.injectLanguagesSave(this);
	}

	@Override
	protected void onError(int status, Throwable exc)
	{
		org.greenrobot.eventbus.EventBus.getDefault().post(new CandidateRating());
	}
}
