/*
 * The contract for a text foreground: a color, an optional brush, and an alpha.
 */
package text.style;

import graphics.ServerFlow;

public interface TextForegroundStyle {

    float getAlpha();

    ServerFlow getBrush();

    long getColor();
}
