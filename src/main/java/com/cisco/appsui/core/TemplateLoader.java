package com.cisco.appsui.core;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Template Loader
 */
public class TemplateLoader {
	private static final String ROOTPATH_PROPERTY_NAME = "com.cisco.appsui.rootPath";
	/**
	 * Shared by every caller in the class loader. Each Hashtable call is synchronized, but the
	 * check and the put are not done together. Two threads missing the same key may both read the
	 * file, and the later put wins.
	 */
	private static Hashtable storedTemplates = null;
	/**
	 * Read once from the system property and then kept, so later changes to the property are not
	 * seen.
	 */
	private static String rootPath = null;

	/**
	 * Matching is case-insensitive and the whitespace between words is optional. The rest of the
	 * comment may not contain '>'. Example match: "<!-- Begin fat footer ssi from x -->".
	 */
	private static final String findBeginCommentFFooter = "(?i)(<\\!--\\s*Begin\\s*fat\\s*footer\\s*ssi\\s*from\\s*[^>]*-->)";	
	private static final String findEndCommentFFooter = "(?i)(<\\!--\\s*End\\s*fat\\s*footer\\s*ssi\\s*from\\s*[^>]*-->)";
	
	static {
		storedTemplates = new Hashtable();

	}

	/** Set the Root path from System Property **/
	private static void setRootPath() throws Exception {
		// Throws on every call until the property is set.
		if (rootPath == null) {
			rootPath = System.getProperty(ROOTPATH_PROPERTY_NAME);
		}

		if (rootPath == null) {
			throw new Exception("TemplateLoader.setRootPath() - "
					+ "Invalid system property: " + ROOTPATH_PROPERTY_NAME);
		}
	}

	/**
	 * Load an htm/html file based upon the arguments given.
	 * 
	 * @param relativePath
	 *            relative path
	 * @param encoding
	 *            encoding
	 * @param activateFatFooterBool
	 *            keep the fat footer in footer templates
	 * @return String a String representation of the htm/html file
	 * @throws FileNotFoundException
	 *             FileNotFoundException
	 * @throws IOException
	 *             IOException
	 * @throws Exception
	 *             Exception
	 */
	private static String loadFile(String relativePath, String encoding,
	  boolean activateFatFooterBool)
	 throws FileNotFoundException, IOException, Exception {
		int b;

		InputStreamReader isr = null;

		setRootPath();

		// Checks only the suffix, with no dot, so "a.xhtml" also passes. This runs after the root
		// check, so a missing root path is reported first.
		if (!relativePath.endsWith("htm") && !relativePath.endsWith("html")) {
			throw new Exception(
					"Invalid template name.Template must be a .htm or .html file.");
		}

		// A root that already ends in a separator gives a doubled separator here.
		FileInputStream fis = new FileInputStream(rootPath
				+ System.getProperty("file.separator") + relativePath);
		StringBuffer sb = new StringBuffer();
		// The file is closed in the finally block, also when the encoding or the read fails.
		try {
			// A null or empty encoding falls back to the platform default charset.
			if ((encoding != null) && (!"".equals(encoding))) {
				isr = new InputStreamReader(fis, encoding);

			} else {
				isr = new InputStreamReader(fis);
			}

			BufferedReader br = new BufferedReader(isr);
		
			// BufferedReader keeps the per-character reads cheap. read returns 0 to 65535 or -1, so
			// the cast never loses data.
			while ((b = br.read()) != -1) {sb.append((char) b);}

			br.close();
			isr.close();
		} finally {
			fis.close();
		}
		//if activateFatFootre is False then remove  Fat footer from the html 
		if(relativePath.contains("footer"))
		{
			// The test is on the whole relative path, so a directory name containing "footer" also
			// triggers removal.
			if(!activateFatFooterBool)
			{
			sb = removeFatFooter(sb);
			return sb.toString();
			}
		}
		
		return sb.toString();
	}

	/**
	 * Construct a path based upon the arguments given.
	 * 
	 * @param appName
	 *            String
	 * @param level
	 *            String
	 * @param country
	 *            String
	 * @param language
	 *            String
	 * @param child
	 *            boolean
	 * @param loggedIn
	 *            boolean
	 * @param templateName
	 *            String
	 * @return String a String representation of the path
	 */
	private static String constructPath(String appName, String level,
			String country, String language, boolean child, boolean loggedIn,
			String templateName) {
		// Example with "/" as separator: "app", "0", "US", " en", false, true, "header.html" gives
		// "app/snippets/0/US/en/embedded/loggedin/header.html". Country is the only part not
		// trimmed here; the public callers trim it first.
		StringBuffer tempPath = new StringBuffer();
		String seperator = System.getProperty("file.separator");

		tempPath.append(appName.trim());
		tempPath.append(seperator);
		tempPath.append("snippets");
		tempPath.append(seperator);
		tempPath.append(level.trim());
		tempPath.append(seperator);
		tempPath.append(country);
		tempPath.append(seperator);
		tempPath.append(language.trim());
		tempPath.append(seperator);
		tempPath.append((child ? "child" : "embedded"));
		tempPath.append(seperator);
		tempPath.append((loggedIn ? "loggedin" : "loggedout"));
		tempPath.append(seperator);
		tempPath.append(templateName.trim());

		return tempPath.toString();
	}

	/**
	 * Load an htm/html file based upon the arguments given.
	 * 
	 * @param appName
	 *            String
	 * @param level
	 *            String
	 * @param country
	 *            String
	 * @param language
	 *            String
	 * @param child
	 *            boolean
	 * @param loggedIn
	 *            boolean
	 * @param templateName
	 *            String
	 * @param refresh
	 *            boolean
	 * @param encoding
	 *            String
	 * @return String a String representation of the htm/html file
	 * @throws FileNotFoundException
	 *             FileNotFoundException
	 * @throws IOException
	 *             IOException
	 * @throws Exception
	 *             Exception
	 */
	private static String load(String appName, String level, String country,
			String language, boolean child, boolean loggedIn,
			String templateName, boolean refresh, String encoding, boolean activateFatFooterBool)
			throws FileNotFoundException, IOException, Exception {
		String relativePath = constructPath(appName, level, country, language,
				child, loggedIn, templateName);

		String cacheFileName = null;
		// Footer templates are cached under a suffixed key. The stripped and unstripped forms of
		// the same file then sit side by side and never replace each other.
		if((templateName.contains("footer")) && !activateFatFooterBool)
		{
			cacheFileName = relativePath + "WithOutFF";
		}
		else
		{
			if((templateName.contains("footer")) && (activateFatFooterBool))
			{
				cacheFileName = relativePath + "WithFF";
			}else
			{
				cacheFileName = relativePath;
			}		
		}
		
		// refresh forces a reread. If loadFile throws, put is never reached and any earlier cached
		// value stays.
		if (storedTemplates.containsKey(cacheFileName) && (!refresh)) {
			return (String) storedTemplates.get(cacheFileName);
		}

		storedTemplates.put(cacheFileName, loadFile(relativePath, encoding, activateFatFooterBool)
				);

		return (String) storedTemplates.get(cacheFileName);

	}

	/**
	 * Load an htm/html file based upon the arguments given.
	 * 
	 * @param path
	 *            String
	 * @param templateName
	 *            String
	 * @param refresh
	 *            boolean
	 * @param encoding
	 *            String
	 * @return String a String representation of the htm/html file
	 * @throws FileNotFoundException
	 *             FileNotFoundException
	 * @throws IOException
	 *             IOException
	 * @throws Exception
	 *             Exception
	 */
	private static String load(String path, String templateName,
			boolean refresh, String encoding, boolean activateFatFooterBool)
			throws FileNotFoundException, IOException, Exception {
		StringBuffer tempPath = new StringBuffer();
		String seperator = System.getProperty("file.separator");

		// Path and template name are trimmed and joined with the platform separator. No locale or
		// state folders are added here.
		tempPath.append(path.trim());
		tempPath.append(seperator);
		tempPath.append(templateName.trim());

		String relativePath = tempPath.toString();
		String cacheFileName = null;
		// Same keys as the other overload, so a footer loaded through either one is shared.
		if((templateName.contains("footer")) && (!activateFatFooterBool))
		{
			cacheFileName = relativePath + "WithOutFF";
		}
		else
		{
			if((templateName.contains("footer")) && (activateFatFooterBool))
			{
				cacheFileName = relativePath + "WithFF";
			}else
			{
				cacheFileName = relativePath;
			}		
		}
		
		if (storedTemplates.containsKey(cacheFileName) && (!refresh)) {
			return (String) storedTemplates.get(cacheFileName);
		}

		storedTemplates.put(cacheFileName, loadFile(relativePath, encoding, activateFatFooterBool));

		return (String) storedTemplates.get(cacheFileName);

	}

	/**
	 * Load an htm/html file based upon the arguments given.
	 * 
	 * @param appName
	 *            String
	 * @param level
	 *            String
	 * @param country
	 *            String
	 * @param language
	 *            String
	 * @param child
	 *            boolean
	 * @param loggedIn
	 *            boolean
	 * @param templateName
	 *            String
	 * @param refresh
	 *            boolean
	 * @return String a String representation of the htm/html file
	 * @throws FileNotFoundException
	 *             FileNotFoundException
	 * @throws IOException
	 *             IOException
	 * @throws Exception
	 *             Exception
	 */
	public static String loadTemplate(String appName, String level,
			String country, String language, boolean child, boolean loggedIn,
			String templateName, boolean refresh, boolean activateFatFooterBool)
	throws FileNotFoundException, IOException, Exception {
		// Creates a new PropertyReader on every call. Interim sites use lower-case country folders
		// and others upper-case, so " us " becomes "us" or "US". Language is only trimmed, never
		// case-normalized.
		PropertyReader propertyReader = new PropertyReader(appName);
		if (propertyReader.getSiteWideInterim()) {
			country = country.trim().toLowerCase();
		} else {
			country = country.trim().toUpperCase();
		}

		return load(appName, level, country, language, child, loggedIn,
				templateName, refresh, "ISO-8859-1", activateFatFooterBool);

	}

	/**
	 * Load an htm/html file based upon the arguments given.
	 * 
	 * @param appName
	 *            String
	 * @param level
	 *            String
	 * @param country
	 *            String
	 * @param language
	 *            String
	 * @param child
	 *            boolean
	 * @param loggedIn
	 *            boolean
	 * @param templateName
	 *            String
	 * @param refresh
	 *            boolean
	 * @param encoding
	 *            String
	 * @return String a String representation of the htm/html file
	 * @throws FileNotFoundException
	 *             FileNotFoundException
	 * @throws IOException
	 *             IOException
	 * @throws Exception
	 *             Exception
	 */
	public static String loadTemplate(String appName, String level,
			String country, String language, boolean child, boolean loggedIn,
			String templateName, boolean refresh, String encoding, boolean activateFatFooterBool)
	throws FileNotFoundException, IOException, Exception {
		PropertyReader propertyReader = new PropertyReader(appName);
		if (propertyReader.getSiteWideInterim()) {
			country = country.trim().toLowerCase();
		} else {
			country = country.trim().toUpperCase();
		}

		return load(appName, level, country, language, child, loggedIn,
				templateName, refresh, encoding, activateFatFooterBool);

	}

	/**
	 * Load an htm/html file based upon the arguments given.
	 * 
	 * @param path
	 *            String
	 * @param templateName
	 *            String
	 * @param refresh
	 *            boolean
	 * @return String a String representation of the htm/html file
	 * @throws FileNotFoundException
	 *             FileNotFoundException
	 * @throws IOException
	 *             IOException
	 * @throws Exception
	 *             Exception
	 */
	public static String loadTemplate(String path, String templateName,
			boolean refresh, boolean activateFatFooterBool) throws FileNotFoundException,
			IOException, Exception {

		// Encoding defaults to ISO-8859-1 rather than the platform default.
		return load(path, templateName, refresh, "ISO-8859-1", activateFatFooterBool);

	}

	/**
	 * Load an htm/html file based upon the arguments given.
	 * 
	 * @param path
	 *            String
	 * @param templateName
	 *            String
	 * @param refresh
	 *            boolean
	 * @param encoding
	 *            String
	 * @return String a String representation of the htm/html file
	 * @throws FileNotFoundException
	 *             FileNotFoundException
	 * @throws IOException
	 *             IOException
	 * @throws Exception
	 *             Exception
	 */
	public static String loadTemplate(String path, String templateName,
			boolean refresh, String encoding, boolean activateFatFooterBool) throws FileNotFoundException,
			IOException, Exception {

		return load(path, templateName, refresh, encoding, activateFatFooterBool);

	}

	/**
	 * Replace everything between the last fat footer begin comment and the
	 * last fat footer end comment with a marker comment.
	 * 
	 * @param temp
	 *            the template content
	 * @return the content without the fat footer, or the unchanged content
	 *         if the comments are not found
	 */
	private static StringBuffer removeFatFooter(StringBuffer temp) throws FileNotFoundException,
	SecurityException, IOException, Exception 
	{
		// Keeps the text before the last begin comment, then a marker comment, then the text from
		// the last end comment onward. Example: "A<begin>B<end>C" becomes "A", the marker, then
		// "<end>C".
		Pattern headPattern = 
            Pattern.compile(findBeginCommentFFooter, Pattern.MULTILINE);

        Matcher headMatcher = headPattern.matcher(temp);
        
        Pattern tailPattern = Pattern.compile(findEndCommentFFooter, Pattern.MULTILINE);
        
        Matcher tailMatcher = tailPattern.matcher(temp);
        
        String headPart = null;
        String tailPart = null;
        
        if(headPattern.matcher(temp) != null)
        {
        	while(headMatcher.find())
        	{
        		headMatcher.group(1);
        	
        		// No region is set, so regionStart is 0 and headPart is everything before the
        		// begin comment. The loop leaves the last match in place.
        		headPart = temp.subSequence(headMatcher.regionStart(), headMatcher.start()).toString();
        		
        		System.out.println(headPart);
        		 
        	}
         
        }    
        
        
        if(tailPattern.matcher(temp) != null)
        {
        	while(tailMatcher.find())
        	{
        		tailMatcher.group(1);
        		
        		// tailPart starts at the end comment itself, so the end comment survives while the
        		// begin comment does not.
        		tailPart = temp.subSequence(tailMatcher.start(), tailMatcher.regionEnd()).toString();
        	    
        		System.out.println(tailPart);
        		
        	}
       
        }
        
        // Both comments must be found; otherwise the input is returned unchanged.
        if ((headPart != null) &&  (tailPart != null))
        {
        	temp = new StringBuffer(headPart + "<!-- Removed FatFotter  By the Comment Halvorsen -->" + tailPart);
        	return temp;
        	
        }
		
		return temp;
	}
	/**
	 * Same as the three-argument form, but it never strips the fat footer.
	 */
	private static String loadFile(String relativePath, String encoding)
			throws FileNotFoundException, IOException, Exception {
		int b;

		InputStreamReader isr = null;

		setRootPath();

		if (!relativePath.endsWith("htm") && !relativePath.endsWith("html")) {
			throw new Exception(
					"Invalid template name.Template must be a .htm or .html file.");
		}

		FileInputStream fis = new FileInputStream(rootPath
				+ System.getProperty("file.separator") + relativePath);
		StringBuffer sb = new StringBuffer();
		try {
			if ((encoding != null) && (!"".equals(encoding))) {
				isr = new InputStreamReader(fis, encoding);

			} else {
				isr = new InputStreamReader(fis);
			}

			BufferedReader br = new BufferedReader(isr);

			while ((b = br.read()) != -1) {
				sb.append((char) b);
			}

			br.close();
			isr.close();
		} finally {
			fis.close();
		}
		
		return sb.toString();
	}

	/**
	 * Load an htm/html file based upon the arguments given.
	 * 
	 * @param appName
	 *            String
	 * @param level
	 *            String
	 * @param country
	 *            String
	 * @param language
	 *            String
	 * @param child
	 *            boolean
	 * @param loggedIn
	 *            boolean
	 * @param templateName
	 *            String
	 * @param refresh
	 *            boolean
	 * @param encoding
	 *            String
	 * @return String a String representation of the htm/html file
	 * @throws FileNotFoundException
	 *             FileNotFoundException
	 * @throws IOException
	 *             IOException
	 * @throws Exception
	 *             Exception
	 */
	private static String load(String appName, String level, String country,
			String language, boolean child, boolean loggedIn,
			String templateName, boolean refresh, String encoding)
			throws FileNotFoundException, IOException, Exception {
		// Keys by the plain relative path. Footer keys from the fat-footer overloads carry a
		// suffix, so the two families share entries only for non-footer templates.
		String relativePath = constructPath(appName, level, country, language,
				child, loggedIn, templateName);

		// If loadFile throws, any earlier cached value stays.
		if (storedTemplates.containsKey(relativePath) && (!refresh)) {
			return (String) storedTemplates.get(relativePath);
		}

		storedTemplates.put(relativePath, loadFile(relativePath, encoding));

		return (String) storedTemplates.get(relativePath);

	}

	/**
	 * Load an htm/html file based upon the arguments given.
	 * 
	 * @param path
	 *            String
	 * @param templateName
	 *            String
	 * @param refresh
	 *            boolean
	 * @param encoding
	 *            String
	 * @return String a String representation of the htm/html file
	 * @throws FileNotFoundException
	 *             FileNotFoundException
	 * @throws IOException
	 *             IOException
	 * @throws Exception
	 *             Exception
	 */
	private static String load(String path, String templateName,
			boolean refresh, String encoding) throws FileNotFoundException,
			IOException, Exception {
		StringBuffer tempPath = new StringBuffer();
		String seperator = System.getProperty("file.separator");

		tempPath.append(path.trim());
		tempPath.append(seperator);
		tempPath.append(templateName.trim());

		String relativePath = tempPath.toString();

		if (storedTemplates.containsKey(relativePath) && (!refresh)) {
			return (String) storedTemplates.get(relativePath);
		}

		storedTemplates.put(relativePath, loadFile(relativePath, encoding));

		return (String) storedTemplates.get(relativePath);

	}

	/**
	 * Load an htm/html file based upon the arguments given.
	 * 
	 * @param appName
	 *            String
	 * @param level
	 *            String
	 * @param country
	 *            String
	 * @param language
	 *            String
	 * @param child
	 *            boolean
	 * @param loggedIn
	 *            boolean
	 * @param templateName
	 *            String
	 * @param refresh
	 *            boolean
	 * @return String a String representation of the htm/html file
	 * @throws FileNotFoundException
	 *             FileNotFoundException
	 * @throws IOException
	 *             IOException
	 * @throws Exception
	 *             Exception
	 */
	public static String loadTemplate(String appName, String level,
			String country, String language, boolean child, boolean loggedIn,
			String templateName, boolean refresh) throws FileNotFoundException,
			IOException, Exception {
		// Interim sites use lower-case country folders and others upper-case. A new PropertyReader
		// is read on every call.
		PropertyReader propertyReader = new PropertyReader(appName);
		if (propertyReader.getSiteWideInterim()) {
			country = country.trim().toLowerCase();
		} else {
			country = country.trim().toUpperCase();
		}

		return load(appName, level, country, language, child, loggedIn,
				templateName, refresh, "ISO-8859-1");

	}

	/**
	 * Load an htm/html file based upon the arguments given.
	 * 
	 * @param appName
	 *            String
	 * @param level
	 *            String
	 * @param country
	 *            String
	 * @param language
	 *            String
	 * @param child
	 *            boolean
	 * @param loggedIn
	 *            boolean
	 * @param templateName
	 *            String
	 * @param refresh
	 *            boolean
	 * @param encoding
	 *            String
	 * @return String a String representation of the htm/html file
	 * @throws FileNotFoundException
	 *             FileNotFoundException
	 * @throws IOException
	 *             IOException
	 * @throws Exception
	 *             Exception
	 */
	public static String loadTemplate(String appName, String level,
			String country, String language, boolean child, boolean loggedIn,
			String templateName, boolean refresh, String encoding)
			throws FileNotFoundException, IOException, Exception {
		PropertyReader propertyReader = new PropertyReader(appName);
		if (propertyReader.getSiteWideInterim()) {
			country = country.trim().toLowerCase();
		} else {
			country = country.trim().toUpperCase();
		}

		return load(appName, level, country, language, child, loggedIn,
				templateName, refresh, encoding);

	}

	/**
	 * Load an htm/html file based upon the arguments given.
	 * 
	 * @param path
	 *            String
	 * @param templateName
	 *            String
	 * @param refresh
	 *            boolean
	 * @return String a String representation of the htm/html file
	 * @throws FileNotFoundException
	 *             FileNotFoundException
	 * @throws IOException
	 *             IOException
	 * @throws Exception
	 *             Exception
	 */
	public static String loadTemplate(String path, String templateName,
			boolean refresh) throws FileNotFoundException, IOException,
			Exception {

		// Encoding defaults to ISO-8859-1 rather than the platform default.
		return load(path, templateName, refresh, "ISO-8859-1");

	}

	/**
	 * Load an htm/html file based upon the arguments given.
	 * 
	 * @param path
	 *            String
	 * @param templateName
	 *            String
	 * @param refresh
	 *            boolean
	 * @param encoding
	 *            String
	 * @return String a String representation of the htm/html file
	 * @throws FileNotFoundException
	 *             FileNotFoundException
	 * @throws IOException
	 *             IOException
	 * @throws Exception
	 *             Exception
	 */
	public static String loadTemplate(String path, String templateName,
			boolean refresh, String encoding) throws FileNotFoundException,
			IOException, Exception {

		return load(path, templateName, refresh, encoding);

	}

	/**
	 * Main method used for test cases for the TemplateLoader.
	 * 
	 * @param args
	 *            String[]
	 */
	public static void main(String[] args) {

		// Must be set before the first load, because the root path is cached once read.
		System.setProperty(ROOTPATH_PROPERTY_NAME, "e:/cisco/templates/");
		try {
			System.out.println(TemplateLoader.loadTemplate(
					"sampleAppInterimTemplates", "0", "us", "en", false, true,
					"bottom_header.html", true, "ISO-8859-1", false));
		} catch (FileNotFoundException e) {
			System.err.println(e);
			e.printStackTrace();
		} catch (IOException e) {
			System.err.println(e);
			e.printStackTrace();
		} catch (Exception e) {
			System.err.println(e);
			e.printStackTrace();
		}

	}
}
