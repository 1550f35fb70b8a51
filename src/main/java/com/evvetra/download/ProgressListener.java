/*
 * Receives download progress: bytes so far, total length, and whether finished.
 */
package com.evvetra.download;

public interface ProgressListener {
    void update(long byteCount, long contentLength, boolean done);
}
