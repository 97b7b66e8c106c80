package africa.roam.jobs.model;

import ec.c_2;

import java.util.List;

/**
 * Holds the list of messages under the Notice key. The list is null until it is set.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class Errors
{
    @c_2("Notice") public List<String> notice;
}
