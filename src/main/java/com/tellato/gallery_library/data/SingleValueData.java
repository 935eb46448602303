package com.tellato.gallery_library.data;

/**
 * A single value read from the gallery service, as {"value": ...}.
 */
public class SingleValueData {
    public String value;
}
