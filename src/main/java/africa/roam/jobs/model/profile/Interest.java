/*
 * Profile interest that carries only the shared id, title and timestamps.
 */
package africa.roam.jobs.model.profile;

import africa.roam.jobs.model.BaseApiObject;

public class Interest extends BaseApiObject {
}
