/*
 * One dialog list item, made of a drawable resource id and a label. ViewAdapter passes the id to
 * getDrawable and puts the label in the row's text.
 */
package com.jalbeza.app.bomb_explosion;

/**
 * This class is used for ViewAdapter items shown in a dialog
 */

public class Element {
    /**
     * Must be a valid drawable id, because ViewAdapter loads it without checking.
     */
    private int iconResource;
    private String stringName;

    public Element(int iconResource, String name) {
        this.iconResource = iconResource;
        this.stringName = name;
    }

    public int getIconResource() {
        return iconResource;
    }

    public String getStringName() {
        return stringName;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public void setStringName(String stringName) {
        this.stringName = stringName;
    }

    @Override
    public String toString() {
        // Prints stringName under the key name.
        return "Element{" +
                "iconResource=" + iconResource +
                ", name='" + stringName + '\'' +
                '}';
    }
}
