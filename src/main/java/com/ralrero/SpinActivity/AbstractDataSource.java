/*
 * Data component whose subclasses must supply a primary, secondary and tertiary store.
 */
package com.ralrero.SpinActivity;

public abstract class AbstractDataSource extends DataComponent {

    public abstract PrimaryStore getPrimaryStore();

    public abstract SecondaryStore getSecondaryStore();

    public abstract TertiaryStore getTertiaryStore();

}
