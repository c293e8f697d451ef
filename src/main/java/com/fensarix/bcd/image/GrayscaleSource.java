/*
 * Abstract source of per-pixel gray levels, with a hook to cache one row.
 */
package com.fensarix.bcd.image;

public abstract class GrayscaleSource {

  public abstract int getHeight();

  public abstract int getWidth();

  public abstract int getGray(int x, int y);

  public abstract void cacheRow(int row);

}
