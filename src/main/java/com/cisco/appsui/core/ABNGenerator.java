/*
 * Builds an HTML table fragment holding one or two banner images, each wrapped in a link.
 * getAdBanner first copies the spacer image name from the PropertyReader into a field.
 * getBannerRow then uses that field, with the image path, for the narrow spacer cell at the start
 * of each row. A second banner adds a spacer row between the two. Because the field is set per
 * call, getBannerRow relies on getAdBanner running first.
 */
package com.cisco.appsui.core;

public class ABNGenerator {

  private PropertyReader propertyReader = null;
  private String appSpacerImg = null;

  /**
   * Any PropertyReader failure is rethrown as a plain Exception carrying only its message text.
   */
  public ABNGenerator() throws Exception {
    try {
      propertyReader = new PropertyReader();
    }
    catch (Exception e) {
      throw new Exception
          ("ABNGenerator:Constructor: Error occurred while instantiating PropertyReader - " +
           e.getMessage());
    }
  }

  public ABNGenerator(PropertyReader pReader) {
    this.propertyReader = pReader;
  }


  // Generates HTML Code For a single Ad Banner.
  public String getAdBanner(ABNData firstBanner) {
    return getAdBanner(firstBanner,null);
  }
  // Generates HTML Code For a Double Ad Banner.
  public String getAdBanner(ABNData firstBanner, ABNData secondBanner) {

    StringBuffer ABNHtml = new StringBuffer();
    // This is refreshed on every call and kept in a field because getBannerRow reads it rather
    // than taking it as a parameter.
    appSpacerImg = propertyReader.getAppSpacerImg();

    ABNHtml.append("\t<!-- Ad Banners -->\n\r");
    ABNHtml.append("<table border=\"0\" bgcolor=\"#ffffff\" width=\"177\" cellspacing=0 cellpadding=0>\n\r");
    ABNHtml.append(getBannerRow(firstBanner));
    if (secondBanner != null) {
    ABNHtml.append("<!-- start of spacer-->");
      ABNHtml.append("<tr>\n\r");
      ABNHtml.append("<td><img src=\"");
      ABNHtml.append(this.propertyReader.getAppImagePath() + "/" + appSpacerImg);
      ABNHtml.append("\" width=\"7\" height=\"7\" alt=\"\"></td>\n\r");
      ABNHtml.append("</tr>");
      ABNHtml.append("<!-- end of spacer-->");
      ABNHtml.append(getBannerRow(secondBanner));
    }

    ABNHtml.append("<TR><TD><BR></TD></TR>\n\r");
    ABNHtml.append("</table>\n\r");
    ABNHtml.append("\t<!-- End Ad Banners -->\n\r");

    return ABNHtml.toString();
  }

  // Generates HTML Code For a Single Ad Banner Row.
  private String getBannerRow(ABNData data) {

    StringBuffer sb = new StringBuffer();

    // Each row is a 7-pixel-wide spacer cell followed by the banner cell; height and width are
    // written exactly as ABNData holds them.
    sb.append("<tr>\n\r");
    sb.append("<td><img src=\"");
    sb.append(this.propertyReader.getAppImagePath() + "/" + appSpacerImg);
    sb.append("\" width=\"7\" height=\"1\" alt=\"\"></td>\n\r");
    sb.append("<td valign=\"top\">\n\r");
    sb.append("<a href=\"" + data.getLink() + "\">");
    sb.append("<img src=\"" + data.getName() + "\" height=\"" +
              String.valueOf(data.getHeight()) + "\"");
    sb.append(" width=\"" + String.valueOf(data.getWidth()) +
              "\" alt=\"" + data.getAltText() + "\" border=\"0\"></a>");
    sb.append("</td></tr>\n\r");

    return sb.toString();
  }

  public static void main(String[] args) {

    try {
      // Builds a sample single banner with a PropertyReader given an explicit name and directory,
      // and prints the resulting HTML.
      PropertyReader pr = new PropertyReader("ictools", "e:\\cisco\\camp\\templates\\");
      ABNData ABNd = new ABNData("test.gif","http://adbanner.com", 55, 75,"Alt Text Test");
      ABNGenerator ABNg = new ABNGenerator(pr);

      System.out.println(ABNg.getAdBanner(ABNd));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

}
