/*
 * Builds the HTML for a row of up to three optional links, either from mold files read through
 * HTMLMoldReader ("appnav") or as a hand-built table ("childleftnav"). The link list, the
 * per-position active flags and the current link number are set through the setters and then read
 * by getAppOptionalLinks, so those calls must come before rendering. Positions are 1-based in
 * every setter and 0-based in the list and the flag array.
 */
package com.cisco.appsui.core;

import java.util.LinkedList;
import java.util.ListIterator;

public class ToolBarGenerator {
	/**
	 * Supplies the image path and spacer image name for the "childleftnav" table; the "appnav"
	 * branch does not read it.
	 */
	private PropertyReader propertyReader = null;
	private HTMLMoldReader htmlMoldreader = null;
	/**
	 * 1-based number of the link shown as current; the default -1 matches no position, since the
	 * loop compares it less one against i from 0 to 2.
	 */
	private int currentOptLink = -1;
	/**
	 * Holds Link objects; only the first three are rendered, whatever its size.
	 */
	private LinkedList optionalLinksList = new LinkedList();

	//Optional link activation flags
	//Initially the 3 optional links are active
	private boolean activateOptionalLinks[] = { true,true,true };

	public ToolBarGenerator(PropertyReader propreader)
	{
		propertyReader = propreader;
		htmlMoldreader = new HTMLMoldReader();
	}

	/**
	 * Returns "" for any type other than the two handled, and a null type throws
	 * NullPointerException from equals. Only the "appnav" branch wraps failures, into a new
	 * Exception carrying the cause's text.
	 */
	protected String getAppOptionalLinks(String type ) throws Exception {
		StringBuffer temp = new StringBuffer();
		ListIterator optionalLinksIterator = null;
		Link link = null;
	
 	  String resultString = "";

	  if (type.equals("appnav"))  {
	    try {
		    resultString += htmlMoldreader.getHTMLMold("optlink_header.html");
				
				if(optionalLinksList != null && optionalLinksList.size() > 0)
				{
					optionalLinksIterator = optionalLinksList.listIterator();
					for(int i = 0; i < 3 && optionalLinksIterator.hasNext(); i++)
					{
						link = (Link)optionalLinksIterator.next();
						String linkURL = link.getLinkURL();
						String linkName = link.getLinkDisplayName();
						
						//if optional link is  active - render with link active style
						if( activateOptionalLinks[i] )
						{
							// Example: with currentOptLink 2, the second link (i is 1) uses the
							// current mold and gets only its name, no URL; with the default -1 no
							// link matches.
							if(i == (currentOptLink - 1)) {
	    					resultString += htmlMoldreader.getHTMLMold("optlink_current.html");
	   					// The replacement runs over the whole accumulated string, not only the
	   					// mold just appended.
	   					resultString = htmlMoldreader.replaceAll(resultString,"%%OPTLINK_NAME_REPLACE%%",linkName);
							}
					    else {
							  resultString += htmlMoldreader.getHTMLMold("optlink_active.html");	
								resultString = htmlMoldreader.replaceAll(resultString,"%%OPTLINK_URL_REPLACE%%",linkURL);
 								resultString = htmlMoldreader.replaceAll(resultString,"%%OPTLINK_NAME_REPLACE%%",linkName);
							}
						}
						else //optional link  is inactive so render with link inactive style
						{
							// An inactive link shows its name only; its URL is not written.
							resultString += htmlMoldreader.getHTMLMold("optlink_inactive.html");
							resultString = htmlMoldreader.replaceAll(resultString,"%%OPTLINK_NAME_REPLACE%%",linkName);
						}
					}
				}
		    resultString += htmlMoldreader.getHTMLMold("optlink_footer.html");	
	      return resultString;
    	}
      catch (Exception e) {
		    throw new Exception("ToolBarGenerator-getAppOptionalLinks::Exception" + e );
      }
	  }
		else if(type.equals("childleftnav"))
		{
			String appImgPath = propertyReader.getAppImagePath();
			String appSpacerImg = propertyReader.getAppSpacerImg();

			//Optional links with header
			temp.append("<!-- // START LOCAL NAV -->\n\r");

			temp.append("<!-- // App-specific optional links -->\n\r");
			temp.append("<table border=\"0\" cellpadding=\"0\"");
			temp.append(" cellspacing=\"0\" width=\"100%\">\n\r");
			temp.append("\t<tr><td width=\"100%\"><img src=\"");
			temp.append(appImgPath + "/" + appSpacerImg);
			temp.append("\" width=\"1\" height=\"1\" alt=\"\"></td>\n\r");
			temp.append("\t\t<td valign=\"top\" align=\"left\"");
			temp.append(" class=\"appstableheader\"><img src=\"");
			temp.append(appImgPath + "/" + "corner_ul_9.gif");
			temp.append("\" width=\"9\" height=\"9\"  alt=\"\">");
			temp.append("</td>\n\r\t\t<td class=\"appstableheader\"");
			temp.append(" rowspan=\"2\" nowrap>\n\r\t\t\t<img src=\"");
			temp.append(appImgPath + "/" + appSpacerImg);
			temp.append("\" width=\"1\" height=\"2\"><br>\n\r");	
			
			if(optionalLinksList != null && optionalLinksList.size() > 0)
			{
				temp.append("\t\t\t<span class=\"tools\">");
				optionalLinksIterator = optionalLinksList.listIterator();
				for(int i = 0; i < 3 && optionalLinksIterator.hasNext(); i++ )
				{
					link = (Link)optionalLinksIterator.next();
					// Flags are read by position, so flag 1 governs whichever link is first in the
					// list.
					if( activateOptionalLinks[i] )
					{
						temp.append("\t\t\t<a href=\"" + link.getLinkURL());
						temp.append("\" class=\"tools\">");
						temp.append(link.getLinkDisplayName() + "</a>" );
					}
					else
					{						
						temp.append("\t\t\t<span class=\"toolsinactive\">");
						temp.append(link.getLinkDisplayName());
						temp.append("</span>");
					}
					// No separator after the last link shown, the third at most.
					if(i < 2 && i < optionalLinksList.size()-1)
					{
						// Example: with two links the separator follows i 0 only; with five links
						// it follows i 0 and 1, and none follows the third.
						temp.append("&nbsp;&nbsp;|&nbsp;&nbsp;");
					}
				}
				temp.append("</span>");
			}

			temp.append("<img src=\"");
			temp.append(appImgPath + "/" + appSpacerImg);
			temp.append("\" width=\"4\" height=\"1\" alt=\"\"></td>\n\r");

			if(type.equals("childleftnav"))
			{
				temp.append("<td rowspan=\"2\"><img src=\"");
				temp.append(appImgPath + "/" + appSpacerImg);
				temp.append("\" width=\"7\" height=\"1\" alt=\"\"></td>\n\r");
			}
			temp.append("\t</tr>\n\r");
			temp.append("\t<tr>\n\r");
			temp.append("\t\t<td class=\"appstableheader\" colspan=\"2\">");
			temp.append("<img src=\"" + appImgPath + "/" + appSpacerImg);
			temp.append("\" width=\"1\" height=\"5\" alt=\"\"></td>\n\r");
			temp.append("\t</tr>\n\r");
			temp.append("</table>\n\r");
			temp.append("<!-- // End app-specific optional links -->\n\r");
			return temp.toString();
		}
		else
		{
			return "";
		}
	}


	/**
	 * optionalLink is 1-based, so valid values are 1 to 3; 0 or 4 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected void activateOptionalLinks(int optionalLink, boolean activate) {
		activateOptionalLinks[optionalLink - 1] = activate;
	}

  public void setCurrentOptionalLink(int optLink) {
  	currentOptLink = optLink;
  }
	
	/**
	 * Keeps the caller's list object, so setOptionalLinkName and setOptionalLinkURL change that
	 * same list.
	 */
	protected void setOptionalLinks(LinkedList optionalLinksList)
	{
		this.optionalLinksList = optionalLinksList;
	}

	protected void setOptionalLinkName(int optionalLink, String name)
	{
		int index = optionalLink-1;
		Link tempLink = null;

		// Removing and re-adding at the same index keeps the list order; an index out of range
		// throws IndexOutOfBoundsException from remove before anything changes.
		tempLink = (Link)optionalLinksList.remove(index);
		tempLink.setLinkDisplayName(name);
		optionalLinksList.add(index, tempLink);
	}

	protected void setOptionalLinkURL(int optionalLink, String url)
	{
		int index = optionalLink-1;
		Link tempLink = null;

		// Same 1-based position rule as setOptionalLinkName; the Link goes back to its old place.
		tempLink = (Link)optionalLinksList.remove(index);
		tempLink.setLinkURL(url);
		optionalLinksList.add(index, tempLink);
	}
	
  
}
