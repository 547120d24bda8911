// Stand-in for the auto image slider library (com.smarteist:autoimageslider), which Maven Central
// does not serve. Written from this app's calls; not the real library.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * How the selected indicator dot moves between pages. WORM stretches the selected dot toward the
 * next one while a page is being scrolled.
 */
public enum IndicatorAnimationType {
    /**
     * Only WORM exists here, while the library's enum also offers NONE, COLOR, SCALE, SLIDE, FILL,
     * DROP and more.
     */
    WORM
}
