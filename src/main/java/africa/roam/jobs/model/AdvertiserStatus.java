/*
 * Advertiser status that carries only the shared id, title and timestamps.
 */
package africa.roam.jobs.model;

public class AdvertiserStatus extends BaseApiObject {
}
