package com.cisco.appsui.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Objects;

/**
 * Helper Class for AppsUI developers to read HTMLMolds off the filesystem. This
 * class is mostly used by the AppsUI engine to get the content and put it in the
 * .htt file along with the Content tags.
 *
 */
public class HTMLMoldReader
{

	/*Path on the filesystem where the HTMLMolds are located*/
	private static String path = "";
	/*Static Hashtable used to hold all the HTMLMolds so that we don't have to
	reopen the file; synchronized, as every request shares it*/
	private static Hashtable htmlMoldHashtable = null;


	/**
	 * Constructor that initializes the hashmap if it isn't already
	 * initialized
	 */
	public HTMLMoldReader()
	{
		//Initialize hashmap if it hasn't already been created
		if( htmlMoldHashtable == null )
		{
			// The cache is static and created on first construction, so every instance shares the
			// same entries.
			htmlMoldHashtable = new Hashtable();
		}

	}

	/**
	 *  Sets the HTMLMoldPath where all the html molds are located
	 *
	 * @param  path IN - Path where all the html molds can be located,
	 *      relative to the .htt file
	 */
	public void setHtmlMoldPath( String path )
	{
		// The path is static, so setting it on one instance changes where every instance loads
		// from. Molds cached from another path are dropped, so they load again from this one.
		if( !Objects.equals( path, HTMLMoldReader.path ) )
			htmlMoldHashtable.clear();
		HTMLMoldReader.path = path;
	}

	/**
	 *  Loads HTMLMold files installed at the path location given by the
	 *  user.
	 *
	 * @param  fileName IN - Name of the file (case sensitive)
	 * @return  String representation of the file
	 */
	public String loadHTMLMold( String fileName ) throws Exception
	{

		StringBuffer finalString = new StringBuffer();

		BufferedReader inputFile = null;

		try
		{
			// The path is joined to "globalTemplates" without a separator, so it must end with
			// one: "/web/" and "nav.html" give "/web/globalTemplates/htmlmolds/nav.html".
			inputFile = new BufferedReader( new FileReader( path+"globalTemplates"
					+ File.separator+"htmlmolds" + File.separator+fileName ) );

			String str;
			String lineSeparator = "";

			//Read contents from the file
			while( true )
			{

				// Read the next line
				str = inputFile.readLine();
				// Check if it was the eof.
				if( str == null )
					// eof found. So break from the loop
					break;

		   		// Lines are joined with "\n" and the last terminator is dropped, so "a\nb\n" on disk
		   		// comes back as "a\nb".
		   		finalString.append(lineSeparator).append(str);
		   		lineSeparator = "\n";
		   }
		  }catch(IOException e)
		  {
			// Every IOException, not just a missing file, is reported with this not-found message.
			throw new Exception("File \""+fileName+"\" not found at"
	 					 +"specified location:"+path+"globalTemplates"
	 					 +File.separator+"htmlmolds"+File.separator);
		  }
		  finally
		  {
			if( inputFile != null )
				inputFile.close();
		  }

		//Return the contents of the file.
		return finalString.toString();

	}

	/**
	 *  Call this method by your .xsl so that it looks in the hashmap for the file.
	 *  If it does not find it there then it will retrieve the HTMLMold from the
	 *  filesystem and place it in its hashmap.
	 *
	 * @param  fileName IN - Name of the htmlMold file
	 * @return  String representation of the file.
	 */
	public String getHTMLMold( String fileName ) throws Exception
	{
		String content = "";

		//Check if hashmap already contains the html mold
		if( htmlMoldHashtable.containsKey( fileName.trim() ) )
		{
			return htmlMoldHashtable.get( fileName.trim() ).toString();
		}
		else
		{
			content = loadHTMLMold( fileName.trim() );
			htmlMoldHashtable.put( fileName.trim(), content );

		}


		return content;
	}

	/*Function to add a replace all funcionality to a particular string */
	/**
	 *  Replaces every instance of toReplace in source with replace. It works
	 *  backwards from the end of the string until it runs out of matches.
	 *
	 * @param  source IN - API will work off of this string reference. this must be
	 *      the original HTMLMold that you want to do the replacement
	 *      against
	 * @param  toReplace IN - String to replace. example **REPLACE
	 * @param  replace IN - String to replace with. example hello.do
	 * @return  String with the replacement
	 */
	public String replaceAll( String source, String toReplace, String replace )
	{
		//Check if the replace is null
		if( replace == null )
			return source;

		//Look for it searching backwards
		int idx = source.lastIndexOf( toReplace );

		if( idx != -1 )
		{

			StringBuffer ret = new StringBuffer( source );
			ret.replace( idx, idx + toReplace.length(), replace );

			// Matches are replaced from the end backwards, so every earlier index found in the
			// unchanged source still lines up with the same position in ret.
			while( ( idx = source.lastIndexOf( toReplace, idx - 1 ) ) != -1 )
			{
				ret.replace( idx, idx + toReplace.length(), replace );

			}
			//Update the string with the one with replacement
			source = ret.toString();
		}

		return source;
	}



}
