package app.experiments;

import android.content.Context;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import com.google.firebase.inject.Provider;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Manages experiments stored as conditional user properties in analytics.
 */
public class ExperimentManager {
    private final Provider<AnalyticsConnector> analytics;
    private final String origin;

    public ExperimentManager(Context context, Provider<AnalyticsConnector> analyticsProvider, String origin) {
        this.analytics = analyticsProvider;
        this.origin = origin;
        // Null means the limit has not been fetched yet; getMaxProperties loads it on first use.
        this.maxProperties = null;
    }

    /**
     * Clears all active experiments.
     */
    public void clearExperiments() throws ExperimentException {
        checkSdkAvailable();
        clearProperties(getActiveProperties());
    }

    public void replaceExperiments(List<Map<String, String>> replacementExperiments) throws ExperimentException {
        checkSdkAvailable();
        // A null list is rejected, but an empty list is accepted and clears all experiments.
        if (replacementExperiments == null) throw new IllegalArgumentException("The replacementExperiments list is null.");
        List<Experiment> parsedExperiments = parseExperiments(replacementExperiments);
        updateExperiments(parsedExperiments);
    }

    private static List<Experiment> parseExperiments(List<Map<String, String>> experimentList) throws ExperimentException {
        List<Experiment> result = new ArrayList<>();
        for (Map<String, String> data: experimentList) {
            result.add(Experiment.fromMap(data));
        }
        return result;
    }

    /**
     * Replaces existing experiments with given list.
     * <p>
     * Only distinct properties will be updated/edited.
     */
    private void updateExperiments(List<Experiment> replacementExperiments) throws ExperimentException {
        // An empty replacement list clears every active property instead of diffing against it.
        if (replacementExperiments.isEmpty()) {
            clearExperiments();
            return;
        }
        // get new and old experiment names
        Set<String> replacementNames = new HashSet<String>();
        for (Experiment replacementExperiment : replacementExperiments) {
            replacementNames.add(replacementExperiment.getName());
        }
        List<AnalyticsConnector.ConditionalUserProperty> oldProperties = getActiveProperties();
        Set<String> oldNames = new HashSet<String>();
        for (AnalyticsConnector.ConditionalUserProperty property : oldProperties) {
            oldNames.add(property.name);
        }
        // filter new and old lists for changes
        clearProperties(filterStaleProperties(oldProperties, replacementNames));
        // Experiments whose name is already active are left as they are, even if their other
        // fields differ; the diff compares names only.
        addExperiments(filterNewExperiments(replacementExperiments, oldNames));
    }

    /**
     * Returns the whole of the new list of experiments except those whose name is
     * already in the introducedExperiments set.
     *
     * @param experiments        List of experiments
     * @param introducedExperiments Set of strings that represent experiment names already tracked
     */
    private ArrayList<Experiment> filterNewExperiments(List<Experiment> experiments,
                                                       Set<String> introducedExperiments) {
        ArrayList<Experiment> newExperiments = new ArrayList<>();
        for (Experiment experiment : experiments) {
            if (!introducedExperiments.contains(experiment.getName())) {
                newExperiments.add(experiment);
            }
        }
        return newExperiments;
    }

    /**
     * Returns all stale properties - i.e. not present in the excludedExperiment set.
     *
     * @param properties          List of active user properties set
     * @param excludedExperiments Set of experiments not to be removed.
     */
    private ArrayList<AnalyticsConnector.ConditionalUserProperty> filterStaleProperties(List<AnalyticsConnector.ConditionalUserProperty> properties,
                                                                                     Set<String> excludedExperiments) {

        ArrayList<AnalyticsConnector.ConditionalUserProperty> staleProperties = new ArrayList<>();
        for (AnalyticsConnector.ConditionalUserProperty property : properties) {
            if (!excludedExperiments.contains(property.name)) {
                staleProperties.add(property);
            }
        }
        return staleProperties;
    }

    private void checkSdkAvailable() throws ExperimentException {
        // Every public entry point checks this first, which is why the private helpers call
        // analytics.get() without a null check.
        if (analytics.get() == null) {
            throw new ExperimentException("The Analytics SDK is not available. " +
                    "Please check that the Analytics SDK is included in your app dependencies.");
        }
    }

    private List<AnalyticsConnector.ConditionalUserProperty> getActiveProperties() {
        return analytics.get().getConditionalUserProperties(origin, "");
    }

    private void addExperiments(List<Experiment> replacementExperiments) {

        // Treated as oldest first, so pollFirst evicts the oldest active property.
        Deque<AnalyticsConnector.ConditionalUserProperty> activeProperties = new ArrayDeque<>(getActiveProperties());

        final int maxProps = getMaxProperties();
        for (Experiment experiment : replacementExperiments) {
            // Evicts until there is room for one more. For example, with a limit of 25 and 25
            // active properties, one is cleared before each push.
            while (activeProperties.size() >= maxProps) {
                // Remove the oldest active property
                clearProperty(activeProperties.pollFirst().name);
            }
            AnalyticsConnector.ConditionalUserProperty experimentProperty = experiment.toConditionalUserProperty(origin);
            pushProperty(experimentProperty);
            // The pushed property is tracked too, so later experiments in the same call count
            // against the limit.
            activeProperties.offer(experimentProperty);
        }
    }

    private Integer maxProperties;

    /**
     * Fetched once per manager and cached for its lifetime.
     */
    private int getMaxProperties() {
        if (maxProperties == null) {
            maxProperties = analytics.get().getMaxUserProperties(origin);
        }
        return maxProperties;
    }

    /**
     * Clears an experiment corresponding to the given user property from analytics.
     */
    private void clearProperty(String userPropertyName) {
        analytics.get().clearConditionalUserProperty(userPropertyName, null ,null);
    }

    /**
     * Clears a list of experiments corresponding to given user properties from analytics.
     */
    private void clearProperties(Collection<AnalyticsConnector.ConditionalUserProperty> properties) {
        for (AnalyticsConnector.ConditionalUserProperty property : properties) {
            clearProperty(property.name);
        }
    }

    /**
     * Pushes the given experiment to analytics.
     */
    private void pushProperty(AnalyticsConnector.ConditionalUserProperty userProperty) {
        analytics.get().setConditionalUserProperty(userProperty);
    }
}
