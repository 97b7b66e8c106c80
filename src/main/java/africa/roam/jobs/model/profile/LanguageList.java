package africa.roam.jobs.model.profile;

import annotations.ApiKey;

import java.io.Serializable;
import java.util.ArrayList;

public class LanguageList implements Serializable {


    @ApiKey("data")
    public ArrayList<Language> data = null;

    /**
     * Stores the given list itself under "data".
     */
    public LanguageList(ArrayList<Language> data) {
        this.data = data;
    }
}
