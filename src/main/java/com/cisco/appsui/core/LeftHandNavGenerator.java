package com.cisco.appsui.core;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This generates the leftnav with the default templates provided with appsUI.
 * Templates are loaded through TemplateLoader so developers do not really have
 * to worry about how the templates are read.
 *
 */

public class LeftHandNavGenerator
{
    /**
     * This method should be called by the application developer. This method will automatically
     * generate the lefthandnavigation html with the content that was passed to it. If there is content
     * that needs to be modified like URL's etc. then those should be passed to this function using
     * the Hashtable. ** will be prepended and appended to the Hashtable key.
     *
     * @param appId    Application name.
     * @param spaId    Level passed to the template loader
     * @param country  Country name (US, CA, etc.).
     * @param language Language name (EN,FR,etc..).
     * @param isChild  Specifies whether it is a child application of not
     * @param isLoggedIn Specifies whether the user is logged in or not
     * @param filename This is the template file that is passed to this translator
     * @param refresh  Passed to the template loader
     * @param URLs     This is a Hashtable with all the links for this particular Application.
     */
    public static String getLeftNav( String appId, String spaId,
                                     String country, String language,
                                     boolean isChild, boolean isLoggedIn,
                                     String filename, boolean refresh,
                                     Hashtable URLs ) throws Exception
    {

        StringBuffer finalHTML;

        String tempHTML =
                TemplateLoader.loadTemplate( appId, spaId, country, language,
                                             isChild, isLoggedIn, filename,
                        refresh, false );

        // Hashtable enumeration order is unspecified, so if one URL contains another **tag**,
        // whether that tag is also replaced depends on the order.
        Enumeration keys = URLs.keys();

        String key = "";

        while (keys.hasMoreElements())
        {
            String tag = (String) keys.nextElement();
            String url = (String) URLs.get(tag);

            // A tag "Home" matches "**Home**" in the template, and only its first occurrence is
            // replaced.
            key = "**" + tag + "**";

            finalHTML = findReplace(key, url, tempHTML);
            tempHTML = finalHTML.toString();
        }

        return tempHTML;
    }

	/**
	 * This method should be called by the application developer. This method will automatically
	 * generate the lefthandnavigation html with the content that was passed to it. The single
	 * tag passed in will be replaced with the url. ** will be prepended and appended to the tag.
	 *
	 * @param appId    Application name.
	 * @param spaId    Level passed to the template loader
	 * @param country  Country name (US, CA, etc.).
	 * @param language Language name (EN,FR,etc..).
	 * @param isChild  Specifies whether it is a child application of not
	 * @param isLoggedIn Specifies whether the user is logged in or not
	 * @param filename This is the template file that is passed to this translator
	 * @param refresh  Passed to the template loader
	 * @param tag      Tag to replace.
	 * @param url      URL to replace the tag with.
	 */
	public static String getLeftNav( String appId, String spaId,
			String country, String language, boolean isChild, boolean isLoggedIn,
			String filename, boolean refresh,
			String tag, String url ) throws Exception
	{
		// The wrapping makes the key at least four characters long, so findReplace can always read
		// its first character.
		String key = "**" + tag + "**";

		String tempHTML = TemplateLoader.loadTemplate( appId, spaId, country, language,
				isChild, isLoggedIn, filename, refresh, false );

		StringBuffer finalHTML = findReplace( key, url, tempHTML );

		return finalHTML.toString();
	}

    /**
     * This will go and find the tag and replace it with the url
     * If the tag is not found then the page is returned unchanged.
     *
     * @param tag    Tag you wish to remove.
     * @param url    URL you wish to replace with
     * @param tempHTML Template HTML  you wish to work on
     */
    private static StringBuffer findReplace( String tag, String url,
                                             String tempHTML )
    {
        StringBuffer html = new StringBuffer();
        int htmlLen = tempHTML.length();
        int tagLen = tag.length();

        boolean isFound = false;

        // look for the first appearence of the
        // tag and return
        for( int i = 0; i < htmlLen; i++ )
        {
            // Comparing the first character first skips the full region comparison at most
            // positions.
            if( tempHTML.charAt( i ) == tag.charAt( 0 ) )
            {
                // regionMatches returns false when the tag would run past the end of the HTML, so
                // no separate bounds check is needed.
                if( tempHTML.regionMatches( i, tag, 0, tagLen ) )
                {
                    // we found the tag so replace it with the url
                    isFound = true;
                    html.append( tempHTML.substring( 0, i ) );
                    html.append( url );
                    html.append( tempHTML.substring( i + tagLen ) );
                    break;
                }
            }
        }

        // With no match, the template is copied through unchanged.
        if( !isFound )
            html.append( tempHTML );

        return html;
    }
	/**
	 * Demo: the template must contain "**Check Order Status**" and "**Networking Products**",
	 * including the spaces, for any substitution to happen.
	 */
	public static void main( String[] args )
	{
		Hashtable myHash = new Hashtable();
		myHash.put( "Check Order Status", "http://www.CheckOrderStatus.com" );
		myHash.put( "Networking Products", "http://www.NetworkingProducts.com" );

		try
		{

			System.out.println(
					getLeftNav( "ictools",
					"0", "us", "en", false, true, "bottom_header.html" , true,myHash  ) );

		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
}
