/*
 * Holds the image source, link target, alt text and pixel size of one banner. The values are set
 * only in the constructors. ABNGenerator reads them through the getters to build a linked img tag.
 */
package com.cisco.appsui.core;

public class ABNData {
  private String name = null;
  private String link = null;
  private String altText = null;
  private int height = 0;
  private int width = 0;

  public ABNData(String imageName,  String imageLink, int imageHeight, int imageWidth) {
    // Delegates with an empty alt text, so the rendered alt attribute is present but blank.
    this(imageName, imageLink, imageHeight, imageWidth, "");
  }

  public ABNData(String imageName,  String imageLink, int imageHeight, int imageWidth, String imageAltText) {
    this.name = imageName;
    this.link = imageLink;
    this.altText = imageAltText;   
    this.height = imageHeight;
    this.width  = imageWidth;
  }

  public String toString() {

    StringBuffer sb = new StringBuffer();
    // A null name, link or alt text prints as the word null, for example [a.gif,null,,10,20].
    sb.append("[" + name + "," + link + "," + altText + "," + height + "," +
              width + "]");
    return sb.toString();
  }

  public String getName() {
    return this.name;
  }

  public String getLink() {
    return this.link;
  }

  public String getAltText() {
    return this.altText;
  }

  public int getHeight() {
    return this.height;
  }

  public int getWidth() {
    return this.width;
  }
}
