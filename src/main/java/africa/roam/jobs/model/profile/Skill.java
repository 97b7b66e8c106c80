/*
 * Profile skill made from an id and a title. It declares no no-argument constructor, so code can
 * only build one through this constructor.
 */
package africa.roam.jobs.model.profile;

import africa.roam.jobs.model.BaseApiObject;

public class Skill extends BaseApiObject {

    public Skill(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
