/*
 * Declares an empty package-private class with no fields or methods.
 */
package sm.booster.coolermaster.di;

class ComponentMarker {}
