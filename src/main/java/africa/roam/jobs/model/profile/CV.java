package africa.roam.jobs.model.profile;

import africa.roam.jobs.model.BaseApiObject;

import annotations.ApiKey;

/**
 * Reference to a stored CV file: bucket, file name and path. The timestamp is kept as a raw
 * string.
 */
public class CV extends BaseApiObject {

    @ApiKey("bucketname")
    public String bucketname;

    @ApiKey("file")
    public String file;

    @ApiKey("path")
    public String path;

    @ApiKey("timestamp")
    public String timestamp;

    public CV() {
    }

    /**
     * Sets only the base id and title; the file fields stay null.
     */
    public CV(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
