// Stand-in for the share composer library (com.sharing.composer), which no registry serves.
// Written from this app's calls; not the real library.
package com.sharing.composer;

/**
 * MIME type of the text a ShareComposer sends.
 */
public enum TextMimeType {
    TEXT("text/plain");

    private final String mimeType;

    TextMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }
}
