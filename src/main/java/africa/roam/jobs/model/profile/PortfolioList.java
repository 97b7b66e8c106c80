package africa.roam.jobs.model.profile;

import annotations.ApiKey;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Has no constructor, so data stays null until it is assigned.
 */
public class PortfolioList implements Serializable {


    @ApiKey("data")
    public ArrayList<Portfolio> data = null;

}
