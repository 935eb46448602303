package com.tellato.gallery_library;

public interface Const {
    /**
     * Timeouts of the gallery service's HTTP client, in milliseconds.
     */
    int READ_TIMEOUT = 30000;
    int CONNECTION_TIMEOUT = 30000;
}
