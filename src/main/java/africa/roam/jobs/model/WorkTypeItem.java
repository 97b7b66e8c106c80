package africa.roam.jobs.model;

import ec.c_2;

import java.io.Serializable;

/**
 * getTitle requires data to be non-null.
 */
public class WorkTypeItem implements Serializable{

	@c_2("data")
	public WorkType data;

	public WorkTypeItem(WorkType data) {
		this.data = data;
	}

	public String getTitle() {
		return data.title;
	}
}
