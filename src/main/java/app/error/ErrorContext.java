package app.error;

import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;

public interface ErrorContext {

    /**
     * Adds a context label and value.
     *
     * @param label the label
     * @param value the value
     * @return the context
     */
    ErrorContext addContextValue(String label, Object value);

    /**
     * Sets a context label and value.
     *
     * @param label the label
     * @param value the value
     * @return the context
     */
    ErrorContext setContextValue(String label, Object value);

    /**
     * Returns the set of context labels.
     *
     * @return the set of context labels
     */
    Set<String> getContextLabels();

    /**
     * Returns the list of context values.
     *
     * @param label the context label
     * @return the list of context values
     */
    List<Object> getContextValues(String label);

    /**
     * Returns the first context value.
     *
     * @param label the context label
     * @return the first context value
     */
    Object getFirstContextValue(String label);

    /**
     * Returns a list of the contextual information.
     *
     * @return a list of the contextual information
     */
    List<Pair<String, Object>> getContextEntries();

    /**
     * Returns a formatted error message.
     *
     * @param baseMessage the base error message
     * @return the formatted error message
     */
    String getFormattedExceptionMessage(String baseMessage);
}
