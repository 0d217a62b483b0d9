/*
 * Reports whether an int id has an entry in the shared code table lookup.
 */
package com.ralrero.SpinActivity;

public final class ResourceChecker implements IntChecker {
    public static final IntChecker INSTANCE = new ResourceChecker();

    @Override
    public final boolean has(int resourceId) {
        return CodeTable.lookup.find(resourceId) != null;
    }
}
