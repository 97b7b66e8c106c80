/*
 * Parses an error body whose Notice key holds a list of message strings.
 */
package africa.roam.jobs.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Errors
{
    @SerializedName("Notice") public List<String> notice;
}
