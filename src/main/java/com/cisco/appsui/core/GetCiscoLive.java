package com.cisco.appsui.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * This class java wrapper for common webline module,  The class
 * retrieves Cisco Live logo and blurb HTML from an internal Engineering
 * script.
 * 
 */
public class GetCiscoLive
{
	/**
	 *  Type of HTML to generate
	 */
	private String include = null;
	/**
	 * Creative team name
	 */
	private String team = null;
	/**
	 *  Background color or image URL
	 */
	private String background = null;
	/**
	 *  Display Popup ("N" or "Y")
	 */
	private String popup = "N";
	/**
	 *  Optional Text displayed in module
	 */
	private String optionalText = null;
	/**
	 *  User's entitlement Level
	 */
	private String entitlementLevel = null;

	/**
	 *  Instantiates the object with no constructor parameters.
	 */
	public GetCiscoLive()
	{
	}

	/**
	 *  Instantiates the object with team name, background setting and popup
	 *  constructor parameters.
	 *
	 * @param  teamStr Creative team name
	 * @param  background Background color or image URL
	 * @param  popup Display popup (N or Y)
	 */
	public GetCiscoLive( String teamStr, String background, String popup )
	{
		// Stores the arguments as given, so an explicit null here replaces the "N" popup default
		// and later becomes a null script argument.
		this.team = teamStr;
		this.background = background;
		this.popup = popup;
	}

	/**
	 *  Instantiates the object with team name, background setting
	 *  constructor parameters.
	 *
	 * @param  teamStr Creative team name
	 * @param  background Background color or image URL
	 */
	public GetCiscoLive( String teamStr, String background )
	{
		// Passes an empty popup rather than "N", so the script receives "" as its fourth argument.
		this( teamStr, background, "" );
	}

	/**
	 * <br>This is get Cisco Live html that build on the old method. This html content
	 * <br>looks pretty similar to the Cisco Live content but this has a link event and
	 * <br>this link is moved out of the webline module so it can give flexibility for
	 * <br>differnt Applications to change the top spacing requirements. Also this link has
	 * <br>provision of looking at user's entitlement level to construct the link URL with
	 * <br>appropriate routing address and auth. (make sure you call setEntitlementLevel call
	 * <br>before calling this method).
	 * @param propertyReader propertyReader.
	 * @return returns HTML string.
	 * @throws IOException
	 */
	public String getCiscoLiveNewHTML(PropertyReader propertyReader)
									  throws IOException
	{
		StringBuffer temp = new StringBuffer();
		String appImgPath = propertyReader.getAppImagePath();
		String appSpacerImg = propertyReader.getAppSpacerImg();
		String routingAddr = null;
		String auth = "guest";
		String url = null;
		String teamStr = null;

		// With no team set, teamStr stays null and the concatenation below yields "wo_null_btn";
		// team "CCO" gives "wo_cco_btn".
		if( team != null )
			teamStr = team.toLowerCase();
		routingAddr = "wo_" + teamStr + "_btn";

		// Levels not listed below, and a null level, leave auth at "guest"; setEntitlementLevel
		// must run before this method for the mapping to apply.
		if(entitlementLevel != null)
		{
			if(entitlementLevel.equals("1") ||
				entitlementLevel.equals("8") ||
				entitlementLevel.equals("guest"))
				auth = "guest";
			else if(entitlementLevel.equals("0") ||
					entitlementLevel.equals("2"))
				auth = "customer";
			else if(entitlementLevel.equals("3") ||
					entitlementLevel.equals("7") ||
					entitlementLevel.equals("4"))
				auth = "partner";
		}

		url = "http://live-connect.example/servlet/Trailhead?"+
				"Trailhead=1&routingaddr="+routingAddr+"&auth="+auth;
		temp.append("<!-- Cisco Live HTML -->\n ");
		temp.append( "<table border=\"0\" bgcolor=\"#ffffff\"" );
		temp.append(" width=\"177\" cellspacing=\"0\" cellpadding=\"0\">\n" );
		temp.append("<tr>\n<td><img border=\"0\" alt=\"Cisco Live\"");
		temp.append(" height=\"24\" width=\"24\" src=\"");
		temp.append(appImgPath+"/ciscoliveballoon.gif\"></td>\n");
		temp.append("<td valign=\"middle\"> <a href=\""+url+"\"" );
		temp.append(" class=\"modulecontentboldlink\">Connect to Cisco Live!" );
		temp.append( "</a></td>\n</tr>\n");
		// The optional row is emitted only when text was set; the text is inserted into the HTML
		// as given.
		if (optionalText != null)
		{
			temp.append("<tr>\n<td colspan=\"2\"><img border=\"0\" alt=\"\"" );
			temp.append( " height=\"1\" width=\"2\" src=\"" );
			temp.append( appImgPath + "/" + appSpacerImg );
			temp.append( "\">" + optionalText + "</td>\n</tr>\n" );
		}
		// The trailing 7-pixel spacer row always closes the table, whether or not optional text
		// was added.
		temp.append( "<tr>\n<td><img border=\"0\" alt=\"\"" );
		temp.append( " height=\"7\" width=\"1\" src=\"" );
		temp.append( appImgPath + "/" + appSpacerImg + "\"></td>\n</tr>\n" );
		temp.append( "</table><!---End Cisco Live Link --->" );

		return temp.toString();
	}

	/**
	 *  Returns the Cisco Live graphic HTML.
	 *
	 * @return  Cisco Live HTML
	 * @exception IOException Occurs when script cannot be found or results
	 *      in an error.
	 */
	public String getCiscoLiveIcon() throws IOException
	{
		StringBuffer ciscoLiveHtml = new StringBuffer();
		// The include value stays on the instance, so a later getCiscoLiveHtml call without
		// resetting it reuses "graphic".
		setInclude( "graphic" );
		String html = getCiscoLiveHtml();
		// When the script prints nothing, no wrapper table is built and the empty string is
		// returned.
		if( html.length() > 0 )
		{
			ciscoLiveHtml.append( "<!-- Cisco Live HTML -->\n " );
			ciscoLiveHtml.append(
					"<table border=\"0\"  width=\"177\" cellspacing=0 cellpadding=0>\n " );
			ciscoLiveHtml.append( "<tr><td>\n" );
			ciscoLiveHtml.append( html );
			ciscoLiveHtml.append( "</td></tr>\n" );
			ciscoLiveHtml.append( "</table>\n " );
			ciscoLiveHtml.append( "<!-- End CiscoLive HTML-->\n " );

		}
		return ciscoLiveHtml.toString();
	}

	/**
	 *  Returns the Cisco Live JavaScript link HTML.
	 *
	 * @return  Cisco Live HTML
	 * @exception IOException Occurs when script cannot be found or results
	 *      in an error.
	 */
	public String getCiscoLiveJavaScript() throws IOException
	{
		// Overwrites include for this instance; it is not restored to its previous value.
		setInclude( "jscript" );
		return getCiscoLiveHtml();
	}

	/**
	 * Runs the webline script with the current settings and returns its output.
	 * @return java.lang.String
	 */
	private String getCiscoLiveHtml() throws IOException
	{
		// The script reads its arguments by position: include, team, background, popup.
		// Runtime.exec throws NullPointerException if any element is null, so team and background
		// must be set first.
		String[] cmd = new String[5];
		cmd[0] = "/opt/httpd/root/bin/swc_webline";
		cmd[1] = include;
		cmd[2] = team;
		cmd[3] = background;
		cmd[4] = popup;
		Runtime runTime = Runtime.getRuntime();
		String str;
		String resultStr = new String();
		Process proc = null;
		try
		{
			// Only standard output is read, and the exit status is not consulted, so this returns
			// whatever the script printed.
			proc = runTime.exec( cmd );
			BufferedReader br = new BufferedReader( new InputStreamReader(
					proc.getInputStream() ) );
			while( ( str = br.readLine() ) != null )
			{
				// readLine strips terminators, so each line is re-terminated with "\n"; non-empty
				// output therefore always ends in a newline.
				resultStr = resultStr + str + "\n";
			}
		}
		catch( IOException e )
		{
			// The new exception keeps only the message text of the original, behind a fixed
			// prefix.
			throw new IOException( "Error occurred trying to read file - "
					 + e.getMessage() );
		}
		finally
		{
			// Closes the process's streams, and ends it if it still runs.
			if( proc != null )
				proc.destroy();
		}
		return resultStr;
	}

	/**
	 * Sets include parameter.
	 * @param  includeStr Type of HTML to generate
	 */
	public void setInclude( String includeStr )
	{
		this.include = includeStr;
	}

	/**
	 *  Sets team name parameter.
	 *
	 * @param  teamStr Creative team name
	 */
	public void setTeam( String teamStr )
	{
		this.team = teamStr;
	}

	/**
	 *  Sets background name parameter.
	 *
	 * @param  background Creative background color or image URL
	 */
	public void setBackGround( String background )
	{
		this.background = background;
	}

	/**
	 *  Sets popup display parameter.
	 *
	 * @param  popup Display popup (N or Y)
	 */
	public void setPopUp( String popup )
	{
		this.popup = popup;
	}

	/**
	 *  Sets optional text parameter.
	 *
	 * @param  optText Optional text displayed in module
	 */
	public void setOptionalText( String optText )
	{
		this.optionalText = optText;
	}

	/**
	 *  Sets entitlement level that will be used inside the
	 *  computation of constructing the URL for this link.
	 *
	 * @param  level Entitlement Level
	 */
	protected void setEntitlementLevel( String level )
	{
		// Protected, so only this package and subclasses can set the level that
		// getCiscoLiveNewHTML maps to an auth value.
		this.entitlementLevel = level;
	}

	/**
	 * Demo that runs the script with team "CCO", background "purple" and popup "Y".
	 */
	public static void main( String args[] )
	{
		try
		{
			GetCiscoLive getCiscoLive = new GetCiscoLive( "CCO", "purple", "Y" );
			System.out.println(getCiscoLive.getCiscoLiveIcon());
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
}
