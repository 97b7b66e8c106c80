/*
 * Generic envelope that every typed response subclasses with its own payload type. Raw subclasses
 * leave data untyped, so callers read it as whatever they expect.
 */
package africa.roam.jobs.model.api;

import africa.roam.jobs.model.Meta;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Envelope of the backend's answers: the payload under "data", its Meta under "meta" and, when the
 * call failed, an error under "error".
 */
public class OneAfricaMediaApiResponse<T> implements Serializable {

    @SerializedName("data")
    public T data;

    @SerializedName("meta")
    public Meta meta;

    /**
     * Stays null when the answer carries no "error" key.
     */
    @SerializedName("error")
    public ResponseError error;

    public T getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public ResponseError getError() {
        return error;
    }

    /**
     * Read-only to callers; Gson sets the message from the "message" key.
     */
    public static class ResponseError implements Serializable {

        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
