/*
 * Fetches the listings that match a job alert's categories, locations and work types and stores
 * them in the shared JobsState. It then shows one grouped notification for the popular listings
 * whose ids are in the given list. Each run posts exactly one outcome event: ContractType on
 * success or WithdrawalNote on failure. These are plain posts, not sticky ones, so only
 * subscribers registered at that moment receive them.
 */
package app.jobs.tasks;

import africa.roam.jobs.model.JobAlert;
import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.api.OneAfricaMediaApiResponse;
import africa.roam.jobs.model.api.listings.ListingWrapper;

import android.util.Log;

import app.api2.ApiException;
import app.api2.ApiService;
import app.api2.JobsState;
import app.helpers.JobFilterBuilder;
import app.helpers.Logger;
import app.helpers.NotificationHelper;
import app.inject.ActivityInjector;
import app.jobs.events.ContractType;
import app.jobs.events.WithdrawalNote;
import app.jobs.task.ApiTask;
import app.jobs.task.Priority;
import app.jobs.builder.TaskBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class AlertListingsTask extends ApiTask
{

	@Inject JobsState session;
	@Inject ApiService api;

	/**
	 * Supplies the filter values for the search, and its id tags the notification group.
	 */
	private JobAlert alert;
	/**
	 * Ids the notification is limited to, matched against Listing.getIdAsInt().
	 */
	private ArrayList<Integer> listingIds;

	public AlertListingsTask(JobAlert alert, ArrayList<Integer> listingIds)
	{
		super(new TaskBuilder(Priority.HIGH.getValue()).build());
		this.alert = alert;
		this.listingIds = listingIds;
	}

	@Override
	public void execute()
	{
		OneAfricaMediaApiResponse<ListingWrapper> result = null;
		boolean success = true;

		try
		{
			JobFilterBuilder filterBuilder = new JobFilterBuilder(session);
			// Copied into a new HashMap so the include key can be added without modifying the map
			// the builder returned.
			HashMap<String, String> filterParams = new HashMap<>(
					filterBuilder.buildFilterParams(alert.getCategories(),
							alert.getLocations(),
							alert.getWorkTypes()));

			// Asks the API to embed advertiser, salary, work type, location and category data in
			// each listing.
			filterParams.put("include", "advertiser,salary,work_type,location,categories");
			result = api.searchListings(session.getDefaultCountry(), filterParams);
			if (result == null)
			{
				success = false;
			}
			else
			{
				success = true;
				final List<Listing> listings = new ArrayList<>();
				// Top-of-list listings go in first and standard listings after them, so
				// saveListings receives them in that order.
				listings.addAll(result.getData().getTopOfTheListListings());
				listings.addAll(result.getData().getStandardListings());
				session.saveListings(listings);
				final ArrayList<Listing> filteredListing = new ArrayList<>();
				// Filters session.getPopularListings() rather than the listings just fetched. For
				// example, ids [3, 7] with popular listings 3, 5 and 9 give a notification
				// containing only listing 3.
				for (Listing listing : session.getPopularListings())
				{
					if (listingIds.contains(listing.getIdAsInt()))
					{
						filteredListing.add(listing);
					}
				}
				NotificationHelper.showAlertGroup(getContext(), filteredListing,
						session.getDefaultCountry(),
						alert.getId().intValue());
			}
		}
		catch (ApiException e)
		{
			Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
		}
		catch (IOException e)
		{
			// A network failure marks the run as failed, so WithdrawalNote is posted below.
			success = false;
			Logger.logWithThrowable(Log.ERROR, "BMLogTag", "Retrofit Error: ", e);
		}

		if (success)
		{
			// Not sticky, unlike the account tasks' events.
			org.greenrobot.eventbus.EventBus.getDefault().post(new ContractType());
		}
		else
		{
			org.greenrobot.eventbus.EventBus.getDefault().post(new WithdrawalNote());
		}
	}


	@Override
	public void inject(ActivityInjector injector)
	{
		injector.injectAlertListings(this);
	}


	@Override
	protected void onError(int status, Throwable exc)
	{
		org.greenrobot.eventbus.EventBus.getDefault().post(new WithdrawalNote());
	}
}
