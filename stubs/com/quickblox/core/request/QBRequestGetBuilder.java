// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.core.request;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Filter, sort and plain parameters of a list request. A rule with an empty operator is a plain
 * parameter (e.g. mark_as_read); the others filter on a field: eq, ne, gt, gte, lt, lte, in.
 */
public class QBRequestGetBuilder {

    private final List<String[]> ops = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private String sortDescField;

    public QBRequestGetBuilder eq(String field, Object value) {
        return addRule(field, "eq", value);
    }

    public QBRequestGetBuilder gte(String field, Object value) {
        return addRule(field, "gte", value);
    }

    public QBRequestGetBuilder addRule(String field, String operator, Object value) {
        ops.add(new String[]{field, operator == null ? "" : operator});
        values.add(value);
        return this;
    }

    public QBRequestGetBuilder sortDesc(String field) {
        sortDescField = field;
        return this;
    }

    /** The value of a plain parameter, or null when it was not set. (Used by the server.) */
    public Object getParameter(String name) {
        for (int i = ops.size() - 1; i >= 0; i--) {
            if (ops.get(i)[0].equals(name) && ops.get(i)[1].isEmpty()) return values.get(i);
        }
        return null;
    }

    /**
     * The items whose fields (read by fieldsOf) pass every filter rule, in the order asked for.
     * (Used by the server.) Unknown fields never match.
     */
    public <E> List<E> select(Collection<E> items, Function<E, Map<String, Object>> fieldsOf) {
        List<E> result = new ArrayList<>();
        for (E item : items) {
            Map<String, Object> fields = fieldsOf.apply(item);
            boolean matches = true;
            for (int i = 0; i < ops.size() && matches; i++) {
                String operator = ops.get(i)[1];
                if (operator.isEmpty()) continue;
                String field = ops.get(i)[0];
                matches = fields.containsKey(field) && test(fields.get(field), operator, values.get(i));
            }
            if (matches) result.add(item);
        }
        if (sortDescField != null) {
            final String field = sortDescField;
            Comparator<E> ascending = (a, b) -> compare(fieldsOf.apply(a).get(field), fieldsOf.apply(b).get(field));
            result.sort(ascending.reversed());
        }
        return result;
    }

    private static boolean test(Object actual, String operator, Object expected) {
        switch (operator) {
            case "eq":
                return compare(actual, expected) == 0;
            case "ne":
                return compare(actual, expected) != 0;
            case "gt":
                return compare(actual, expected) > 0;
            case "gte":
                return compare(actual, expected) >= 0;
            case "lt":
                return compare(actual, expected) < 0;
            case "lte":
                return compare(actual, expected) <= 0;
            case "in":
                for (String one : String.valueOf(expected).split(",")) {
                    if (compare(actual, one.trim()) == 0) return true;
                }
                return false;
            default:
                throw new IllegalArgumentException("Unknown operator: " + operator);
        }
    }

    /** Numbers (or numeric text) compare by value, anything else as text; null sorts first. */
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        Double x = number(a);
        Double y = number(b);
        if (x != null && y != null) return Double.compare(x, y);
        return a.toString().compareTo(b.toString());
    }

    private static Double number(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < ops.size(); i++) {
            String[] op = ops.get(i);
            text.append(op[0]).append(op[1].isEmpty() ? "" : "[" + op[1] + "]").append('=').append(values.get(i)).append(' ');
        }
        if (sortDescField != null) text.append("sort_desc=").append(sortDescField);
        return text.toString().trim();
    }
}
