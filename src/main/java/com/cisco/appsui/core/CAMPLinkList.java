/*
 * Keeps an ordered list of link name and URL pairs that are read back by position; an empty URL is
 * stored as null.
 */
package com.cisco.appsui.core;

import java.util.ArrayList;

public class CAMPLinkList {

  ArrayList<CAMPLinkItem> linkItemList = null;

  public CAMPLinkList() {

    linkItemList = new ArrayList<CAMPLinkItem>();

  }

  public class CAMPLinkItem {

    protected String linkName = null;
    protected String linkURL = null;

    public CAMPLinkItem(String linkName, String linkURL) {

      this.linkName = linkName;
      this.linkURL = linkURL;

    }

  }

  public void add(String linkName, String linkURL) {

    CAMPLinkItem clo = new CAMPLinkItem(linkName, linkURL);

    // Only the exact empty string becomes null; a URL made of spaces is kept as given.
    if ("".equals(clo.linkURL)) {

      clo.linkURL = null;
    }

    linkItemList.add(clo);

  }

  /**
   * The index is 0-based in add order; an index outside the list throws IndexOutOfBoundsException
   * from ArrayList.get.
   */
  public String getLinkName(int i) {

    CAMPLinkItem clo = linkItemList.get(i);

    return clo.linkName;

  }

  public String getLinkURL(int i) {

    CAMPLinkItem clo = linkItemList.get(i);

    return clo.linkURL;

  }

}
