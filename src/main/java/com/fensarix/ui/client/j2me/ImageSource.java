/*
 * Adapts an LCDUI Image into a grayscale pixel source, turning each packed RGB pixel into an
 * approximate luminance. A pixel read normally fetches one pixel into a single-slot buffer, but
 * after cacheRow(y) loads a whole row, reads on row y come from that array instead.
 */
package com.fensarix.ui.client.j2me;

import javax.microedition.lcdui.Image;

import com.fensarix.bcd.image.GrayscaleSource;

public final class ImageSource extends GrayscaleSource {

  private final int[] pixelBuffer;

  private final Image image;
  private final int height;
  private final int width;

  /**
   * Starts at -1 so no row matches until cacheRow runs.
   */
  private int cachedRow;
  private final int[] rowCache;

  public ImageSource(Image image) {
    this.image = image;
    this.height = image.getHeight();
    this.width = image.getWidth();
    this.rowCache = new int[width];
    this.pixelBuffer = new int[1];
    cachedRow = -1;
  }

  public final int getHeight() {
    return height;
  }

  public final int getWidth() {
    return width;
  }

  public final int getGray(int x, int y) {
    int rgb;
    if (cachedRow == y) {
      rgb = rowCache[x];
    } else {
      // On a cache miss, only pixel (x, y) is copied into pixelBuffer.
      image.getRGB(pixelBuffer, 0, width, x, y, 1, 1);
      rgb = pixelBuffer[0];
    }
    // Approximate luminance: (r + 2g + b) / 4.
    return (((rgb >> 16) & 0xFF) + ((rgb & 0xFF00) >> 7) +
        (rgb & 0xFF)) >> 2;
  }

  public final void cacheRow(int row) {
    if (row != cachedRow) {
      image.getRGB(rowCache, 0, width, 0, row, width, 1);
      cachedRow = row;
    }
  }

}
