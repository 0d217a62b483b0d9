package com.ralrero.SpinActivity;

/**
 * Keeps one Source reference in a final field set at construction.
 */
public final class SourceHolder {

    public final Source source;

    public SourceHolder(Source source) {
        this.source = source;
    }
}
