/*
 * Declares an empty package-private class with no members and no behavior.
 */
package com.valrabex.lib.activity;

class Marker {
}
