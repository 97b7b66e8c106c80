/*
 * Extends ProfileBase with a list of Portfolio entries that the constructor keeps by reference and
 * getPortfolios returns.
 */
package app.jobs.events;

import africa.roam.jobs.model.profile.Portfolio;

import java.util.List;

public class PortfolioList2 extends ProfileBase {

    private List<Portfolio> portfolios;

    public PortfolioList2(List<Portfolio> portfolios){

        this.portfolios = portfolios;
    }

    public List<Portfolio> getPortfolios(){
        return portfolios;
    }

}
