/*
 * Two home layout choices, Standard and Minimal, with no extra data.
 */
package app.home;

public enum LayoutStyle {
    Standard,
    Minimal;

    LayoutStyle() {}
}
