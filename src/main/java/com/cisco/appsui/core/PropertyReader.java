/*
 * Loads an application's properties file from disk once per application name and serves its values
 * through per-key getters. A public constructor records a root directory in shared static state.
 * It then reads rootPath/appName/properties/application.prp into a Properties object and stores it
 * in a static table keyed by application name, so every instance naming the same application reads
 * the same cached values. Each instance keeps only its application name, and each getter looks
 * that name up in the table and reads one key. The protected constructor reuses the last newly
 * loaded name, so it works only after a public constructor has loaded a file.
 */
package com.cisco.appsui.core;

import java.io.FileInputStream;
import java.util.Hashtable;
import java.util.Properties;

/**
 * This class is provided to work with the properties file (i.e.: application.prp)
 * Each application maintains their own set of property files, which are placed
 * in a separate/ unique directory structure for each application. You provide
 * the path to the root directory of all application specific property files, as
 * well as which application you are interested in...this class then provides
 * you access to application specific variables.
 *
 * One possible directory structure, where your root is ...\templates\ would look like
 * this (assuming mulitple applications, and multiple applications versions):
 * example: \apps\templates\appA\7.0\properties\application.prp
 *          \apps\templates\appA\6.0\properties\application.prp
 *          \apps\templates\appB\1.0\properties\application.prp
 *          \apps\templates\appC\1.1\properties\application.prp
 * Notice you are responsible for identifying/ providing the version of the
 * application as well; this allows you to have unique properties per version.
 *
 */

public class PropertyReader {
	
	// hashtable for properties, shared by all instances
 	private static String swtAppName;
    /**
     * Cache shared by every instance and by the static swtAppName above: keys are application
     * names, values are the Properties read from each one's file. An entry is added only after its
     * file reads without error, and the shown code never replaces or removes one, so later edits
     * to a file already loaded are not picked up here.
     */
    private static Hashtable propertiesHashtable = null;
    
    /**
     * Root directory used by readProps; because it is static, each public constructor overwrites
     * it for every later load in the JVM, whichever instance triggers that load.
     */
    private static String rootPath;
    /**
     * Per-instance key into the shared table; every getter depends on an entry being stored under
     * it.
     */
    private String appName;
    
    static {
    	 // Created once at class initialisation, before any constructor runs, so the table is
    	 // never null when setPropertiesHashtable checks it.
    	 propertiesHashtable = new Hashtable();
    }
    
    // uses the application name remembered by the last loading constructor
    protected PropertyReader() throws Exception {
        // swtAppName is set only when a public constructor loads a file, so this constructor
        // fails until at least one application has been loaded that way.
        if (swtAppName == null) {
            throw new Exception("PropertyReader static variable has not" +
                                "been initialized");
        }
        
        // Because the table is static, this instance reads the very Properties object the loading
        // constructor stored, without opening the file again.
        appName = swtAppName;
    }

    // root path is taken from the JVM system property "com.cisco.appsui.rootPath"
    
    public PropertyReader(String appName)throws Exception{    
    	// Read on every construction; if the system property is unset this is null, and string
    	// concatenation in readProps then makes the path start with the text "null".
    	rootPath = System.getProperty("com.cisco.appsui.rootPath");
    	setPropertiesHashtable(appName);
    }
    
//  as soon as the constructor is called, read the properties file for configuration info
    public PropertyReader(String appName, String rootPath)throws Exception{    
    	// Overwrites the shared root even when appName is already cached, in which case the new
    	// root is stored but not used for this instance.
    	PropertyReader.rootPath = rootPath; 
        setPropertiesHashtable(appName);          
    }    
    
    /**
     * Loads each application name at most once per JVM: a name already in the table reuses its
     * cached Properties, even if rootPath has since changed. The else branch leaves swtAppName
     * alone, so after loading A, then B, then constructing again with A, the protected constructor
     * still picks B.
     */
    private void setPropertiesHashtable(String appName) throws Exception {
        if (!propertiesHashtable.containsKey(appName)) {
        	// This name is set before the file is read, so it keeps this name even if the read throws
        	// and nothing is stored. swtAppName changes only once the file is stored.
        	this.appName = appName;
            
	    	// Reading before storing means a failed read puts nothing in the table, so the next
	    	// constructor with the same name tries the file again.
	    	Properties appProperties = getAppProps(appName);
	    	// The put runs while holding the table's own monitor, the same lock Hashtable's
	    	// synchronized methods take.
	    	synchronized (propertiesHashtable) {
	    		propertiesHashtable.put(appName,appProperties);
	    	}           
            swtAppName = appName;
        } else
        this.appName = appName;
    }
    
    /**
     * Adds nothing to readProps; any failure reaches the caller as readProps's wrapped exception.
     */
    private Properties getAppProps(String appName)throws Exception{    
    	return readProps(appName); 
    }  
    
    private Properties readProps(String appName)throws Exception{    
    	FileInputStream inFile = null;
    	try {
    		Properties props=new Properties();
    		// With root /apps/templates, name appA and a / separator, the path becomes
    		// /apps/templates/appA/properties/application.prp; a root already ending in a
    		// separator yields a doubled separator in the path.
    		String fileSeparator = System.getProperty("file.separator");   		
    		String fullPath=rootPath + fileSeparator + appName + fileSeparator + "properties" + fileSeparator + "application.prp";
    		// Throws FileNotFoundException when the file is absent or cannot be opened; the catch
    		// below turns that into the generic exception.
    		inFile = new FileInputStream (fullPath);
    		// Properties.load reads key=value lines from the byte stream as ISO 8859-1, so other
    		// characters need unicode escapes in the file.
    		props.load(inFile);
    		inFile.close(); 	    		
    		return props;
    	} catch (Exception e) {
    		// Any failure, whether from opening or from load, is rethrown as a plain Exception
    		// carrying only the original message text, so callers cannot tell the causes apart by
    		// type.
    		throw new Exception("readProps:Error occurred trying to"
    			+"read file - " + e.getMessage());
    	} finally {
    		// Also closes the stream when load throws; when the close inside try has already run,
    		// this second close has no effect.
    		if (inFile != null)
    			inFile.close();
    	}	       
    }
    
    /**
     * Returns true only when the value equals "true" ignoring case; any other value, or none,
     * gives false.
     */
    public boolean getSiteWideInterim() {
    	// The entry for appName is present for any instance whose constructor completed, since
    	// each constructor either finds it cached, stores it, or throws.
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);        
        String siteWideInterim = appProperties.getProperty("siteWideInterim");            
        if ("true".equalsIgnoreCase(siteWideInterim))
            return true;
        else
        	return false;

    }
    
    /**
     * Like the other String getters below, returns the raw value with no trimming or parsing, or
     * null when the key is missing from the file.
     */
    public String getSiteWideInterimColor() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideInterimColor");                
    }
    
    public String getVersionNumber() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("versionNumber");  
    }
    
    public String getAppImagePath() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appImagePath");             
    }
    public String getAppSpacerImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appSpacerImg");              
    }

//  stepped process limits
    
    public int getSteppedProcessMaximumStepLimit() throws Exception{
	// Parsed as a decimal int: a value of 12 returns 12, while text such as twelve, or a value
	// with trailing spaces, makes parseInt throw NumberFormatException instead of the message
	// below.
	Properties appProperties = (Properties) propertiesHashtable.get(appName);
	if (null != appProperties.getProperty("steppedProcessMaximumStepLimit")) {   
		return Integer.parseInt(appProperties.getProperty("steppedProcessMaximumStepLimit"));
	}	else {
		// A missing key is reported as an exception here, whereas the String getters return null
		// for the same case.
		throw new Exception("\"steppedProcessMaximumStepLimit\" property is not set in application.prp ");
	}
    }
    
    /**
     * Read independently of the maximum with the same parsing and failure rules, so the two values
     * are not compared with each other here.
     */
    public int getSteppedProcessMinimumStepLimit() throws Exception{
	Properties appProperties = (Properties) propertiesHashtable.get(appName);
	if (null != appProperties.getProperty("steppedProcessMinimumStepLimit")) {   
		return Integer.parseInt(appProperties.getProperty("steppedProcessMinimumStepLimit"));
	}	else {
		throw new Exception("\"steppedProcessMinimumStepLimit\" property is not set in application.prp ");
	}
    }

    public String getAppBgClrImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appBgClrImg");          
    }

    public String getAppDividerClr() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appDividerClr");  
    }

    public String getAppBorderClr() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appBorderClr");  
    }

    public String getAppHiNavHdrClr() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appHiNavHdrClr");  
    }

    public String getAppHiNavPeerClr() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appHiNavPeerClr");  
    }

    public String getAppHiNavCurrentClr() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appHiNavCurrentClr");  
    }

    public String getAppHiNavChildClr() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appHiNavChildClr");  
    }

    public String getAppHiNavHdrLeftImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appHiNavHdrLeftImg");  
    }

    public String getAppHiNavPeerLeftImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appHiNavPeerLeftImg");  
    }

    public String getAppHiNavArrowImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appHiNavArrowImg");  
    }

    public String getAppHiNavHdrNotchImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appHiNavHdrNotchImg");  
    }

    public String getAppHiNavCurrentLeftImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appHiNavCurrentLeftImg");  
    }

    public String getAppDropDownNotchImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appDropDownNotchImg");  
    }

    /**
     * Keys are matched exactly and case-sensitively, so the file must spell appNavButton0thImg
     * just as it appears here.
     */
    public String getAppNavButton0thImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appNavButton0thImg");  
    }

    public String getAppNavButton1stImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appNavButton1stImg");  
    }

    public String getAppNavButton1stInactiveImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appNavButton1stInactiveImg");  
    }

    public String getAppNavButtonCBottomImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appNavButtonCBottomImg");  
    }

    public String getAppNavButtonLastImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appNavButtonLastImg");  
    }

    public String getAppNavButtonCurrentImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appNavButtonCurrentImg");  
    }

    public String getAppNavButtonNthImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appNavButtonNthImg");  
    }

    public String getAppNavButtonNthInactiveImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appNavButtonNthInactiveImg");  
    }

    public String getAppBorderMask1Img() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appBorderMask1Img");  
    }

    public String getAppBorderMask2Img() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appBorderMask2Img");  
    }
    public String getAppScndNavDividerImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("appScndNavDividerImg");  
    }

    public String getSiteWide1Clr() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWide1Clr");
    }

    public String getChldSiteWide1Clr() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("chldSiteWide1Clr");
    }

    public String getSiteWide2Clr() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWide2Clr");
    }

    public String getChldSiteWide2Clr() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("chldSiteWide2Clr");
    }

    public String getSiteWideBookmarkNAImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideBookmarkNAImg");
    }

    public String getSiteWideBookmarkOnImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideBookmarkOnImg");
    }

    public String getSiteWideBookmarkOffImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideBookmarkOffImg");
    }

    public String getSiteWideBookmarkTextImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideBookmarkTextImg");
    }

    /**
     * The key is looked up with the same spelling as the method name, kNA included, so the file
     * entry must match it.
     */
    public String getSiteWideDownloadkNAImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideDownloadkNAImg");
    }

    public String getSiteWideDownloadOnImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideDownloadOnImg");
    }

    public String getSiteWideDownloadOffImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideDownloadOffImg");
    }

    public String getSiteWideDownloadTextImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideDownloadTextImg");
    }

    public String getSiteWideEmailkNAImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideEmailkNAImg");
    }

    public String getSiteWideEmailOnImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideEmailOnImg");
    }

    public String getSiteWideEmailOffImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideEmailOffImg");
    }

    public String getSiteWideEmailTextImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideEmailTextImg");
    }

    public String getSiteWideGlossarykNAImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideGlossarykNAImg");
    }

    public String getSiteWideGlossaryOnImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideGlossaryOnImg");
    }

    public String getSiteWideGlossaryOffImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideGlossaryOffImg");
    }

    public String getSiteWideGlossaryTextImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideGlossaryTextImg");
    }

    public String getSiteWidePrintkNAImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWidePrintkNAImg");
    }

    public String getSiteWidePrintOnImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWidePrintOnImg");
    }

    public String getSiteWidePrintOffImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWidePrintOffImg");
    }

    public String getSiteWidePrintTextImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWidePrintTextImg");
    }

    public String getSiteWideNotchImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideNotchImg");          
    }

    public String getSiteWideDefaultTxtImg() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideDefaultTxtImg");           
    }

    /**
     * The URL text is returned as written in the file; nothing here validates or resolves it.
     */
    public String getSiteWideFeedbackUrl() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideFeedbackUrl");          
    }

    public String getSiteWideFeedbackText() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideFeedbackText");          
    }

    public String getSiteWideGlossaryUrl() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideGlossaryUrl");          
    }
    
    public String getSiteWideHelpUrl() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideHelpUrl");          
    }

    public String getSiteWideHelpText() {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty("siteWideHelpText");          
    }
    
    /**
     * Generic lookup for any key, including ones without a dedicated getter; main uses it for
     * siteWideBookmarkOffImg, which getSiteWideBookmarkOffImg also returns.
     */
    public String getProperty(String propertyName) {
    	Properties appProperties = (Properties) propertiesHashtable.get(appName);
    	return appProperties.getProperty(propertyName);
    }  
    
    public static void main (String[] args)
    {    	
		try {
			// Must be set before construction, since the one-argument constructor reads this
			// system property as the root.
			System.setProperty("com.cisco.appsui.rootPath","e:/apps/templates/");
			PropertyReader myPropertyReader = new PropertyReader ("sampleAppInterimTemplates");
			myPropertyReader.getSiteWideInterim();
			myPropertyReader.getAppBgClrImg();          
			String siteWideBookmarkOffImg = myPropertyReader.getProperty("siteWideBookmarkOffImg");    
			System.out.println ("siteWideBookmarkOffImg: " + siteWideBookmarkOffImg);
		}catch (Exception e) {
			// Any load failure, such as a missing file, arrives here as the wrapped exception from
			// readProps and is printed by message only.
			System.out.println("exception caught: " + e.getMessage());
		}    	
    } 
} //end of propertyReader
