package com.cisco.appsui.core;

/**
 * This class acts as wrapper class for the Link.
 * One can pass the linkDisplayName and linkURL to this class
 * and get back a link object. The linkURL is the address the
 * link points to.
 * 
 */
public class Link
{
    /** DisplayName as this name is displayed on the html page */
    protected String linkDisplayName;
    /** URL for this link */
    protected String linkURL;


    /**
     * Constructor initializing this Link with DisplayName and URL
     *
     * @param linkDisplayName
     * @param linkURL
     */
    public Link( String linkDisplayName, String linkURL )
    {
        this.linkDisplayName = linkDisplayName;
        this.linkURL = linkURL;
    }

    /**
     * The accessors are protected, so callers outside this package see a Link only through
     * toString.
     */
    protected String getLinkDisplayName()
    {
        return linkDisplayName;
    }

    protected String getLinkURL()
    {
        return linkURL;
    }

    protected void setLinkDisplayName( String linkDisplayName )
    {
        this.linkDisplayName = linkDisplayName;
    }

    protected void setLinkURL( String linkURL )
    {
        this.linkURL = linkURL;
    }

    public String toString()
    {
        return linkDisplayName + " (" + linkURL + ")";
    }

    public static void main( String[] args )
    {
        Link Link1 = new Link( "myLink", "http://www.myLink.com" );
        System.out.println(
                "<a href=\"" + Link1.getLinkURL() + "\">" + Link1.getLinkDisplayName() + "</a>" );
    }

}
