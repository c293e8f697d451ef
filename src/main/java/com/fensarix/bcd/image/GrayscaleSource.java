package com.fensarix.bcd.image;

// An image as the decoder reads it, in gray levels.
public abstract class GrayscaleSource {

  public abstract int getHeight();

  public abstract int getWidth();

  public abstract int getGray(int x, int y);

  public abstract void cacheRow(int row);

}
