package com.tellato.gallery_library.data;

/**
 * One painting of the gallery service, as {"name": ..., "imageUrl": ...}.
 */
public class FirebasePaintingData {
    public String name;
    public String imageUrl;
}
