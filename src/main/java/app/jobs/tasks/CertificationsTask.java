/*
 * Wraps the given certifications in a CertificationsRequest and calls deleteCertifications with
 * it. A successful meta posts JobFilterSet; any other outcome posts ReferenceSection, the same
 * event that onError posts.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.profile.CertificationsRequest;
import africa.roam.jobs.model.profile.Certification;

import app.api2.ProfileApi;
import app.inject.ActivityInjector;
import app.jobs.events.JobFilterSet;
import app.jobs.events.ReferenceSection;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.builder.TaskBuilder;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class CertificationsTask extends ApiTask
{
	@Inject ProfileApi api;

	/**
	 * The certifications sent for deletion.
	 */
	private List<Certification> certifications;

	public CertificationsTask(List<Certification> certifications)
	{
		super(new TaskBuilder(Priority.HIGH.getValue()).build());
		this.certifications = certifications;
	}

	@Override
	public void execute() throws IOException
	{
		final CertificationsRequest certificationsRequest = new CertificationsRequest(certifications);
		final OneAfricaMediaApiResponse mediaApiResponse = api.deleteCertifications(certificationsRequest);
		// A null response, a null meta and meta.success set to false all lead to ReferenceSection.
		if (mediaApiResponse != null && mediaApiResponse.meta != null && mediaApiResponse.meta.success)
		{
			org.greenrobot.eventbus.EventBus.getDefault().post(new JobFilterSet());
		} else {
			org.greenrobot.eventbus.EventBus.getDefault().post(new ReferenceSection());
		}
	}

	@Override
	public void inject(ActivityInjector injector)
	{
		injector.injectCertifications(this);
	}

	@Override
	protected void onError(int status, Throwable exc)
	{
		org.greenrobot.eventbus.EventBus.getDefault().post(new ReferenceSection());
	}
}
