/*
 * Declares an empty final class with no members and no behavior.
 */
package com.valrabex.lib;

public final class EmptyIds {
}
