package africa.roam.jobs.model;

import ec.c_2;

import java.io.Serializable;

/**
 * Plain id and title pair that implements Serializable.
 */
public class Parent implements Serializable{

	@c_2("id")
	public int id;

	@c_2("title")
	public String title;
}
