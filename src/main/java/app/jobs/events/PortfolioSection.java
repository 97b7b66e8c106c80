/*
 * Pairs a list of Portfolio entries with a visibility flag; both are assigned once by the
 * constructor and exposed through getters.
 */
package app.jobs.events;

import africa.roam.jobs.model.profile.Portfolio;

import java.util.List;

public class PortfolioSection {

    private List<Portfolio> portfolios;
    /**
     * No setter exists, so this flag keeps the value passed at construction.
     */
    private boolean visible ;

    public PortfolioSection(List<Portfolio> portfolios , boolean visible){

        this.portfolios = portfolios ;
        this.visible = visible ;
    }

    public List<Portfolio> getPortfolios() {
        return portfolios;
    }

    public boolean isVisible() {
        return visible;
    }

}
