package africa.roam.jobs.model;

/**
 * One salary band of the listing lookups.
 */
public class Salary extends BaseApiObject {
}
