/*
 * Holds a list of Skill entries by reference, with the same shape as SkillList, and returns that
 * list from getSkills.
 */
package app.jobs.events;

import africa.roam.jobs.model.profile.Skill;

import java.util.List;

public class SkillTagList {

    private List<Skill> skills ;

    public SkillTagList(List<Skill> skills){
        this.skills = skills ;
    }

    public List<Skill> getSkills() {
        return skills;
    }
}
