/*
 * Uploads a CV: reads the file at a Uri as Base64, sends it with a title through addResume, then
 * re-fetches the CV list into AccountSession. SkillEndorsement means the list was stored;
 * SavedSearch means a step failed. userStore.setVisible(true) runs both at the end of execute and
 * in onError, so both of those paths leave the flag true.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.profile.CV;

import android.net.Uri;

import app.api2.AccountSession;
import app.api2.ProfileApi;
import app.helpers.UriFileUtils;
import app.inject.ActivityInjector;
import app.jobs.events.SavedSearch;
import app.jobs.events.SkillEndorsement;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.builder.TaskBuilder;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class CvUploadTask extends ApiTask
{
	@Inject ProfileApi api;
	@Inject AccountSession userStore;

	private String  title;
	/**
	 * The source file, read in full by UriFileUtils before any request is sent.
	 */
	private Uri fileUri;

	public CvUploadTask(String title, Uri path)
	{
		super(new TaskBuilder(Priority.HIGH.getValue()).build());
		this.title = title;
		this.fileUri = path;
	}

	@Override
	protected void onError(int status, Throwable exc)
	{
		org.greenrobot.eventbus.EventBus.getDefault().post(new SavedSearch());
		userStore.setVisible(true);
	}

	@Override
	public void execute() throws IOException
	{
		// The whole file is held in memory as a single Base64 string.
		final String encoded = UriFileUtils.encodeFileToBase64(getContext(), fileUri);
		final CV cv = new CV();
		cv.title = title;
		cv.file = encoded;
		final OneAfricaMediaApiResponse<CV> apiResponse = api.addResume(cv);
		if (apiResponse != null && apiResponse.meta != null && apiResponse.meta.success)
		{
			// After a successful add, a second request fetches the list, so the stored CVs come
			// from the server rather than being patched locally.
			final OneAfricaMediaApiResponse<List<CV>> response = api.getResume();
			if (response != null)
			{
				userStore.setCvs(response.getData());
				org.greenrobot.eventbus.EventBus.getDefault().post(new SkillEndorsement());
			} else {
				org.greenrobot.eventbus.EventBus.getDefault().post(new SavedSearch());
			}
		} else {
			org.greenrobot.eventbus.EventBus.getDefault().post(new SavedSearch());
		}

		// Reached on every path that returns normally; an IOException from either request leaves
		// execute before this line.
		userStore.setVisible(true);
	}

	@Override
	public void inject(ActivityInjector injector)
	{
		injector.injectCvUpload(this);
	}


}
