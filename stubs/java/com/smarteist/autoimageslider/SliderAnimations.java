// Stand-in for the auto image slider library (com.smarteist:autoimageslider), which Maven Central
// does not serve. Written from this app's calls; not the real library.
package com.smarteist.autoimageslider;

/**
 * Page transition of a SliderView. SIMPLETRANSFORMATION is the plain side-by-side slide.
 */
public enum SliderAnimations {
    /**
     * Only this value exists here, while the library's enum also offers transitions such as
     * FADETRANSFORMATION and CUBEINROTATIONTRANSFORMATION.
     */
    SIMPLETRANSFORMATION
}
