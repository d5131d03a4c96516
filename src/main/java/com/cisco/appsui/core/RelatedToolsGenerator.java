/*
 * Holds up to four tool Link objects and produces the HTML fragment for a Related Tools box.
 * Callers fill the list through addTool, which refuses nulls, duplicates and anything past the
 * limit, and can drop entries by position with removeTool. getRelatedTools copies the image path
 * and spacer image name from the PropertyReader into fields and returns a fixed HTML comment. The
 * two private builders read those fields and render the stored tools in insertion order, one link
 * per line.
 */
package com.cisco.appsui.core;

import java.util.LinkedList;
import java.util.ListIterator;

public class RelatedToolsGenerator 
{	
	private PropertyReader propertyReader;
	private String appImagePath = null;
	private String appSpacerImg = null;
	private String fileSeparator = null;
	/**
	 * Insertion-ordered list of Link objects, created in both constructors and kept at four
	 * entries or fewer by addTool.
	 */
	private LinkedList tools;
	/**
	 * Enforced in two places: addTool refuses a fifth entry, and both builders stop after four
	 * links.
	 */
	private static final int maxTools = 4;
	
	/**
	 * A failure creating the PropertyReader is rethrown as a plain Exception with a prefixed copy
	 * of its message.
	 */
	public RelatedToolsGenerator() throws Exception
	{
		try
		{
			this.propertyReader = new PropertyReader();
			this.fileSeparator = System.getProperty("file.separator");
			this.tools = new LinkedList();
		}
		catch(Exception e)
		{
			throw new Exception("Constructor:Error occurred while instantiating PropertyReader - "+e.getMessage());
		}
	}

	public RelatedToolsGenerator(PropertyReader pReader)
	{
		this.propertyReader = pReader;
		this.fileSeparator = System.getProperty("file.separator");
		this.tools = new LinkedList();	
	}
		
	/**
	 * Light variant, 177 pixels wide, in which a single shared cell lists all the tools.
	 */
	private String getNewRelatedTools()
	{
		StringBuffer relatedTools = new StringBuffer();
		Link link = null;
		ListIterator li = null;
				
		relatedTools.append("<!-- Start Related Toolsnew -->\n\r");
		relatedTools.append("\t<img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"7\" alt=\"\"><br>\n\r");
		relatedTools.append("\t<table border=\"0\" bgcolor=\"#ffffff\" width=\"177\" cellspacing=0 cellpadding=0>\n\r");
		relatedTools.append("\t\t<tr>\n\r");
		relatedTools.append("\t\t\t<td bgcolor=\"#cccc99\"><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"7\" height=\"1\" alt=\"\" border=\"0\"></td>\n\r");
		relatedTools.append("\t\t\t<td width=\"100%\" bgcolor=\"#cccc99\"><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"2\" alt=\"\" border=\"0\"><br><span class=\"relheader\">Related Tools</span><br><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"1\" alt=\"\" border=\"0\"></td>\n\r");
		relatedTools.append("\t\t\t<td valign=\"top\" align=\"right\" bgcolor=\"#cccc99\"><img src=\""+appImagePath+fileSeparator+"corner_ur_7.gif\" hspace=\"0\" vspace=\"0\" width=\"7\" height=\"7\" alt=\"\" border=\"0\"></td>\n\r");
		relatedTools.append("\t\t</tr>\n\r");
		relatedTools.append("\t\t<tr>\n\r");
		relatedTools.append("\t\t\t<td><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"7\" height=\"1\" alt=\"\" border=\"0\"></td>\n\r");
		relatedTools.append("\t\t\t<td width=\"100%\"><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"4\" alt=\"\" border=\"0\"><br>\n\r");


		if(this.tools != null)
		{
			li = this.tools.listIterator();
			// Stops at whichever comes first, four links or the end of the list; with three stored
			// tools the loop runs three times.
			for(int i=0; (i<RelatedToolsGenerator.maxTools && li.hasNext()); i++)
			{
				link = (Link)li.next();
				relatedTools.append("\t\t\t<a href=\""+link.getLinkURL()+"\" class=\"rellink\">"+link.getLinkDisplayName()+"</a><br>\n\r");
			}
		}
		
		relatedTools.append("\t\t\t<img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"6\" alt=\"\"><br></td>\n\r");
		relatedTools.append("\t\t\t<td><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"7\" height=\"1\" alt=\"\"></td>");
		relatedTools.append("\t\t</tr>\n\r");
		relatedTools.append("\t</table>\n\r");
		relatedTools.append("<!-- End Related Tools -->\n\r");			
		
		return relatedTools.toString();
	}
	
	/**
	 * Dark variant, 180 pixels wide, framed by 7-pixel spacers and using module_notch.gif for the
	 * header corner.
	 */
	private String getOldRelatedTools()
	{
		StringBuffer relatedTools = new StringBuffer();
		Link link = null;
		ListIterator li = null;
						
		relatedTools.append("<!-- Start Related Toolsold -->\n\r");
		relatedTools.append("\t<img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"7\" alt=\"\" border=\"0\"><br>\n\r");
		relatedTools.append("\t<table border=\"0\" bgcolor=\"#ffffff\" width=\"180\" cellspacing=0 cellpadding=0>\n\r");
		relatedTools.append("\t\t<tr>\n\r");
		relatedTools.append("\t\t\t<td width=\"7\" bgcolor=\"#000033\"><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"7\" height=\"1\" alt=\"\" border=\"0\"></td>\n\r");
		relatedTools.append("\t\t\t<td width=\"100%\" bgcolor=\"#000033\"><!-- vertical spacer image --><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"2\" alt=\"\" border=\"0\"><br><span class=\"relheader\">Related Tools</span><br><!-- vertical spacer image --><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"2\" alt=\"\" border=\"0\"></td>\n\r");
		relatedTools.append("\t\t\t<td width=\"7\" valign=\"top\" align=\"right\" bgcolor=\"#000033\"><img src=\""+appImagePath+fileSeparator+"module_notch.gif\" width=\"7\" height=\"7\" alt=\"\" border=\"0\"></td>\n\r");
		relatedTools.append("\t\t</tr>\n\r");
		relatedTools.append("\t\t<tr>\n\r");
		relatedTools.append("\t\t\t<td width=\"7\"><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"7\" height=\"1\" alt=\"\" border=\"0\"></td>\n\r");
		relatedTools.append("\t\t\t<td width=\"100%\"><!-- vertical spacer image --><img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"8\" alt=\"\" border=\"0\"><br>\n\r");
		
		if(this.tools != null)
		{
			li = this.tools.listIterator();
			for(int i=0; (i<RelatedToolsGenerator.maxTools && li.hasNext()); i++)
			{
				link = (Link)li.next();
				relatedTools.append("\t\t\t<a href=\""+link.getLinkURL()+"\" class=\"rellink\">"+link.getLinkDisplayName()+"</a><br>\n\r");
			}
		}

		relatedTools.append("\t\t</tr>\n\r");
		relatedTools.append("\t</table>\n\r");
		relatedTools.append("\t<img src=\""+appImagePath+fileSeparator+appSpacerImg+"\" width=\"1\" height=\"7\" alt=\"\" border=\"0\"><br>\n\r");
		relatedTools.append("<!-- End Related Tools -->\n\r");			
		
		return relatedTools.toString();		
	}
	
	/**
	 * The only place appImagePath and appSpacerImg get values, so it must run before either
	 * builder. The result does not depend on the stored tools or the interim flag.
	 */
	public String getRelatedTools() 
	{
		this.appImagePath = this.propertyReader.getAppImagePath();
		this.appSpacerImg = this.propertyReader.getAppSpacerImg();
		
		if(this.propertyReader.getSiteWideInterim())
		{
			return "<!-- Dynamic Related Tools are not supported anymore!! -->\n";
			
		}
		else
		{
			return "<!-- Dynamic Related Tools are not supported anymore!! -->\n";
		}	
	
	}
	
	/**
	 * contains compares with equals, so a Link equal to one already stored is refused. The method
	 * returns true only when the tool was appended: with four tools stored, a fifth distinct tool
	 * returns false and the size stays 4, and null also returns false.
	 */
	public boolean addTool(Link tool)
	{
		if(!this.tools.contains(tool))
		{
			if(tool != null && this.tools.size() < RelatedToolsGenerator.maxTools)
			{
				this.tools.add(tool);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The index is zero-based in insertion order; values such as 4 with four tools stored, or any
	 * negative, return false and change nothing. A removal shifts the later tools down one
	 * position.
	 */
	public boolean removeTool(int index)
	{
		if(index >= 0 && index < this.tools.size())
		{ 
			this.tools.remove(index);
			return true;
		}
		return false;
	}

	/**
	 * Ranges from 0 to 4, because addTool enforces the cap.
	 */
	public int getSize()
	{
		return this.tools.size();
	}
	
	/**
	 * Demonstration entry point that fills the list to exactly the four-tool limit, each tool with
	 * # as its URL, and prints the generated fragment.
	 */
	public static void main(String[] args)
	{
		//Create RelatedLinks Object
		new RelatedLinks();
		
		try
		{

			//Setting System Properties
			System.setProperty("com.cisco.appsui.rootPath", "/data/cisco/camp/campJavaExamples/templates/");

			//Read the property file
			new PropertyReader("ictools");
		
			// Built after a separate PropertyReader has read the property file; this generator
			// creates its own reader.
			RelatedToolsGenerator rtg = new RelatedToolsGenerator();

			Link ct = new Link("Configuration Tool", "#");
			rtg.addTool(ct);

			Link ntt = new Link("Net Price Trading Tool", "#");
			rtg.addTool(ntt);

			Link ost = new Link("Order Status Tool", "#");
			rtg.addTool(ost);

			Link scc = new Link("Service Contract Center", "#");
			rtg.addTool(scc);

			
			String tools = rtg.getRelatedTools();
			System.out.println(tools);
		}		
		catch(Exception e)
		{
			System.out.println("Exception caught: "+e.getMessage());
		}
	}//main
}//class
