package africa.roam.jobs.model.api;

/**
 * Answer of the profile updates. It extends the raw envelope, because callers read its data as
 * whatever section they sent.
 */
public class GeneralUpdateApiResponse extends OneAfricaMediaApiResponse {
}
