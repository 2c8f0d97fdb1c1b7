// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.core.request;

import java.util.ArrayList;
import java.util.List;

/** Changes to apply to a record: push_all / pull_all add or remove values of a list field. */
public class QBRequestUpdateBuilder {

    private final List<Object[]> updates = new ArrayList<>();

    protected void addUpdate(String operator, String field, Object value) {
        updates.add(new Object[]{operator, field, value});
    }

    /** Every value given to operator on field, in order. (Used by the server.) */
    public List<Object> valuesOf(String operator, String field) {
        List<Object> result = new ArrayList<>();
        for (Object[] update : updates) {
            if (update[0].equals(operator) && update[1].equals(field)) result.add(update[2]);
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Object[] update : updates) text.append(update[0]).append('[').append(update[1]).append("]=").append(update[2]).append(' ');
        return text.toString().trim();
    }
}
