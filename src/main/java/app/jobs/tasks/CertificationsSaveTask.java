/*
 * Sends a list of certifications to the profile API as one CertificationsRequest, along with a
 * replace flag. It posts ProjectEntry when the response reports success and ReviewSummary on any
 * other outcome. An IOException from the call is not caught here and leaves execute. onError posts
 * the same failure event.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.profile.CertificationsRequest;
import africa.roam.jobs.model.profile.Certification;

import app.api2.ProfileApi;
import app.inject.ActivityInjector;
import app.jobs.events.ProjectEntry;
import app.jobs.events.ReviewSummary;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.builder.TaskBuilder;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class CertificationsSaveTask extends ApiTask
{
	@Inject ProfileApi api;

	private List<Certification> certifications;
	/**
	 * Passed unchanged to updateCertifications, which decides what it means.
	 */
	private boolean replace;

	public CertificationsSaveTask(List<Certification> certifications, boolean replace)
	{
		super(new TaskBuilder(Priority.HIGH.getValue()).build());
		this.certifications = certifications;
		this.replace = replace;
	}

	@Override
	public void execute() throws IOException
	{
		final CertificationsRequest certificationRequest = new CertificationsRequest(certifications);
		final OneAfricaMediaApiResponse mediaApiResponse = api.updateCertifications(certificationRequest, replace);
		// Success needs all three: a non-null response, a non-null meta and meta.success set to
		// true. Anything missing counts as failure.
		if (mediaApiResponse != null && mediaApiResponse.meta != null && mediaApiResponse.meta.success)
		{
			org.greenrobot.eventbus.EventBus.getDefault().post(new ProjectEntry());
		} else {
			org.greenrobot.eventbus.EventBus.getDefault().post(new ReviewSummary());
		}
	}

	@Override
	public void inject(ActivityInjector injector)
	{
		injector.injectCertificationsSave(this);
	}

	@Override
	protected void onError(int status, Throwable exc)
	{
		org.greenrobot.eventbus.EventBus.getDefault().post(new ReviewSummary());
	}
}
