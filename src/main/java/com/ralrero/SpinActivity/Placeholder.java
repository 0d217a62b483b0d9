/*
 * Empty final class with no members.
 */
package com.ralrero.SpinActivity;

public final class Placeholder {
}
