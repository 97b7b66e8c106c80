/*
 * Wraps the given languages in a LanguagesRequest and sends them to deleteLanguages. A successful
 * meta posts ProjectLink; any other result, or an onError call, posts ProfileExtras.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.profile.LanguagesRequest;
import africa.roam.jobs.model.profile.Language;

import app.api2.ProfileApi;
import app.jobs.events.ProfileExtras;
import app.jobs.events.ProjectLink;
import app.inject.ActivityInjector;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.builder.TaskBuilder;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class LanguagesUpdateTask extends ApiTask
{
	@Inject ProfileApi api;

	private List<Language> languages;

	public LanguagesUpdateTask(final List<Language> languages)
	{
		super(new TaskBuilder(Priority.HIGH.getValue()).build());
		this.languages = languages;
	}

	@Override
	public void execute() throws IOException
	{
		final LanguagesRequest languagesRequest = new LanguagesRequest(languages);
		final OneAfricaMediaApiResponse mediaApiResponse = api.deleteLanguages(languagesRequest);
		// A null response or a null meta counts as failure, as does success set to false.
		if (mediaApiResponse != null && mediaApiResponse.meta != null && mediaApiResponse.meta.success)
		{
			org.greenrobot.eventbus.EventBus.getDefault().post(new ProjectLink());
		} else {
			org.greenrobot.eventbus.EventBus.getDefault().post(new ProfileExtras());
		}
	}

	@Override
	public void inject(ActivityInjector injector)
	{
		injector.injectLanguagesUpdate(this);
	}

	@Override
	protected void onError(int status, Throwable exc)
	{
		org.greenrobot.eventbus.EventBus.getDefault().post(new ProfileExtras());
	}
}
