/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.evvetra.download.versonpresenter;

public interface VersonView {
}
