/*
 * Data-binding id table whose only entry, _all, is zero.
 */
package com.jalbeza.app.bomb_explosion;

public class BR {
  public static final int _all = 0;
}
