package com.ralrero.SpinActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A table of entries by id; lookup is the shared one.
 */
public final class CodeTable {
    public static final CodeTable lookup = new CodeTable();

    public final Map<Integer, String> entries = new ConcurrentHashMap<>();

    // The entry for the id, or null when there is none.
    public String find(int id) {
        return entries.get(id);
    }
}
