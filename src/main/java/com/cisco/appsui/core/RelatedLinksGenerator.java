/*
 * Produces the HTML fragment for a page's Related Links box from a RelatedLinks model of named
 * sections, each holding Link objects. Both constructors fix the platform file separator, and the
 * public entry point getRelatedLinks copies the image directory and spacer image name from the
 * PropertyReader into fields before it returns a fixed HTML comment. The two private builders read
 * those fields to form every img src, so they depend on that copy having happened first. Each
 * builder walks the sections in list order and each section's links in list order, and emits one
 * table row per section inside a three-column table whose outer columns are 7-pixel padding.
 */
package com.cisco.appsui.core;

import java.util.LinkedList;
import java.util.ListIterator;

public class RelatedLinksGenerator 
{	
	/**
	 * Source of the image path, spacer image name and site-wide interim flag; it is read again on
	 * every getRelatedLinks call rather than cached at construction.
	 */
	private PropertyReader propertyReader = null;
	/**
	 * This field and appSpacerImg stay null until getRelatedLinks copies them from the reader, and
	 * string concatenation would then put the text null into every img src the builders write.
	 */
	private String appImagePath = null;
	private String appSpacerImg = null;
	/**
	 * Joins appImagePath to image file names; it comes from the JVM, so it is a slash on Unix-like
	 * systems and a backslash on Windows, and the generated src values follow the host platform.
	 */
	private String fileSeparator = null;
	
	/**
	 * Builds its own PropertyReader; any failure there is rethrown as a plain Exception whose
	 * message carries only the original message text behind a fixed prefix.
	 */
	public RelatedLinksGenerator() throws Exception
	{
		try
		{
			this.propertyReader = new PropertyReader();
			this.fileSeparator = System.getProperty("file.separator");
		}
		catch (Exception e)
		{
			throw new Exception("Constructor:Error occurred while instantiating PropertyReader - "+e.getMessage());
		}
	}

	/**
	 * Uses a caller-supplied reader, so nothing is declared thrown; a null reader is stored as is,
	 * and getRelatedLinks would then throw NullPointerException on its first call to it.
	 */
	public RelatedLinksGenerator(PropertyReader pReader)
	{
		this.propertyReader = pReader;
		this.fileSeparator = System.getProperty("file.separator");
	}

	/**
	 * Renders the light-colored variant, 177 pixels wide, with a header row that ends in the
	 * corner_ur_7.gif image. All links of one section share a single table cell, each followed by
	 * a line break.
	 */
	private String getNewRelatedLinks(RelatedLinks links)
	{
			//Get the generated Related Links HTML String		
		LinkedList sec = links.getSections();
		ListIterator li = sec.listIterator();
		Section section = null;
		Link link = null;
		ListIterator linkiter = null;
		StringBuffer relatedLinks = new StringBuffer();
				
		relatedLinks.append("<!-- Related Links -->\n\r");
		relatedLinks.append("\t<table border=\"0\" bgcolor=\"#ffffff\" width=\"177\" cellspacing=0 cellpadding=0>\n\r");
		relatedLinks.append("\t\t<tr>\n\r");
		// One spacer image is reused at different sizes through its width and height attributes;
		// here 7 by 1 pixels holds the left padding column open.
		relatedLinks.append("\t\t\t<td bgcolor=\"#cccc99\"><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"7\" height=\"1\" alt=\"\" border=\"0\"></td>\n\r");
		relatedLinks.append("\t\t\t<td width=\"100%\" bgcolor=\"#cccc99\"><!-- vertical spacer image --><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"2\" alt=\"\" border=\"0\"><br><span class=\"relheader\">Related Links</span><br><!-- vertical spacer image --><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"1\" alt=\"\" border=\"0\"></td>\n\r");
		relatedLinks.append("\t\t\t<td valign=\"top\" align=\"right\" bgcolor=\"#cccc99\"><img src=\""+appImagePath+fileSeparator+"corner_ur_7.gif\" width=\"7\" height=\"7\" alt=\"\" border=\"0\" hspace=\"0\" vspace=\"0\"></td>\n\r");
		relatedLinks.append("\t\t</tr>\n\r");
		
		//Iterator for all the sections of a relatedLinks
		while(li.hasNext())
		{
			// The list is raw, so each element is cast, and an element that is not a Section
			// throws ClassCastException.
			section = (Section)li.next();
			
			//Iterator for a section
			relatedLinks.append("\t\t<tr>\n\r");
			relatedLinks.append("\t\t\t<td><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"7\" height=\"1\" alt=\"\" border=\"0\"></td>\n\r");
			relatedLinks.append("\t\t\t<td width=\"100%\"><!-- vertical spacer image --><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"4\" alt=\"\" border=\"0\"><br>\n\r");
			relatedLinks.append("\t\t\t<span class=\"reltitle\">");
			relatedLinks.append(section.getSectionName());
			relatedLinks.append("</span><br>\n\r");
			
			//Get the list of links for each section
			linkiter = section.getLinks().listIterator();
			// Links appear in the order the section's list holds them; a section with no links
			// still gets its title and its top and bottom padding.
			while(linkiter.hasNext())
			{
				link = (Link)linkiter.next();
		   	
				relatedLinks.append("\t\t\t<a href=\"");
				relatedLinks.append(link.getLinkURL());
				relatedLinks.append("\" class=\"rellink\">");
				relatedLinks.append(link.getLinkDisplayName());
				relatedLinks.append("</a><br>\n\r");
			}
			// Bottom padding of 6 pixels under the last link closes the title cell, and the next
			// cell adds the 7-pixel right padding column.
			relatedLinks.append("\t\t\t<img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"6\" alt=\"\" border=\"0\"></td>\n\r");
			relatedLinks.append("\t\t\t<td><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"7\" height=\"1\" alt=\"\" border=\"0\"></td>\n\r");
			relatedLinks.append("\t\t\t</tr>\n\r");
			
			// Checked after the current section has been consumed, so a divider row goes only
			// between sections: with sections A and B the rows are header, A, divider, B, and with
			// one section or none no divider appears.
			if(li.hasNext())
			{
				relatedLinks.append("\t\t<tr>\n\r");
				relatedLinks.append("\t\t\t<td colspan=\"4\" bgcolor=\"#cccc99\"><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"1\" alt=\"\" border=\"0\"></td>\n\r");
				relatedLinks.append("\t\t\t</tr>\n\r");
			}
		}/// while next
		
		relatedLinks.append("\t\t</tr>\n\r");
		relatedLinks.append("\t</table>\n\r");
		relatedLinks.append("<!-- End Related Links -->\n\r");			

		return relatedLinks.toString();
	}
	
	/**
	 * Renders the dark variant, 180 pixels wide, framed by 7-pixel spacer images above and below
	 * and with module_notch.gif in the header's right corner; sections and links are ordered
	 * exactly as in the light variant.
	 */
	private String getOldRelatedLinks(RelatedLinks links)
	{
			//Get the generated Related Links HTML String		
		LinkedList sec = links.getSections();
		ListIterator li = sec.listIterator();
		Section section = null;
		Link link = null;
		ListIterator linkiter = null;
		StringBuffer relatedLinks = new StringBuffer();
				
		relatedLinks.append("<!-- Related Links -->\n\r");
		relatedLinks.append("\t<img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"7\" alt=\"\" border=\"0\"><br>\n\r");
		relatedLinks.append("\t<table border=\"0\" bgcolor=\"#ffffff\" width=\"180\" cellspacing=0 cellpadding=0>\n\r");
		relatedLinks.append("\t\t<tr>\n\r");
		relatedLinks.append("\t\t\t<td width=\"7\" bgcolor=\"#000033\"><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"7\" height=\"1\" alt=\"\" border=\"0\"></td>\n\r");
		relatedLinks.append("\t\t\t<td width=\"100%\" bgcolor=\"#000033\"><!-- vertical spacer image --><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"2\" alt=\"\" border=\"0\"><br><span class=\"relheader\">Related Links</span><br><!-- vertical spacer image --><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"2\" alt=\"\" border=\"0\"></td>\n\r");
		relatedLinks.append("\t\t\t<td width=\"7\" valign=\"top\" align=\"right\" bgcolor=\"#000033\"><img src=\""+appImagePath+fileSeparator+"module_notch.gif\" width=\"7\" height=\"7\" alt=\"\" border=\"0\"></td>\n\r");
		relatedLinks.append("\t\t</tr>\n\r");
		
		//Iterator for all the sections of a relatedLinks
		while(li.hasNext())
		{
			section = (Section)li.next();
			
			//Iterator for a section
			relatedLinks.append("\t\t<tr>\n\r");
			relatedLinks.append("\t\t\t<td width=\"7\"><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"7\" height=\"1\" alt=\"\" border=\"0\"></td>\n\r");
			relatedLinks.append("\t\t\t<td width=\"100%\"><!-- vertical spacer image --><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"8\" alt=\"\" border=\"0\"><br>\n\r");
			relatedLinks.append("\t\t\t<span class=\"reltitle\">");
			relatedLinks.append(section.getSectionName());
			relatedLinks.append("</span><br>\n\r");
			
			//Get the list of links for each section
			linkiter = section.getLinks().listIterator();
			while(linkiter.hasNext())
			{
				link = (Link)linkiter.next();
		   	
				relatedLinks.append("\t\t\t<a href=\"");
				relatedLinks.append(link.getLinkURL());
				relatedLinks.append("\" class=\"rellink\">");
				relatedLinks.append(link.getLinkDisplayName());
				relatedLinks.append("</a><br>\n\r");
			}
			// Bottom padding here is 7 pixels, and the right column carries a 7 by 7 spacer
			// aligned to the top.
			relatedLinks.append("\t\t\t<img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"7\" alt=\"\" border=\"0\">\n\r");
			relatedLinks.append("\t\t\t</td>\n\r");
			relatedLinks.append("\t\t\t<td width=\"7\" valign=\"top\" align=\"right\"><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"7\" height=\"7\" alt=\"\" border=\"0\"></td>\n\r");
			relatedLinks.append("\t\t\t</tr>\n\r");
			
			// Same between-sections divider rule as the light variant, drawn in the header's dark
			// color.
			if(li.hasNext())
			{
				relatedLinks.append("\t\t<tr>\n\r");
				relatedLinks.append("\t\t\t<td colspan=\"4\" bgcolor=\"#000033\"><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"1\" alt=\"\" border=\"0\"></td>\n\r");
				relatedLinks.append("\t\t\t</tr>\n\r");
			}
		}/// while next
		
		relatedLinks.append("\t</table>\n\r");
		relatedLinks.append("\t<img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"7\" alt=\"\" border=\"0\"><br>\n\r");
		relatedLinks.append("<!-- End Related Links -->\n\r");			

		return relatedLinks.toString();
	}
	
	/**
	 * Copies the image path and spacer name from the reader on every call, the only place those
	 * fields are set. The returned text is the same for any links argument, including null.
	 */
	public String getRelatedLinks(RelatedLinks links) 
	{
		//Set the instance variables from PropertyReader object
		this.appImagePath = propertyReader.getAppImagePath();
		this.appSpacerImg = propertyReader.getAppSpacerImg();
		//Create empty RelatedLinks object if null is passed to this methhod
		if(links == null)
		{
			links = new RelatedLinks();
		}
		//Dynamic related links are no longer generated; only a placeholder comment is returned
		if(propertyReader.getSiteWideInterim())
		{
			return "<!-- Dynamic Related Links are not supported anymore!! -->\n";
		}
		else
		{
			return "<!-- Dynamic Related Links are not supported anymore!! -->\n";
		}
	}//getRelatedLinks
	
	/**
	 * Demonstration entry point: it builds a model of two sections with five links each and prints
	 * whatever getRelatedLinks returns, and any exception is reduced to its message on standard
	 * output.
	 */
	public static void main(String[] args)
	{
		//Create RelatedLinks Object
		RelatedLinks rl = new RelatedLinks();

		try
		{

			//Setting System Properties
			System.setProperty("com.cisco.appsui.rootPath", "E:/cisco/templates/");

			//Read the property file
			new PropertyReader("sampleAppV1Templates");
		
			//Add the Sections for related links
			rl.addSection("CISCO.COM LAUNCH");
			rl.addSection("CAMP");
			
			//***************Set the Links***************
			//Set Links for the Section CISCO.COM LAUNCH
			Link home = new Link("Home","http://intranet.example/dotcom/launch/");
			Link UE = new Link("User Experience","http://intranet.example/dotcom/launch/user_exp/");
			Link WSF = new Link("Web Services Framework","http://intranet.example/dotcom/launch/enabling_tech/");
			Link CD = new Link("Content Development","http://intranet.example/dotcom/launch/content/");
			Link AM = new Link("Application Migration","http://intranet.example/dotcom/launch/apps_migration/");
			
			//Set Links for the Section CAMP
		    Link UIG = new Link("UI Guidelines","http://fileserver.example/Wg6/Workgroups/CA-Web/Published/App_Migration/UI_Guidelines_Related/Must-Haves.doc");
		    Link TA = new Link("Technical Approach","http://fileserver.example/Wg6/Workgroups/CA-Web/Published/App_Migration/UI_Guidelines_Related/app_migration.pdf");
		    Link TS = new Link("Templates and Samples","http://fileserver.example/Wg6/Workgroups/CA-Web/Published/App_Migration/UI_Guidelines_Related/UI_Templates");
		    Link KP = new Link("Kick-Off Presentation","http://fileserver.example/Wg6/Workgroups/CA-Web/Published/App_Migration/CAMP_docs/CAMP_Kickoff.ppt");
		    Link IT = new Link("Issue Tracker","http://intranet.example/CustAdv/InfoSys/ICIS/CDCAM/Issues/cgi-bin/");
		   	
		    // Each addLink call names its section by the same string passed to addSection above.
		    rl.addLink("CISCO.COM LAUNCH",home);
			rl.addLink("CISCO.COM LAUNCH",UE);
			rl.addLink("CISCO.COM LAUNCH",WSF);
			rl.addLink("CISCO.COM LAUNCH",CD);
			rl.addLink("CISCO.COM LAUNCH",AM);
			
			rl.addLink("CAMP",UIG);
			rl.addLink("CAMP",TA);
			rl.addLink("CAMP",TS);
			rl.addLink("CAMP",KP);
			rl.addLink("CAMP",IT);
	
			
			// The no-arg constructor creates a fresh PropertyReader; the reader built above is
			// discarded as soon as it is constructed.
			RelatedLinksGenerator rlg = new RelatedLinksGenerator();
			String rlString = rlg.getRelatedLinks(rl);
			
			System.out.println(rlString);
		}		
		catch(Exception e)
		{
			// Only the message is printed, so an exception with a null message shows as the text
			// null.
			System.out.println("Exception caught: "+e.getMessage());
		}
	}//main
}//class
