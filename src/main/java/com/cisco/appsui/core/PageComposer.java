package com.cisco.appsui.core;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
* PageComposer class
* <!--
* Description
* 
* This class allows the developer to access and compose the various parts of a page.
* The page types are: embedded, child, help, feedback, email, print and content.
* The parts are specified by the developer using this class and then rendered using the renderPage() method.
*/


public class PageComposer {
	
	/**
	 * Index 8, guest, is the default entitlement level.
	 */
	private static final String ENTITLEMENT_LEVELS_STR[] = { "0", "1", "2", "3", "4", "5", "6", "7", "guest" };
	
	private static final String ROOTPATH_STR = "ROOTPATH";
	
	private static final String APP_TEMPLATES_DIR_STR = "APP.TEMPLATES.DIRECTORY";
	
	private static final String ENTITLEMENT_LEVEL_STR = "ENTITLEMENT.LEVEL";
	
	private static final String LOGIN_STATUS_STR = "LOGGEDIN";
	
	private static final String COUNRTY_STR = "COUNRTY";
	
	private static final String LANGUAGE_STR = "LANGUAGE";
	
	private static final String WINDOW_TYPE_STR = "WINDOW.TYPE";
	
	private static final String REFRESH_STR = "REFRESH";
	
	private static final String PAGE_TITLE_STR = "PAGE.TITLE";
	
	private static final String PRINT_URL_STR = "SWT.PRINT.URL";
	
	private static final String EMAIL_URL_STR = "SWT.EMAIL.URL";
	
	private static final String BOOKMARKS_URL_STR = "SWT.BOOKMARKS.URL";
	
	private static final String GLOSSARY_URL_STR = "SWT.GLOSSARY.URL";
	
	private static final String FEEDBACK_URL_STR = "SWT.FEEDBACK.URL";
	
	private static final String FEEDBACK_VALUE_STR = "SWT.FEEDBACK.VALUE";
	
	private static final String HELP_URL_STR = "SWT.HELP.URL";
	
	private static final String HELP_VALUE_STR = "SWT.HELP.VALUE";
	
	private static final String RELATEDTOOLS_ACTIVATE_STR = "RELATEDTOOLS.ACTIVATE";
	
	private static final String HTML_INSERT_ONE_STR = "HTML.INSERT.ONE";
	
	private static final String HTML_INSERT_TWO_STR = "HTML.INSERT.TWO";
	
	private static final String APPNAV_ACTIVATE_STR = "APPNAV.ACTIVATE";
	
	private static final String APPNAV_CONFIG_FILE_STR = "APPNAV.CONFIG.FILE";
	
	private static final String APPNAV_CURRENT_TAB_STR = "APPNAV.CURRENT.TAB";
	
	private static final String APPNAV_CURRENT_STEP_STR = "APPNAV.CURRENT.STEP";
	
	private static final String APPNAVSTEPPEDPROCESS_ACTIVATE_STR = "APPNAVSTEPPEDPROCESS.ACTIVATE";
	
	private static final String APPNAVSTEPPEDPROCESS_CONFIG_FILE_STR = "APPNAVSTEPPEDPROCESS.CONFIG.FILE";
	
	private static final String APPNAVSTEPPEDPROCESS_CURRENT_STEP = "APPNAVSTEPPEDPROCESS.CURRENT.STEP";
	
	private static final String APPL_MARGIN_ACTIVATE_STR = "APPL.MARGIN.ACTIVATE";
	
	private static final String PERF_MONITORING_ACTIVATE_STR 	= "PERFORMANCE.MONITORING.ACTIVATE";	
	
	private static final String CISCOLIVE_ACTIVATE_STR = "CISCOLIVE.ACTIVATE";
	
	private static final String CISCOLIVE_INCLUDE_STR = "CISCOLIVE.INCLUDE";
	
	private static final String CISCOLIVE_TEAM_STR = "CISCOLIVE.TEAM";
	
	private static final String CISCOLIVE_BACKGROUND_STR = "CISCOLIVE.BACKGROUND";
	
	private static final String CISCOLIVE_POPUP_STR = "CISCOLIVE.POPUP";
	
	private static final String CISCOLIVE_OPTIONALTEXT_STR = "CISCOLIVE.OPTIONALTEXT";
	
	private static final String EMBEDDED_STR = "embedded";
	
	private static final String CHILD_STR = "child";
	
	private static final String HELP_STR = "help";
	
	private static final String FEEDBACK_STR = "feedback";
	
	private static final String EMAIL_STR = "email";
	
	private static final String PRINT_STR = "print";
	
	private static final String CONTENT_STR = "content";
	
	private static final String DYNAMIC_STR = "dynamic";
	
	private static final String STATIC_STR = "static";
	
	private static final String ROOT_PATH_SYSTEM_PROP_STR = "com.cisco.appsui.rootPath";
	
	private static final String TOP_HEADER_STR = "top_header.html";
	
	private static final String BOTTOM_HEADER_STR = "bottom_header.html";
	
	private static final String APP_TITLE_STR = "apptitle.html";
	
	private static final String SEARCH_STR = "search.html";
	
	private static final String RELATED_TOOLS_STR = "related_tools.html";
	
	private static final String RELATED_LINKS_STR = "rhn.html";
	
	private static final String FOOTER_STR = "footer.html";
	
	private static final String HELP_TOP_HEADER_STR = "top_header_help.html";
	
	private static final String HELP_BOTTOM_HEADER_STR = "bottom_header_help.html";
	
	private static final String HELP_TITLE_STR = "helptitle.html";
	
	private static final String HELP_FOOTER_STR = "footer_help.html";
	
	private static final String FEEDBACK_TOP_HEADER_STR = "top_header_feedback.html";
	
	private static final String FEEDBACK_BOTTOM_HEADER_STR = "bottom_header_feedback.html";
	
	private static final String FEEDBACK_TITLE_STR = "feedbacktitle.html";
	
	private static final String FEEDBACK_FOOTER_STR = "footer_feedback.html";
	
	private static final String PRINT_TOP_HEADER_STR = "top_header_print.html";
	
	private static final String PRINT_BOTTOM_HEADER_STR = "bottom_header_print.html";
	
	private static final String PRINT_FOOTER_STR = "footer_print.html";
	
	private static final String CONTENT_TOP_HEADER_STR = "top_header_content.html";

	private static final String CONTENT_BOTTOM_HEADER_STR = "bottom_header_content.html";

	private static final String CONTENT_TITLE_STR = "contenttitle.html";
	
	private static final String CONTENT_FOOTER_STR = "footer_content.html";
	
	private static final String EMAIL_TOP_HEADER_STR = "top_header_email.html";
	
	private static final String EMAIL_BOTTOM_HEADER_STR = "bottom_header_email.html";
	
	private static final String EMAIL_TITLE_STR = "emailtitle.html";
	
	private static final String EMAIL_FOOTER_STR = "footer_email.html";
	
	private static final String LEFT_MARGIN_STR = "left_margin.html";
	
	private static final String RIGHT_MARGIN_STR = "right_margin.html";
	
	private static final String TOP_TAG_STR					= "Top_Tag.html";
	
	private static final String BOTTOM_TAG_STR				= "Bottom_Tag.html";	
	
	private static final String CHILDLEFTNAV_ACTIVATE_STR = "CHILDLEFTNAV.ACTIVATE";
	
	private static final String CHILDLEFTNAV_CONFIG_FILE_STR = "CHILDLEFTNAV.CONFIG.FILE";
	
	private static final String CHILDLEFTNAV_CURRENT_GROUP_STR = "CHILDLEFTNAV.CURRENT.GROUP";
	
	private static final String CHILDLEFTNAV_CURRENT_TAB_STR = "CHILDLEFTNAV.CURRENT.TAB";
	
	private static final String CHILDLEFTNAV_CURRENT_STEP_STR = "CHILDLEFTNAV.CURRENT.STEP";
	
	/** 
	*	PropertyReader object
	*/
	private PropertyReader propertyReader = null;
	
	/** String: property name of the logout redirect URL
	*/
	private static final String REDIRECTLOGOUT_URL_STR = "APP.REDIRECTLOGOUT.URL";
	
	/** String: URL to redirect to on logout
	*/
	private String redirectLogoutURL = null;
	
	/** Sting UserName
	*/
	private String UserName = null;
	
	/** String Welcome
	*/
	private String Welcome = null;
	
	/** CAMPLinkList object
	*/
	private CAMPLinkList brdCrumbsList = null;
	
	/** String breadcrumb
	*/
	private String breadCrumbsStr = null;
	
	/** Regex matching an h1 element
	*/
	private static final String findH1 = "(?i)(<h1.*?>)(.+?)(</h1>)";	//above regex will catch <h1> and <H1>  
	
	/** Regex matching an h2 element
	*/
	private static final String findH2 = "(?i)(<h2.*?>)(.+?)(</h2>)";		//above regex will catch <h2> and <H2>  
	
	/** Regex matching the title navigation bar div
	*/
	private static final String findDivTitleNav = "(<\\s*div[^>]*\\sid=\"mb-title-nav-bar\"[^>]*>)";	//will catch above div
	
	/**
	 * Case-insensitive and allows an empty title, unlike findH1 and findH2, which need at least
	 * one character of content.
	 */
	private static final String findTitle = "(?i)(<title.*?>)(.*?)(</title>)";
	
	/** String NR main page title
	*/
	private String nrMainPageTitle = null;
	/** String main page title
	*/
	private String mainPageTitle = null;
	
	/** String browser title
	*/
	private  String browserTitle = null;
	
	/** String that contains the rootPath of the webapps directory.
	* Used for finding the HTML molds.
	*/
	private String rootPathStr = null;
	
	/** String that contains the application template directory.
	*/
	private String appTemplatesDirStr = null;
	
	
	/** String that contains the users's entitlement level.
	* Default is "guest".
	*/
	private String entitlementLevelStr = ENTITLEMENT_LEVELS_STR[8];
	
	
	/** String that contains the country code.
	* Default is "us".
	*/
	private String countryStr = "us";
	
	
	/** String that contains the language code.
	* Default is "en".
	*/
	private String languageStr = "en";
	
	
	/** String that contains the type of window.
	* Default is "embedded".
	*/
	private String windowTypeStr = EMBEDDED_STR;
	
	
	/** String that contains the title of the page.
	*/
	private String pageTitleStr = null;
	
	
	/** boolean that is true if user is logged in.
	*/
	private boolean loggedinBool = false;
	
	/** boolean that is true if the cache needs to be refreshed.
	*/
	private boolean refreshBool = false;
	
	/** boolean that is true if the fat footer is active; passed to the template loader.
	*/
	private boolean activateFatFooterBool = true;
	
	/** SWTGenerator object
	*/
	private SWTGenerator swtGenerator = null;
	
	/** String that contains the url for the print icon.
	*/
	private String printURLStr = null;
	
	
	/** String that contains the url for the e-mail icon.
	*/
	private String emailURLStr = null;
	
	
	/** String that contains the url for the bookmark icon.
	*/
	private String bookmarksURLStr = null;		
	
	
	/** String that contains the url for the glossary icon.
	*/
	private String glossaryURLStr = null;
	
	
	/** String that contains the url for the feedback icon.
	*/
	private String feedbackURLStr = null;
	
	
	/** String that contains the url for the help icon.
	*/
	private String helpURLStr = null;
	
	
	/** RelatedToolsGenerator object
	*/
	private RelatedToolsGenerator relatedTools = null;
	
	
	/** boolean that is true if the related tools should be shown.
	* 	Default is true.
	*/
	private boolean activateRelatedToolsBool = true;
	
	
	/** String that contains the type of related tools module.
	* Default is static.
	* Other option is dynamic.
	*/
	private String relatedToolsTypeStr = STATIC_STR;
	
	
	/** RelatedLinksGenerator object
	*/
	private RelatedLinksGenerator relatedLinksGenerator = null;
	
	
	/** RelatedLinks object
	*/
	private RelatedLinks relatedLinks = null;
	
	
	/** String that contains the type of related links module.
	* Default is static.
	* Other option is dynamic.
	*/
	private String relatedLinksTypeStr = STATIC_STR;
	
	
	/** boolean that is true if the ad banners should be shown.
	* 	Default is false.
	*/
	private boolean activateAdBannersBool = false;
	
	
	/** ABNGenerator object
	*/
	private ABNGenerator adGenerator = null;
	
	
	/** ABNData object for the first ad banner.
	*/
	private ABNData adBannerOne = null;
	
	
	/** ABNData object for the second ad banner.
	*/
	private ABNData adBannerTwo = null;
	
	
	/** boolean that is true if LeftHandNavGenerator should be used.
	* Default is false.
	*/
	private boolean activateLHNGeneratorBool = false;
	
	
	/** Hashtable that contains the left hand navigation information.
	*/
	private Hashtable leftHandNav = null;
	
	
	/** String that contains some HTML to be inserted into the page.
	* The code is inserted after the <title> tag, before the bottom header.
	*/
	private String htmlInsertOneStr = null;
	
	
	/** String that contains some HTML to be inserted into the page.
	* The code is inserted before the closing </BODY> tag.
	*/
	private String htmlInsertTwoStr = null;
	
	
	/** AppNavGenerator object
	*/
	private AppNavGenerator appNavGenerator = null;
	
	
	/** boolean that is true if AppNavGenerator should be used.
	* Default is false.
	*/
	private boolean activateAppNavGeneratorBool = false;
	
	
	/** int that contains the current tab of the navigation menu.
	* Defaults to 0.
	*/
	private int appNavCurrentTabInt = 0;
	
	
	/** int that contains the current step of the navigation menu.
	* Defaults to 0.
	*/
	private int appNavCurrentStepInt = 0;
	
	
	/** String that contains the current tab of the navigation menu.
	*/
	private String appNavCurrentTabStr = null;
	
	
	/** String that contains the current step of the navigation menu.
	*/
	private String appNavCurrentStepStr = null;
	
	
	/** String that contains the name of the AppNav config file.
	*/
	private String appNavConfigFile = null;
	
	
	/** AppNavStppedProcess object.
	*/
	private AppNavSteppedProcess appNavSteppedProcess = null;
	
	
	/** Int that contains the current step of the appNavSteppedProcess object.
	*/
	private int appNavSteppedProcessCurrentStepInt = 0;
	
	
	/** String that contains the name of the AppNavSteppedProcess config file.
	*/
	private String appNavSteppedProcessConfigFile = null;
	
	
	/** boolean that is true if AppNavSteppedProcess should be used.
	* Default is false.
	*/
	private boolean activateAppNavSteppedProcessBool = false;
	
	
	/** MessageBox object
	*/
	private MessageBox messageBox = null;
	
	
	/** boolean that is true if the message box should be used.
	*/
	private boolean activateMessageBoxBool = false;
	
	
	/** String that contains the type/status of the message.
	*/
	private String messageType = null;
	
	
	/** String that contains the header of the message.
	*/
	private String messageHeader = null;
	
	
	/** String that contains the title of the message.
	*/
	private String messageTitle = null;
	
	
	/** String that contains the footer of the message.
	*/
	private String messageFooter = null;
	
	
	/** ArrayList of the messages.
	*/
	private ArrayList messageElementList = null;
	
	private boolean indexFlag =false;
	
	/** int that contains the current message number.
	*/
	private int currentMessage = 0;
	

	
	/** boolean that is true if applicaiton margin should be shown.
	*/
	private boolean activateApplMarginBool = false;
		
	/** boolean that is true if Performance Monitoring should be active.
	*/	
	private boolean activatePerfMonitoringBool = false;	
		
	/** GetCiscoLive object
	 */
	GetCiscoLive getCiscoLive = new GetCiscoLive();
	
	/** Boolean that is true if Ciscolive should be used.
	*/
	private boolean activateCiscoLiveBool = false;
	
	/** ChildLeftNavGenerator object
	*/
	private ChildLeftNavGenerator childLeftNav = null;
	
	/** boolean that is true if ChildLeftNavGenerator should be used.
	* Default is false.
	*/
	private boolean activateChildLeftNavBool = false;
	
	/** int that contains the current group of the navigation menu.
	* Defaults to 0.
	*/
	private int childLeftNavCurrentGroupInt = 0;
	
	/** int that contains the current tab of the navigation menu.
	* Defaults to 0.
	*/
	private int childLeftNavCurrentTabInt = 0;
	
	/** int that contains the current step of the navigation menu.
	* Defaults to 0.
	*/
	private int childLeftNavCurrentStepInt = 0;
	
	
	/** String that contains the current group of the navigation menu.
	*/
	private String childLeftNavCurrentGroupStr = null;
	
	
	/** String that contains the current tab of the navigation menu.
	*/
	private String childLeftNavCurrentTabStr = null;
	
	
	/** String that contains the current step of the navigation menu.
	*/
	private String childLeftNavCurrentStepStr = null;
	
	
	/** String that contains the name of the ChildLeftNav config file.
	*/
	private String childLeftNavConfigFile = null;
	
	/** HTMLMoldReader Object
	*/
	private HTMLMoldReader htmlReader = null;
	/** 
	 *  Character encoding used when loading templates.
	 */
	private String encoding = "ISO-8859-1";
	
	/*
	* Cache of loaded config properties, keyed by config file path.
	*/
	private static Hashtable pageComposerPropertiesHashtable = null;
	
	/**
	 * Initialize the pageComposerProperties HashTable
	 */
	static {
		// Being static, one cache serves all instances and threads for the life of the class.
		// Entries are replaced on refresh and never removed. Keys are compared as exact path
		// strings, so two spellings of the same file are cached twice.
		pageComposerPropertiesHashtable = new Hashtable();
	}


	
	/**
	*	Public constructor.
	*	@params rootPath - String containing rootPath of the webapps directory.
	*	@params appTemplatesDir - String containing the application template directory.
	*/
	public PageComposer(String rootPath, String appTemplatesDir)
	throws FileNotFoundException, SecurityException, IOException, Exception {
		
		setRootPath(rootPath);
		// The root path goes into a JVM-wide system property so that later instances built from a
		// config file without ROOTPATH can still locate the HTML molds. System.setProperty throws
		// NullPointerException for a null rootPath.
		System.setProperty(ROOT_PATH_SYSTEM_PROP_STR, rootPathStr);
		// Builds the HTML mold reader used for logout, welcome, breadcrumb and heading markup.
		setHtmlMoldPath(rootPathStr);
		appTemplatesDirStr = appTemplatesDir;
		// The property reader and SWT generator both depend on the template directory, and
		// setAppTemplatesDir rebuilds them.
		this.propertyReader = new PropertyReader(appTemplatesDirStr);
		swtGenerator = new SWTGenerator(propertyReader);
	}
	
	
	/**
	* New Public Constructor. Similar to the first public constructor but main difference is the way it gets it configuration.
	*	@param configFilePath - String containing the full path and file name of the config file 
	* 
	*/
	public PageComposer(String configFilePath)
	throws FileNotFoundException, SecurityException, IOException, Exception {
		// Always passes refresh true, so every construction re-reads the file and replaces the
		// cached entry. Use the two-argument form with false to reuse the cache.
		this(configFilePath, true);
	}
	
	
	/**
	* New Public Constructor. Similar to the first public constructor but main difference is the way it gets it configuration.
	*	@param configFilePath - String containing the full path and file name of the config file
	* @param boolean refresh: false if the current property Hashtable should be used, true if a new on should be initialized.
	*/
	public PageComposer(String configFilePath, boolean refresh)
	throws FileNotFoundException, SecurityException, IOException, Exception {
		
		// The file is read from disk when this exact path string was never cached, or when refresh
		// is true. Otherwise the cached Properties is reused, and it is the same object every
		// other instance built from that path uses.
		Properties 	pageCompProps;
		
		// This system property is JVM-wide and every instance with a root path overwrites it. A
		// config without ROOTPATH therefore reads its HTML molds from the root path set last in
		// this JVM. If it was never set, no mold reader exists until loadConfig finds ROOTPATH.
		if(null != System.getProperty(ROOT_PATH_SYSTEM_PROP_STR)) {
			setHtmlMoldPath(System.getProperty(ROOT_PATH_SYSTEM_PROP_STR));
		}
			
		/* Get properties for given file */
		if(!pageComposerPropertiesHashtable.containsKey(configFilePath) || refresh) {
			/* Properties does not exists or cache has to be refreshed */
			pageCompProps = getPageCompNewProps(configFilePath);
		} else {
			/* Properties is already existing */
			pageCompProps = getPageCompProps(configFilePath);
		}
		
		// loadConfig only reads from the Properties, which matters because the cached object is
		// shared between instances.
		loadConfig(pageCompProps);
		
		return;
		
	}
	
	
	/**
	* loadConfig is the method that actually parses a properties file for PageComposer.
	*	@param Properties pr - the Properties file used for loading PageComposer
	*/
	private void loadConfig(Properties pr)
	throws FileNotFoundException, SecurityException, IOException, Exception {
		
		int i;
		int j;
		
		// set rootPath
		if(pr.getProperty(ROOTPATH_STR) != null) {
			// Also rebuilds the mold reader from this root, replacing the one built from the
			// system property in the constructor.
			setRootPath((pr.getProperty(ROOTPATH_STR)).trim());
			System.setProperty(ROOT_PATH_SYSTEM_PROP_STR, rootPathStr);
			setHtmlMoldPath(rootPathStr);
		}
		
		// set Template Directory
		if(pr.getProperty(APP_TEMPLATES_DIR_STR) != null) {
			// Only this key creates propertyReader and swtGenerator on the config-file path, so
			// the config file must supply APP.TEMPLATES.DIRECTORY. The feedback and help URL calls
			// below run unconditionally and need swtGenerator. This step must also stay ahead of
			// the login, country and language settings, which all forward to swtGenerator.
			appTemplatesDirStr = (pr.getProperty(APP_TEMPLATES_DIR_STR)).trim();
			propertyReader = new PropertyReader(appTemplatesDirStr);
			swtGenerator = new SWTGenerator(propertyReader);

		}
		
		// set entitlementLevel
		if(pr.getProperty(ENTITLEMENT_LEVEL_STR) != null) {
			// Lowercased here, so GUEST in the file becomes guest. setEntitlementLevel itself does
			// not change case.
			setEntitlementLevel((pr.getProperty(ENTITLEMENT_LEVEL_STR)).trim().toLowerCase());
		}
		
		// set loggedin
		if(pr.getProperty(LOGIN_STATUS_STR) != null) {
			// Only "true" or "false", trimmed and case-insensitive, change the setting. Any other
			// value leaves the current one in place. Every other true/false key below follows the
			// same rule.
			if((pr.getProperty(LOGIN_STATUS_STR)).trim().equalsIgnoreCase("true")) {
				setLoggedin(true);
			}
			if((pr.getProperty(LOGIN_STATUS_STR)).trim().equalsIgnoreCase("false")) {
				setLoggedin(false);
			}
		}
		
		// set country
		if(pr.getProperty(COUNRTY_STR)!= null) {
			// The key is read under the constant's spelling COUNRTY, so the config file must use
			// exactly that key.
			setCountry((pr.getProperty(COUNRTY_STR)).trim().toLowerCase());
		}
		
		// set language
		if(pr.getProperty(LANGUAGE_STR)!= null) {
			setLanguage((pr.getProperty(LANGUAGE_STR)).trim().toLowerCase());
		}
		
		// set windowType
		if(pr.getProperty(WINDOW_TYPE_STR)!= null) {
			// Lowercased here, but setWindowType does not lowercase, and renderPage compares
			// case-sensitively.
			setWindowType((pr.getProperty(WINDOW_TYPE_STR)).trim().toLowerCase());
		}
		
		// set refresh
		if(pr.getProperty(REFRESH_STR) != null) {
			if((pr.getProperty(REFRESH_STR)).trim().equalsIgnoreCase("true")) {
				setRefresh(true);
			}
			if((pr.getProperty(REFRESH_STR)).trim().equalsIgnoreCase("false")) {
				setRefresh(false);
			}
		}
		
		// set PageTitle
		if(pr.getProperty(PAGE_TITLE_STR)!= null) {
			setPageTitle((pr.getProperty(PAGE_TITLE_STR)).trim());
		}
		
		// set SWT print url
		if(pr.getProperty(PRINT_URL_STR) != null) {
			setSWTPrintURL((pr.getProperty(PRINT_URL_STR)).trim());
		}
		
		// set SWT email url
		if(pr.getProperty(EMAIL_URL_STR) != null) {
			setSWTEmailURL((pr.getProperty(EMAIL_URL_STR)).trim());
		}
		
		// set SWT bookmarks url
		if(pr.getProperty(BOOKMARKS_URL_STR) != null) {
			setSWTBookmarksURL((pr.getProperty(BOOKMARKS_URL_STR)).trim());			
		}
		
		// set SWT glossary url
		if(pr.getProperty(GLOSSARY_URL_STR) != null) {
			setSWTGlossaryURL((pr.getProperty(GLOSSARY_URL_STR)).trim());
		}
		
		// set SWT feedback url
		swtGenerator.setFeedbackURL(pr.getProperty(FEEDBACK_URL_STR));
		
		// set swt help url
		swtGenerator.setHelpURL(pr.getProperty(HELP_URL_STR));
		
		// set SWT help value
		if(pr.getProperty(HELP_VALUE_STR) != null) {
			// The help and feedback URLs just above are forwarded even when absent, and so as
			// null. The texts here are set only when present and are not trimmed.
			swtGenerator.setHelpText(pr.getProperty(HELP_VALUE_STR));
		}
		
		// set SWT feedback value
		if(pr.getProperty(FEEDBACK_VALUE_STR) != null) {
			swtGenerator.setFeedbackText(pr.getProperty(FEEDBACK_VALUE_STR));
		}
		
		// activate related tools
		if(pr.getProperty(RELATEDTOOLS_ACTIVATE_STR) != null) {
			if((pr.getProperty(RELATEDTOOLS_ACTIVATE_STR)).trim().equalsIgnoreCase("true")) {
				activateRelatedTools(true);
			}			
			if((pr.getProperty(RELATEDTOOLS_ACTIVATE_STR)).trim().equalsIgnoreCase("false")) {
				activateRelatedTools(false);
			}
		}
		
		// set html insert one
		if(pr.getProperty(HTML_INSERT_ONE_STR) != null) {
			setHTMLInsertOne((pr.getProperty(HTML_INSERT_ONE_STR)).trim());
		}
		
		// set html insert two
		if(pr.getProperty(HTML_INSERT_TWO_STR) != null) {
			setHTMLInsertTwo((pr.getProperty(HTML_INSERT_TWO_STR)).trim());
		}
		
		// activate appNav
		if(pr.getProperty(APPNAV_ACTIVATE_STR) != null) {
			if((pr.getProperty(APPNAV_ACTIVATE_STR)).trim().equalsIgnoreCase("true")) {
				activateAppNavGenerator(true);
			}		
			if((pr.getProperty(APPNAV_ACTIVATE_STR)).trim().equalsIgnoreCase("false")) {
				activateAppNavGenerator(false);
			}
		}
		
		// set appNav config file
		if(pr.getProperty(APPNAV_CONFIG_FILE_STR) != null) {
			// Builds the AppNavGenerator at once from propertyReader, with refresh true. The
			// current tab and step below are plain fields and can be set in any order.
			setAppNav((pr.getProperty(APPNAV_CONFIG_FILE_STR)).trim(), true);
		}
		
		// set current tab
		if(pr.getProperty(APPNAV_CURRENT_TAB_STR) != null) {
			// A non-numeric value throws NumberFormatException out of the constructor. The other
			// numeric keys below behave the same way.
			setAppNavCurrentTab(Integer.parseInt((pr.getProperty(APPNAV_CURRENT_TAB_STR).trim())));
		}
		
		// set current step
		if(pr.getProperty(APPNAV_CURRENT_STEP_STR) != null) {
			setAppNavCurrentStep(Integer.parseInt(pr.getProperty(APPNAV_CURRENT_STEP_STR).trim()));
		}		
		
		// activate appNavSteppedProcess
		if(pr.getProperty(APPNAVSTEPPEDPROCESS_ACTIVATE_STR) != null) {
			if((pr.getProperty(APPNAVSTEPPEDPROCESS_ACTIVATE_STR)).trim().equalsIgnoreCase("true")) {
				activateAppNavSteppedProcess(true);						
			}
			if((pr.getProperty(APPNAVSTEPPEDPROCESS_ACTIVATE_STR)).trim().equalsIgnoreCase("false")) {
				activateAppNavSteppedProcess(false);
			}
		}
		
		// set appNavSteppedProcess config file
		if(pr.getProperty(APPNAVSTEPPEDPROCESS_CONFIG_FILE_STR) != null) {
			// This must come before the current-step key, which calls into the
			// appNavSteppedProcess built here. APPNAVSTEPPEDPROCESS.CURRENT.STEP therefore needs
			// APPNAVSTEPPEDPROCESS.CONFIG.FILE in the same file.
			setAppNavSteppedProcess((pr.getProperty(APPNAVSTEPPEDPROCESS_CONFIG_FILE_STR)).trim());
		}
		
		// set current step
		if(pr.getProperty(APPNAVSTEPPEDPROCESS_CURRENT_STEP) != null) {
			setCurrentAppNavSteppedProcessStep(Integer.parseInt(pr.getProperty(APPNAVSTEPPEDPROCESS_CURRENT_STEP).trim()));
		}
		
		// activate messagebox
		if(pr.getProperty("MESSAGEBOX.ACTIVATE") != null) {
			// activateMessageBox creates messageBox on first use. The parsing loop below calls
			// messageBox directly, so this key must be true for any MESSAGE entries to be read.
			if((pr.getProperty("MESSAGEBOX.ACTIVATE")).trim().equalsIgnoreCase("true")) {
				activateMessageBox(true);
			}			
			if((pr.getProperty("MESSAGEBOX.ACTIVATE")).trim().equalsIgnoreCase("false")) {
				activateMessageBox(false);
			}
		}
		
		if (activateMessageBoxBool) {
			
			boolean more = true;
			boolean more1 = true;
			
			int messageIndex = 0;
			
			/* Initialize the messageElementList where we are storing elements for each message */
			messageElementList = new ArrayList();		
		
			/* Loop through messages */
			i = 0;
			// Messages come from keys MESSAGE.<n>.TYPE, .HEADER, .TITLE and .FOOTER, with <n>
			// taken from CampConstants.PROPNAMES in index order starting at 0. Numbering must be
			// contiguous: the first index without a TYPE ends parsing and later messages are
			// ignored. Parsing also ends after the last name of PROPNAMES.
			while(more && i < CampConstants.PROPNAMES.length) {
				
				/* Initialize messageHeader, messagTitle and messageType */
				messageHeader = "";
				messageTitle = "";
				messageType = "";
				messageFooter = "";
				more1 = true;
				
				/* Check for messageType, if it is not there then excit the while(more) loop */				
				if(pr.getProperty("MESSAGE." + CampConstants.PROPNAMES[i] + ".TYPE") == null) {
					more = false;
					break;
				}									
				
				// set messageType
				messageType = (pr.getProperty("MESSAGE." + CampConstants.PROPNAMES[i] + ".TYPE")).trim();
				
				// set messageHeader
				if(pr.getProperty("MESSAGE." + CampConstants.PROPNAMES[i] + ".HEADER") != null) {
					// Header, footer and title are taken untrimmed. When absent they stay the
					// empty string, not null.
					messageHeader = pr.getProperty("MESSAGE." + CampConstants.PROPNAMES[i] + ".HEADER");
				}		
				
				// set messageFooter
				if(pr.getProperty("MESSAGE." + CampConstants.PROPNAMES[i] + ".FOOTER") != null) {
					messageFooter = pr.getProperty("MESSAGE." + CampConstants.PROPNAMES[i] + ".FOOTER");
				}		
				
				// set messageTitle
				if(pr.getProperty("MESSAGE." + CampConstants.PROPNAMES[i] + ".TITLE") != null) {
					messageTitle = pr.getProperty("MESSAGE." + CampConstants.PROPNAMES[i] + ".TITLE");
				}	
				
				/* Loop through the message ELEMENTs */
				j = 0;
				while(more1) {					
					
					// Elements come from MESSAGE.<n>.ELEMENT.<m>, with <m> again taken from
					// PROPNAMES starting at index 0. The first missing element ends the list, so a
					// gap drops every element after it. The list also ends with the last name.
					if(j < CampConstants.PROPNAMES.length && pr.getProperty("MESSAGE." + CampConstants.PROPNAMES[i] + ".ELEMENT." + CampConstants.PROPNAMES[j]) != null) {
						/* Add message element to messageElementList */
						messageElementList.add(pr.getProperty("MESSAGE." + CampConstants.PROPNAMES[i] + ".ELEMENT." + CampConstants.PROPNAMES[j]));
					} else {
						/* Exit the while(more1) loop */
						more1 = false;
					}
					j++;
				}
				
				/* Add message to hash */
				messageIndex = messageBox.addMessage();
			
				/* Set all message properties */
				messageBox.setMessage(messageIndex, messageType, messageHeader, messageTitle, messageElementList, messageFooter);
		
				/* Clear element array in order to not accumulate over different messages */
				if(messageElementList.size()>0) {
					// One list object is reused for every message, so it is emptied only after
					// setMessage has been handed it.
					messageElementList.clear();
				}
				i++;
			}
		}
		
		
		// activate ApplicationMargin
		if(pr.getProperty(APPL_MARGIN_ACTIVATE_STR) != null) {
			if((pr.getProperty(APPL_MARGIN_ACTIVATE_STR)).trim().equalsIgnoreCase("true")) {
				activateApplMargin(true);
			}			
			if((pr.getProperty(APPL_MARGIN_ACTIVATE_STR)).trim().equalsIgnoreCase("false")) {
				activateApplMargin(false);
			}
		}
		
				
		// activate CiscoLive

		if(pr.getProperty(CISCOLIVE_ACTIVATE_STR) != null) {
			if((pr.getProperty(CISCOLIVE_ACTIVATE_STR)).trim().equalsIgnoreCase("true")) {
				activateCiscoLive(true);
			}			
			if((pr.getProperty(CISCOLIVE_ACTIVATE_STR)).trim().equalsIgnoreCase("false")) {
				activateCiscoLive(false);
			}
		}
		
		
		//set cisco live include string
		if(pr.getProperty(CISCOLIVE_INCLUDE_STR) != null) {
			setCiscoLiveInclude((pr.getProperty(CISCOLIVE_INCLUDE_STR)).trim());
		}
		
		//set cisco live team
		if(pr.getProperty(CISCOLIVE_TEAM_STR) != null) {
			setCiscoLiveTeam((pr.getProperty(CISCOLIVE_TEAM_STR)).trim());
		}
		
		//set cisco live back ground
		if(pr.getProperty(CISCOLIVE_BACKGROUND_STR) != null) {
			setCiscoLiveBackGround((pr.getProperty(CISCOLIVE_BACKGROUND_STR)).trim());
		}
		
		//set cisco live popup
		if(pr.getProperty(CISCOLIVE_POPUP_STR) != null) {
			setCiscoLivePopUp((pr.getProperty(CISCOLIVE_POPUP_STR)).trim());
		}
		
		//set cisco live optionaltext
		if(pr.getProperty(CISCOLIVE_OPTIONALTEXT_STR) != null) {
			setCiscoLiveOptionalText((pr.getProperty(CISCOLIVE_OPTIONALTEXT_STR)).trim());
		}
		
		/* ChildLeftNavGenerator Section */
		
		// activate ChildLeftNav
		if(pr.getProperty(CHILDLEFTNAV_ACTIVATE_STR) != null) {
			if((pr.getProperty(CHILDLEFTNAV_ACTIVATE_STR)).trim().equalsIgnoreCase("true")) {
				activateChildLeftNavGenerator(true);
			}		
			if((pr.getProperty(CHILDLEFTNAV_ACTIVATE_STR)).trim().equalsIgnoreCase("false")) {
				activateChildLeftNavGenerator(false);
			}
		}
		
		// set ChildLeftNav config file
		if(pr.getProperty(CHILDLEFTNAV_CONFIG_FILE_STR) != null) {			
			// Builds the ChildLeftNavGenerator at once, with refresh true. It is rendered only in
			// child pages, and only when AppNav is not active.
			setChildLeftNavConfigFile((pr.getProperty(CHILDLEFTNAV_CONFIG_FILE_STR)).trim(), true);
		}
		
		// set current group
		if(pr.getProperty(CHILDLEFTNAV_CURRENT_GROUP_STR) != null) {
			setChildLeftNavCurrentGroup(Integer.parseInt((pr.getProperty(CHILDLEFTNAV_CURRENT_GROUP_STR).trim())));
		}
		
		// set current tab
		if(pr.getProperty(CHILDLEFTNAV_CURRENT_TAB_STR) != null) {
			setChildLeftNavCurrentTab(Integer.parseInt((pr.getProperty(CHILDLEFTNAV_CURRENT_TAB_STR).trim())));
		}
		
		// set current step
		if(pr.getProperty(CHILDLEFTNAV_CURRENT_STEP_STR) != null) {
			setChildLeftNavCurrentStep(Integer.parseInt((pr.getProperty(CHILDLEFTNAV_CURRENT_STEP_STR).trim())));
		}		
		/* ChildLeftNavGenerator Section */
		
		// activate PerfMonitoring
		if(pr.getProperty(PERF_MONITORING_ACTIVATE_STR) != null) {
			if((pr.getProperty(PERF_MONITORING_ACTIVATE_STR)).trim().equalsIgnoreCase("true")) {				
				activatePerfMonitoring(true);
			}			
			if((pr.getProperty(PERF_MONITORING_ACTIVATE_STR)).trim().equalsIgnoreCase("false")) {
				activatePerfMonitoring(false);
			}
		}		
		
		/* Log Out */
		// set Logout redirect URL
		if(pr.getProperty(REDIRECTLOGOUT_URL_STR) != null) {
			// A value of location.href is treated specially when the footer is rendered; see
			// getEmbeddedFooter.
			setLogoutRedirectURL((pr.getProperty(REDIRECTLOGOUT_URL_STR)).trim());
		}
		
		return;
	}
	
	/**
	* User Information : It will call only if login is Success and will make UserName Welcome
	* @param FirstName, LastName
	*/
	public void setLoginName(String FirstName, String LastName){
		// Joins the two names with one space when both are given. If one is null the other is used
		// alone, and if both are null UserName becomes null and no greeting is rendered. Example:
		// ("First", "Last") gives First Last, and (null, "Last") gives Last.
		if(FirstName != null && LastName != null)
		UserName = FirstName+" "+LastName;
		else if(FirstName == null)
		UserName = LastName;
		else
		UserName = FirstName;
	}
	
	/**
	* get welcome message to show when login
	*/
	public String getWelcome(){
		// An explicit welcome text wins. Otherwise the Welcome key is looked up in the Resource
		// bundle for the current language and country, which gives null if it is missing.
		if(Welcome != null)
		  return Welcome;
		
		return getLocalizedText("Welcome");
	}
	/**
	* set welcome message to show when login
	*/
	public void setWelcomeMessage(String welcome){
		 Welcome = welcome;
	}


	/**
	 * Used only for the resource bundle locale. setLanguage and setCountry keep these equal to
	 * languageStr and countryStr.
	 */
	private String language = "en";
	private String country = "US";
	/**
	 * 
	 * Looks up the localized text for the given key in the "Resource" bundle
	 * using the current language and country.
	 * @param text - key
	 * @return - localized text, or null if not found
	 */
	
	private String getLocalizedText(String text){
		String s = null;
		// Built from language and country, which setLanguage and setCountry keep in step with
		// languageStr and countryStr. Before either setter is called the locale is en_US.
		Locale currentLocale = new Locale(this.language,this.country);
		try{
			ResourceBundle rb = ResourceBundle.getBundle("Resource",currentLocale);
			s = rb.getString(text);
		}catch(MissingResourceException e){
			// Covers both a missing bundle and a missing key; in either case the caller receives
			// null.
			System.out.println("MissingResourceException : PageComposer");
			s = null;
		}
		return s;

	}	
	
	/**
	*	Public Method
	*	This method renders the page with the specified body text, string, and the current page settings.
	*	@param bodyStr - String that contains the body text of the page.
	*	@returns String - String that contains the entire web page.
	*/
	public String renderPage(String bodyStr)
	throws FileNotFoundException, SecurityException, IOException, Exception {
		
		// windowTypeStr must equal one of the seven lowercase names exactly, or an exception is
		// thrown. A null window type throws NullPointerException here. getHeader and getFooter use
		// the same dispatch.
		if(windowTypeStr.equals(EMBEDDED_STR)) {
			return renderEmbeddedPage(bodyStr);
		} else if(windowTypeStr.equals(CHILD_STR)) {
			return renderChildPage(bodyStr);
		} else if((windowTypeStr.equals(HELP_STR)) || (windowTypeStr.equals(FEEDBACK_STR)) || (windowTypeStr.equals(EMAIL_STR)) || (windowTypeStr.equals(PRINT_STR))  || (windowTypeStr.equals(CONTENT_STR))) {
			return renderSWTPage(bodyStr);
		} else {
			throw new Exception("windowTypeStr not set properly. windowTypeStr = " + windowTypeStr);
		}
	}
	
	
	/**
	* getPageCompProps
	*	@param filePath - String containing the full path and file name of the config file
	* @return pr- Properties file containing all properties in pageComp.properties
	* @throws Exception
	*/
	private Properties getPageCompProps(String filePath) throws Exception {
		// Returns null when the path was never cached. The constructor calls this only after
		// containsKey succeeded.
		return (Properties)pageComposerPropertiesHashtable.get(filePath);			
	}
	
	
	/**
	* getPageCompNewProps
	*	@param filePath - String containing the full path and file name of the config file
	* @return pr- Properties file containing all properties in pageComp.properties
	* @throws IOException
	*/
	private Properties getPageCompNewProps(String filePath) throws FileNotFoundException, IOException, Exception {
		return readProps(filePath);		
	}
	
	
	/**
		* readProps is the method that actually reads the properties file for PageComposer.
		*	@param filePath - String containing the full path and file name of the config file
		* @return Properties pr - the Properties file used for loading PageComposer
		* @throws FileNotFoundException
		* @throws IOException
		* @throws Exception
		*/
	private Properties readProps(String filePath) throws Exception {
		FileInputStream inFile = null;
		Properties props = new Properties();
		inFile = new FileInputStream(filePath);			
		try {
			props.load(inFile);
		} finally {
			inFile.close();
		}
		/* update pageCompProperties Properties */
		setProps(filePath, props);		
		// Returns the object just stored, read back through the cache.
		return getPageCompProps(filePath);
	}
	
	
	/**
		* setProps sets properties in HashTable
		*	@param filePath, String , full path and file name of the config file
		*	@param prop, Property, Property file to set
		*/
	private void setProps(String filePath, Properties props){
		// Puts are serialised on the shared table, which every instance of this class uses.
		synchronized (pageComposerPropertiesHashtable) {
			pageComposerPropertiesHashtable.put(filePath, props);
		}
		return;
	}
	
	
	/**
	*	Private Method
	*	This method renders an embedded style page.
	*	@param bodyStr - String that contains the body text of the page.
	*	@returns String - String that contains the entire embedded web page.
	*/
	private String renderEmbeddedPage(String bodyStr)
	throws FileNotFoundException, SecurityException, IOException, Exception {
		
		// Header, body and footer are built separately, so the header's heading rewrites never see
		// bodyStr.
		StringBuffer temp = new StringBuffer();
		
		// create the header
		temp.append(getEmbeddedHeader());
		
		// put the bodyStr in
		temp.append(bodyStr);
		
		
		// create the footer
		temp.append(getEmbeddedFooter());
		
		return temp.toString();
	}
	
	
	/**
	*	Private Method
	*	This method renders a child style page.
	*	@param bodyStr - String that contains the body text of the page.
	*	@returns String - String that contains the entire child style web page.
	*/
	private String renderChildPage(String bodyStr)
	throws FileNotFoundException, SecurityException, IOException, Exception {
		
		
		StringBuffer temp = new StringBuffer();
		
		
		// create the header
		temp.append(getChildHeader());
		
		// put the bodyStr in
		temp.append(bodyStr);
		
		// create the footer
		temp.append(getChildFooter());
		
		return temp.toString();
	}
	
	
	/**
	*	Private Method
	*	This method renders a SWT style page.
	*	@param bodyStr - String that contains the body text of the page.
	*	@returns String - String that contains the entire SWT style web page.
	*/	
	private String renderSWTPage(String bodyStr)
	throws FileNotFoundException, SecurityException, IOException, Exception {
		
		StringBuffer temp = new StringBuffer();
		
		// create the header
		temp.append(getSWTHeader());
		
		// put the bodyStr in
		temp.append(bodyStr);			
		
		// create the footer
		temp.append(getSWTFooter());
		
		return temp.toString();
	}
	
	
	/**
	*	Public Method
	*	This method returns the header portion of the current style of page.
	*	@returns String - String that contains the header portion of the page.
	*/
	public String getHeader()
	throws FileNotFoundException, SecurityException, IOException, Exception {
		
		if(windowTypeStr.equals(EMBEDDED_STR)) {
			return getEmbeddedHeader();
		} else if(windowTypeStr.equals(CHILD_STR)) {
			return getChildHeader();
		} else if((windowTypeStr.equals(HELP_STR)) || (windowTypeStr.equals(FEEDBACK_STR)) || (windowTypeStr.equals(EMAIL_STR)) || (windowTypeStr.equals(PRINT_STR))  || (windowTypeStr.equals(CONTENT_STR))) {
			return getSWTHeader();
		} else {
			throw new Exception("windowTypeStr not set properly. windowTypeStr = " + windowTypeStr);
		}
	}
	
	
	/**
	*	Public Method
	*	This method returns the footer portion of the current style of page.
	*	@returns String - String that contains the footer portion of the page.
	*/
	public String getFooter()
	throws FileNotFoundException, SecurityException, IOException, Exception {
		
		if(windowTypeStr.equals(EMBEDDED_STR)) {
			return getEmbeddedFooter();
		} else if(windowTypeStr.equals(CHILD_STR)) {
			return getChildFooter();
		} else if((windowTypeStr.equals(HELP_STR)) || (windowTypeStr.equals(FEEDBACK_STR)) || (windowTypeStr.equals(EMAIL_STR)) || (windowTypeStr.equals(PRINT_STR))  || (windowTypeStr.equals(CONTENT_STR))) {
			return getSWTFooter();
		} else {
			throw new Exception("windowTypeStr not set properly. windowTypeStr = " + windowTypeStr);
		}
	}
	
	
	/**
	*	Private Method
	*	This method returns the header portion of the embedded style page.
	*	@returns String - String that contains the header portion of the page.
	*/
	private String getEmbeddedHeader()
	throws FileNotFoundException, SecurityException, IOException, Exception {

		StringBuffer temp = new StringBuffer();
		String perfMonitorPath 		= "/globalTemplates/perf_monitor/";

		// Parts are appended in page order: top header, optional performance Top_Tag, title, HTML
		// insert one, bottom header or left nav, AppNav and stepped process. The message box comes
		// last, after the heading rewrites.
		temp.append(TemplateLoader.loadTemplate(appTemplatesDirStr, entitlementLevelStr, countryStr, languageStr, false, loggedinBool, TOP_HEADER_STR, refreshBool,encoding, activateFatFooterBool));
		if (activatePerfMonitoringBool){
			try{
				// A missing Top_Tag template is reported as an HTML comment and the page still
				// renders. Other I/O errors still propagate. Every performance-monitoring template
				// below is handled the same way.
				temp.append(TemplateLoader.loadTemplate(perfMonitorPath, TOP_TAG_STR, refreshBool, encoding, activateFatFooterBool));
			}catch(FileNotFoundException f){
				temp.append("<!--TopTag template for performance monitoring is missing-->"+'\n');
			}
		}
		// A null page title renders as the text null.
		temp.append("<title>"+ pageTitleStr +"</title>"+'\n');
		if(htmlInsertOneStr!=null) {
			temp.append("\n"+htmlInsertOneStr+"\n");
		}
		
		// render left hand nav
		if(activateLHNGeneratorBool) {
			
			// LeftHandNavGenerator receives BOTTOM_HEADER_STR and is used instead of the bottom
			// header template, not in addition to it.
			temp.append(LeftHandNavGenerator.getLeftNav(appTemplatesDirStr, entitlementLevelStr, countryStr, languageStr, false, loggedinBool, BOTTOM_HEADER_STR, refreshBool, leftHandNav));
		} else {
			temp.append(TemplateLoader.loadTemplate(appTemplatesDirStr, entitlementLevelStr, countryStr, languageStr, false, loggedinBool, BOTTOM_HEADER_STR, refreshBool,encoding, activateFatFooterBool));
		}
		
		// render AppNav
		if(activateAppNavGeneratorBool) {
			// setWindow changes the generator's state, so embedded and child rendering each set it
			// before asking for the AppNav.
			appNavGenerator.setWindow("embedded");

			// A string tab, once set, takes precedence over the int tab and step. The string step
			// is passed along even when it is null.
			if(appNavCurrentTabStr!=null) {
				temp.append(appNavGenerator.getAppNav(appNavCurrentTabStr, appNavCurrentStepStr));
			} else {
				temp.append(appNavGenerator.getAppNav(appNavCurrentTabInt, appNavCurrentStepInt));
			}
		}
		
		// render appNavSteppedProcess
		if(activateAppNavSteppedProcessBool) {
			// setAppNavSteppedProcess must have built appNavSteppedProcess before rendering.
			temp.append(appNavSteppedProcess.getAppNavSteppedProcess());
		}
		// The h1, h2 and title rewrites below work only on the header built so far in this method.
		// They never touch bodyStr, which renderEmbeddedPage appends later, and they never run for
		// child or SWT pages. A breadcrumb string wins over a CAMPLinkList. With either one, the
		// first h1 is removed and the breadcrumb markup goes just before the mb-title-nav-bar div.
		if(breadCrumbsStr != null){
			//do not display the h1 tag when bread crumbs are displayed
			temp = removeH1(temp);
			temp = appendToDivTitleNav(temp, this.breadCrumbsStr);
		}else if(brdCrumbsList != null){
			String breadCrumbs = createBreadCrumbsMarkup();
			temp = removeH1(temp);
			temp = appendToDivTitleNav(temp, breadCrumbs);
		}
		// Every h2 in the header is replaced by the h2 molds wrapped around nrMainPageTitle. This
		// runs before the h1 replacement.
		if(nrMainPageTitle != null){
			temp = replaceH2(temp);
		}
		// This runs after removeH1. When breadcrumbs are set it replaces only the h1 elements that
		// survived that removal, and with no h1 left it changes nothing.
		if(mainPageTitle != null){//replace the h1 with the configured main page title
			temp = replaceH1(temp);
		}
		// Rewrites the text of every title element already in the header, including the one built
		// from pageTitleStr.
		if(browserTitle != null){//replace the browser Title
			temp = replaceBrowserTitle(temp);
		}	
		// The flag is cleared once the box is appended, so only the first header this instance
		// renders shows the message box. A second renderPage or getHeader call leaves it out
		// unless activateMessageBox(true) is called again. The messages stay in messageBox.
		if(activateMessageBoxBool) {
			temp.append(messageBox.getMessageBox());
			/* Do not display same message more than once */
			activateMessageBoxBool = false;
		}
		return temp.toString();
	}
	
	
	/**
	*	Private Method
	*	This method the footer portion of the embedded style page.
	*	@returns String - String that contains the footer portion of the page.
	*/
	private String getEmbeddedFooter()
	throws FileNotFoundException, SecurityException, IOException, Exception {

		StringBuffer temp = new StringBuffer();
		String perfMonitorPath 		= "/globalTemplates/perf_monitor/";	
		// Footer order: search template, SWT icons, CiscoLive, related tools, related links, ad
		// banners, footer template, performance Bottom_Tag, logout and welcome scripts, HTML
		// insert two, </BODY>, CiscoLive script, </HTML>.
		temp.append(TemplateLoader.loadTemplate(appTemplatesDirStr, entitlementLevelStr, countryStr, languageStr, false, loggedinBool, SEARCH_STR, refreshBool,encoding, activateFatFooterBool));
		
		// print icon
		temp.append(swtGenerator.renderEmbedded());
		
		// Render CiscoLive
		if(activateCiscoLiveBool) {
			// In site-wide interim mode, propertyReader's flag selects the icon here, and the
			// CiscoLive JavaScript follows </BODY>. Otherwise the new HTML is rendered and no
			// script is added.
			if(propertyReader.getSiteWideInterim()){
				temp.append(getCiscoLive.getCiscoLiveIcon());
			}
			else{
				temp.append(getCiscoLive.getCiscoLiveNewHTML(propertyReader));
			}
		}
		
		// render related tools
		if(activateRelatedToolsBool) {
			// A type other than static or dynamic renders no related tools. Dynamic needs
			// addRelatedTool to have created relatedTools.
			if(relatedToolsTypeStr.equals(STATIC_STR)) {
				temp.append(TemplateLoader.loadTemplate(appTemplatesDirStr, entitlementLevelStr, countryStr, languageStr, false, loggedinBool, RELATED_TOOLS_STR, refreshBool,encoding, activateFatFooterBool));
			}
			if(relatedToolsTypeStr.equals(DYNAMIC_STR)) {
				temp.append(relatedTools.getRelatedTools());
			}
		}
		
		// render related links
		if(relatedLinksTypeStr.equals(STATIC_STR)) {
			// Related links have no activation flag and are always rendered for the static type.
			// Dynamic needs setRelatedLinks, which builds the generator.
			temp.append(TemplateLoader.loadTemplate(appTemplatesDirStr, entitlementLevelStr, countryStr, languageStr, false, loggedinBool, RELATED_LINKS_STR, refreshBool,encoding, activateFatFooterBool));
		}
		if(relatedLinksTypeStr.equals(DYNAMIC_STR)) {
			temp.append(relatedLinksGenerator.getRelatedLinks(relatedLinks));
		}
		
		// render adbanners
		if(activateAdBannersBool) {
			// Needs activateAdBanners to have built adGenerator. With both banners set the
			// two-banner form is used; with neither, nothing is rendered.
			if((adBannerOne != null) && (adBannerTwo != null)) {
				temp.append(adGenerator.getAdBanner(adBannerOne, adBannerTwo));
			} else if(adBannerOne != null) {
				temp.append(adGenerator.getAdBanner(adBannerOne));
			} else if(adBannerTwo != null) {
				temp.append(adGenerator.getAdBanner(adBannerTwo));
			}
		}
		
		// render footer
		temp.append(TemplateLoader.loadTemplate(appTemplatesDirStr, entitlementLevelStr, countryStr, languageStr, false, loggedinBool, FOOTER_STR, refreshBool,encoding, activateFatFooterBool));
		if (activatePerfMonitoringBool){
			try{
				temp.append(TemplateLoader.loadTemplate(perfMonitorPath, BOTTOM_TAG_STR, refreshBool, encoding, activateFatFooterBool));
			}catch(FileNotFoundException f){
				temp.append("<!--BottomTag template for performance monitoring is missing-->"+'\n');
			}
		}
	
		//Generate Log Out
		// The value location.href is written unquoted so the script evaluates the current
		// address. Any other URL is wrapped in single quotes as a string literal. Example:
		// setLogoutRedirectURL() gives logOut_js_url + location.href + the Semicolon mold.
		// A URL of /logout gives logOut_js_url + Single_quote + /logout + Single_quote +
		// Semicolon.
		if(redirectLogoutURL!=null) {
			//Render JavaScript Header
			temp.append(htmlReader.getHTMLMold("JSHeader.html"));
			if(redirectLogoutURL.equals("location.href")){
				temp.append(htmlReader.getHTMLMold("logOut_js_url.html")
					+redirectLogoutURL+htmlReader.getHTMLMold("Semicolon.html"));
			}else{					
					temp.append(htmlReader.getHTMLMold("logOut_js_url.html")
						+htmlReader.getHTMLMold("Single_quote.html")
						+redirectLogoutURL
						+htmlReader.getHTMLMold("Single_quote.html")
						+htmlReader.getHTMLMold("Semicolon.html"));	
			}
			temp.append(htmlReader.getHTMLMold("logOut_js_initOnLoad.html"));
			//Render JavaScript Footer
			temp.append(htmlReader.getHTMLMold("JSFooter.html"));
		}
		
		// Rendered only when setLoginName produced a non-null name. The greeting and the
		// name both go through escapeJsString because they sit inside single-quoted
		// JavaScript strings.
		if(UserName!=null){
			//Render JavaScrip Header
			temp.append(htmlReader.getHTMLMold("JSHeader.html"));
			temp.append(htmlReader.getHTMLMold("Welcome_js_greeting.html")+
					htmlReader.getHTMLMold("Single_quote.html")+
					escapeJsString(getWelcome())+
					htmlReader.getHTMLMold("Comma.html")+
					htmlReader.getHTMLMold("Single_quote.html")+
					htmlReader.getHTMLMold("Semicolon.html"));
			temp.append(htmlReader.getHTMLMold("Welcome_js_name.html")+
							htmlReader.getHTMLMold("Single_quote.html")+
							escapeJsString(UserName)+
							htmlReader.getHTMLMold("Single_quote.html")+
							htmlReader.getHTMLMold("Semicolon.html"));
			temp.append(htmlReader.getHTMLMold("Welcome_js_initOnLoad.html"));
			//Render JavaScript Footer
			temp.append(htmlReader.getHTMLMold("JSFooter.html"));
		}
			
			// The second insert goes just before </BODY>, after all generated scripts.
			if(htmlInsertTwoStr!=null) {
			temp.append("\n"+htmlInsertTwoStr+"\n");
		}
			
		temp.append("</BODY>");
		// Placed after </BODY> and before </HTML>, and only in interim mode, matching the icon
		// rendered earlier.
		if(activateCiscoLiveBool) {
			if(propertyReader.getSiteWideInterim()){
				temp.append(getCiscoLive.getCiscoLiveJavaScript());
			}
		}
		
		// end page
		temp.append("</HTML>");
		
		return temp.toString();
	}
	
	
	/**
	* Escapes a value so it can be placed inside a quoted JavaScript string literal.
	* Returns null unchanged.
	*/
	private static String escapeJsString(String value) {
		// Null passes through unchanged.
		if(value == null) {
			return null;
		}
		// Backslashes are doubled first, so the backslashes added by the later replacements are
		// not doubled again. Example: it's a\b becomes it\'s a\\b, and </script> becomes
		// <\/script>, which cannot close the enclosing script element.
		return value.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
				.replace("\r", "\\r").replace("\n", "\\n").replace("</", "<\\/");
	}
	
	
	/**
	*	Private Method
	*	This method returns the header portion of the child style page.
	*	@returns String - String that contains the header portion of the page.
	*/
	private String getChildHeader()
	throws FileNotFoundException, SecurityException, IOException, Exception {

		// Same order as the embedded header, plus the app title template and SWT icons. There are
		// no h1, h2 or title rewrites and no message box.
		StringBuffer temp = new StringBuffer();
		String marginPath 	= "/globalTemplates/child_spec/";
		String perfMonitorPath 		= "/globalTemplates/perf_monitor/";
		
		temp.append(TemplateLoader.loadTemplate(appTemplatesDirStr, entitlementLevelStr, countryStr, languageStr, true, loggedinBool, TOP_HEADER_STR, refreshBool,encoding, activateFatFooterBool));
		if (activatePerfMonitoringBool){
			try{
				temp.append(TemplateLoader.loadTemplate(perfMonitorPath, TOP_TAG_STR, refreshBool, encoding, activateFatFooterBool));
			}catch(FileNotFoundException f){
				temp.append("<!--TopTag template for performance monitoring is missing-->"+'\n');
			}
		}
		temp.append("<title>"+ pageTitleStr +"</title>"+'\n');
		if(htmlInsertOneStr!=null) {
			temp.append("\n"+htmlInsertOneStr+"\n");
		}
		temp.append(TemplateLoader.loadTemplate(appTemplatesDirStr, entitlementLevelStr, countryStr, languageStr, true, loggedinBool, BOTTOM_HEADER_STR, refreshBool,encoding, activateFatFooterBool));
		temp.append(TemplateLoader.loadTemplate(appTemplatesDirStr, entitlementLevelStr, countryStr, languageStr, true, loggedinBool, APP_TITLE_STR, refreshBool,encoding, activateFatFooterBool));
		// render swt
		temp.append(swtGenerator.renderChild());

		
		// render AppNav

		if(activateAppNavGeneratorBool) {
			// AppNav takes precedence: when both AppNav and ChildLeftNav are active, only AppNav
			// is rendered.
			appNavGenerator.setWindow("child");
			if(appNavCurrentTabStr!=null) {
				temp.append(appNavGenerator.getAppNav(appNavCurrentTabStr, appNavCurrentStepStr));
			} else {
				temp.append(appNavGenerator.getAppNav(appNavCurrentTabInt, appNavCurrentStepInt));
			}
		}else{
			if(activateChildLeftNavBool) {				
				// A string group, once set, takes precedence over the int group, tab and step.
				if(childLeftNavCurrentGroupStr!=null) {
					temp.append(childLeftNav.getChildLeftNav(childLeftNavCurrentGroupStr, childLeftNavCurrentTabStr, childLeftNavCurrentStepStr));
				} else {
					temp.append(childLeftNav.getChildLeftNav(childLeftNavCurrentGroupInt, childLeftNavCurrentTabInt, childLeftNavCurrentStepInt));
				}
			}
		}
		// The span is opened whenever ChildLeftNav is active, even when AppNav took precedence and
		// no left nav was rendered. getChildFooter closes it under the same flag, so the flag must
		// not change between rendering the header and the footer.
		if(activateChildLeftNavBool){
			temp.append("<span class=\"content\">");
		}
		if(activateApplMarginBool){			
			temp.append(TemplateLoader.loadTemplate(marginPath, LEFT_MARGIN_STR, refreshBool, encoding, activateFatFooterBool));
		}		
		
			
		return temp.toString();
	}
	
	
	/**
	*	Private Method
	*	This method returns the footer portion of the child style page.
	*	@returns String - String that contains the footer portion of the page.
	*/
	private String getChildFooter()
	throws FileNotFoundException, SecurityException, IOException, Exception {
		
		StringBuffer temp = new StringBuffer();
		String marginPath 	= "/globalTemplates/child_spec/";
		String perfMonitorPath 		= "/globalTemplates/perf_monitor/";
		
		// Pairs with the span opened in getChildHeader. Both depend only on
		// activateChildLeftNavBool.
		if(activateChildLeftNavBool){
			temp.append("</span>");
			temp.append("</td></tr></table>");
		} 
		
		
		
		
		temp.append(TemplateLoader.loadTemplate(appTemplatesDirStr, entitlementLevelStr, countryStr, languageStr, true, loggedinBool, FOOTER_STR, refreshBool,encoding, activateFatFooterBool));
		
		
		if(activateApplMarginBool){
			temp.append(TemplateLoader.loadTemplate(marginPath, RIGHT_MARGIN_STR, refreshBool, encoding, activateFatFooterBool));
		}
		if (activatePerfMonitoringBool){
			try{
				temp.append(TemplateLoader.loadTemplate(perfMonitorPath, BOTTOM_TAG_STR, refreshBool, encoding, activateFatFooterBool));
			}catch(FileNotFoundException f){
				temp.append("<!--BottomTag template for performance monitoring is missing-->"+'\n');
			}
		}
		if(htmlInsertTwoStr!=null) {
			temp.append("\n"+htmlInsertTwoStr+"\n");
		}
		
		// end page
		temp.append("</BODY>");
		temp.append("</HTML>");
		
		return temp.toString();
	}
	
	
	/**
	*	Private Method
	*	This method returns the header portion of the SWT style page.
	*	@returns String - String that contains the header portion of the page.
	*/
	private String getSWTHeader()
	throws FileNotFoundException, SecurityException, IOException, Exception {
	
		// These templates come from a per-language global directory, not the application template
		// directory. Entitlement level, country and login state are not used for them.
		StringBuffer temp = new StringBuffer();
		String tempTopHeader = null;
		String tempBottomHeader = null;
		String temptitle = null;
		// For languageStr es this gives /globalTemplates/es/.
		String path = "/globalTemplates/"+languageStr+"/";
		String perfMonitorPath 		= "/globalTemplates/perf_monitor/";
		
		if(windowTypeStr.equals(HELP_STR)) {
			tempTopHeader = HELP_TOP_HEADER_STR;
			tempBottomHeader = HELP_BOTTOM_HEADER_STR;
			temptitle = HELP_TITLE_STR;
		}
		
		if(windowTypeStr.equals(FEEDBACK_STR)) {
			tempTopHeader = FEEDBACK_TOP_HEADER_STR;
			tempBottomHeader = FEEDBACK_BOTTOM_HEADER_STR;
			temptitle = FEEDBACK_TITLE_STR;
		}
		
		if(windowTypeStr.equals(EMAIL_STR)) {
			tempTopHeader = EMAIL_TOP_HEADER_STR;
			tempBottomHeader = EMAIL_BOTTOM_HEADER_STR;
			temptitle = EMAIL_TITLE_STR;
		}
		
		// Print has no title template and renders no SWT icons. temptitle stays null, but it is
		// never loaded for print.
		if(windowTypeStr.equals(PRINT_STR)) {
			tempTopHeader = PRINT_TOP_HEADER_STR;
			tempBottomHeader = PRINT_BOTTOM_HEADER_STR;
		}
		
		if(windowTypeStr.equals(CONTENT_STR)) {
			tempTopHeader = CONTENT_TOP_HEADER_STR;
			tempBottomHeader = CONTENT_BOTTOM_HEADER_STR;
			temptitle = CONTENT_TITLE_STR;
		}
		
		temp.append(TemplateLoader.loadTemplate(path, tempTopHeader, refreshBool,encoding, activateFatFooterBool));
		
		if (activatePerfMonitoringBool){
			try{
				temp.append(TemplateLoader.loadTemplate(perfMonitorPath, TOP_TAG_STR, refreshBool, encoding, activateFatFooterBool));
			}catch(FileNotFoundException f){
				temp.append("<!--TopTag template for performance monitoring is missing-->"+'\n');
			}
		}
		
		temp.append("<title>"+ pageTitleStr +"</title>"+'\n');
		if(htmlInsertOneStr!=null) {
			temp.append("\n"+htmlInsertOneStr+"\n");
		}
		temp.append(TemplateLoader.loadTemplate(path, tempBottomHeader, refreshBool, encoding, activateFatFooterBool));
		
		if(windowTypeStr.equals(HELP_STR)) {
			temp.append(swtGenerator.getHelpSWT(printURLStr, emailURLStr, bookmarksURLStr, glossaryURLStr, feedbackURLStr));
			temp.append(TemplateLoader.loadTemplate(path, temptitle, refreshBool, encoding, activateFatFooterBool));
		}
		
		if(windowTypeStr.equals(FEEDBACK_STR)) {
			temp.append(swtGenerator.getFeedbackSWT(printURLStr, emailURLStr, bookmarksURLStr, glossaryURLStr, helpURLStr));
			temp.append(TemplateLoader.loadTemplate(path, temptitle, refreshBool,encoding, activateFatFooterBool));
		}
		
		if(windowTypeStr.equals(EMAIL_STR)) {
			temp.append(swtGenerator.getEmailSWT(printURLStr, bookmarksURLStr, glossaryURLStr, feedbackURLStr, helpURLStr));
			temp.append(TemplateLoader.loadTemplate(path, temptitle, refreshBool, encoding, activateFatFooterBool));
		}
		
		if(windowTypeStr.equals(CONTENT_STR)) {
			// Each SWT window leaves out its own icon's URL: help omits the help URL, feedback the
			// feedback URL and email the email URL. Content passes all six.
			temp.append(swtGenerator.getChildSWT(printURLStr, emailURLStr, bookmarksURLStr, glossaryURLStr, feedbackURLStr, helpURLStr));
			temp.append(TemplateLoader.loadTemplate(path, temptitle, refreshBool, encoding, activateFatFooterBool));
		}
		
		return temp.toString();
	}
	
	
	/**
	*	Private Method
	*	This method returns the footer portion of the SWT style page.
	*	@returns String - String that contains the footer portion of the page.
	*/
	private String getSWTFooter()
	throws FileNotFoundException, SecurityException, IOException, Exception {
	
		// Uses the same per-language directory as getSWTHeader, with the footer chosen by window
		// type.
		StringBuffer temp = new StringBuffer();
		String tempfooter = null;
		String path = "/globalTemplates/"+languageStr+"/";
		String perfMonitorPath 		= "/globalTemplates/perf_monitor/";
		if(windowTypeStr.equals(HELP_STR)) {
			tempfooter = HELP_FOOTER_STR;
		}
		
		if(windowTypeStr.equals(FEEDBACK_STR)) {
			tempfooter = FEEDBACK_FOOTER_STR;
		}
		
		if(windowTypeStr.equals(EMAIL_STR)) {
			tempfooter = EMAIL_FOOTER_STR;
		}
		
		if(windowTypeStr.equals(PRINT_STR)) {
			tempfooter = PRINT_FOOTER_STR;
		}
		
		if(windowTypeStr.equals(CONTENT_STR)) {
			tempfooter = CONTENT_FOOTER_STR;
		}
		
		temp.append(TemplateLoader.loadTemplate(path, tempfooter, refreshBool, encoding, activateFatFooterBool));
		if (activatePerfMonitoringBool){
			try{
				temp.append(TemplateLoader.loadTemplate(perfMonitorPath, BOTTOM_TAG_STR, refreshBool, encoding, activateFatFooterBool));
			}catch(FileNotFoundException f){
				temp.append("<!--BottomTag template for performance monitoring is missing-->"+'\n');
			}
		}
		if(htmlInsertTwoStr!=null) {
			temp.append("\n"+htmlInsertTwoStr+"\n");
		}
		// end page
		temp.append("</BODY>");
		temp.append("</HTML>");
		
		return temp.toString();
	}
	
	
	/**
	*	Public Method
	*	This method sets the title of the current page.
	*	@params pageTitle - String that contains the title of the page.
	*/
	public void setPageTitle(String pageTitle) {
		this.pageTitleStr = pageTitle;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the rootPath.
	*	@params rootPath - String that contains the rootPath of the webapps directory.
	*/
	public void setRootPath(String rootPath) {
		rootPathStr = rootPath;
	}

	public void setHtmlMoldPath(String rootPath) {
		// A new HTMLMoldReader replaces the previous one on every call.
		this.htmlReader = new HTMLMoldReader();
		htmlReader.setHtmlMoldPath(rootPath);

	}

	/**
	*	Public Method
	*	This method sets the application template directory.
	*	@params appTemplatesDir - String that contains the application template directory.
	*/	
	public void setAppTemplatesDir(String appTemplatesDir)
	throws FileNotFoundException, SecurityException, IOException, Exception {	
		// propertyReader and swtGenerator are rebuilt here. Help and feedback URLs and texts,
		// logged-in state, country, language and visibility set earlier lived in the discarded
		// generator, so call this before those setters. AppNav and ChildLeftNav are rebuilt only
		// if a config file name is already recorded. relatedTools, messageBox, adGenerator and
		// appNavSteppedProcess keep the previous propertyReader.
		appTemplatesDirStr = appTemplatesDir;
		
		// setting up the libraries with the new template directory.
		this.propertyReader = new PropertyReader(appTemplatesDirStr);
		swtGenerator = new SWTGenerator(propertyReader);
		
		// recreating AppNav generator if a config file is already set
		if(appNavConfigFile != null) {
			appNavGenerator = new AppNavGenerator(propertyReader, appNavConfigFile);
			
		}
		// recreating ChildLeftNav generator if a config file is already set
		if(childLeftNavConfigFile != null) {
			childLeftNav = new ChildLeftNavGenerator(propertyReader, childLeftNavConfigFile);			
		}
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the template loading characteristics using the given values.
	*	@params level - String that contains the users's entitlement level.
	*	@params country - String that contains the country code.
	*	@params language - String that contains the language code.
	*	@params windowType - String that contains the type of window.
	*	@params pageTitle - String that contains the title of the page.
	*	@params loggedin - boolean that is true if user is logged in.
	*	@params refresh - boolean that is true if the cache needs to be refreshed.
	*/
	public void setTemplateLoader(String level, String country, String language, String windowType, String pageTitle, boolean loggedin, boolean refresh) {
		// setLoggedin, setCountry and setLanguage forward to swtGenerator, which must already
		// exist.
		setEntitlementLevel(level);
		setCountry(country);
		setLanguage(language);
		setWindowType(windowType);
		setPageTitle(pageTitle);
		setLoggedin(loggedin);
		setRefresh(refresh);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the entitlement level.
	*	@params level - String that contains the users's entitlement level.
	*/
	public void setEntitlementLevel(String level) {
		// Stored as given, not lowercased, and also forwarded to getCiscoLive.
		entitlementLevelStr = level;
		getCiscoLive.setEntitlementLevel(level);
	}
	
	
	/**
	*	Public Method
	*	This method sets the logged in boolean.
	*	@params loggedin - boolean that is true if user is logged in.
	*/
	public void setLoggedin(boolean loggedin) {
		loggedinBool = loggedin;
		swtGenerator.setLoggedin(loggedin);
	}
	
	
	/**
	*	Public Method
	*	This method sets the country code.
	*	@params country - String that contains the country code.
	*/
	public void setCountry(String country) {
		// Kept in two fields: countryStr for template lookup and country for the resource bundle
		// locale. Not lowercased here, unlike in loadConfig.
		this.countryStr = country;
		this.country = country;
		swtGenerator.setCountry(country);
	}
	
	
	/**
	*	Public Method
	*	This method sets the language code.
	*	@params language - String that contains the language code.
	*/
	public void setLanguage(String language) {
		this.languageStr = language;
		this.language =language ;
		swtGenerator.setLanguage(language);
	}
	
	
	/**
	*	Public Method
	*	This method sets the refresh boolean.
	*	@params refresh - boolean that is true if the cache needs to be refreshed.
	*/
	public void setRefresh(boolean refresh) {
		refreshBool = refresh;
	}
	
	
	/**
	*	Public Method
	*	This method sets the windowType.
	*	@params windowType - String that contains the type of window.
	*/
	public void setWindowType(String windowType) {
		// Stored as given. renderPage accepts only the seven exact lowercase names.
		windowTypeStr = windowType;
	}
	

	/**
	 * Sets language and country from the locale and picks the encoding
	 * configured for it, defaulting to UTF-8.
	 * @param locale
	 */
	public void setLocale(Locale locale) {
			// Locale.getCountry returns an uppercase code or the empty string, so the country set
			// here is uppercase, whereas loadConfig lowercases it.
			setLanguage(locale.getLanguage());
			setCountry(locale.getCountry());
			
			// The key is locale.toString(), for example es_ES for Spanish in Spain. A missing or
			// empty value falls back to UTF-8. Until setLocale or setEncoding is called, the
			// encoding is ISO-8859-1.
			String enc = this.propertyReader.getProperty(locale.toString());
			if ((enc == null) || ("".equals(enc))){
				enc = "UTF-8";
			}
			setEncoding(enc);
			
	}
	
	/**
	 * 
	 * @return encoding
	 */
	public String getEncoding(){
		return this.encoding;
	}
	
	/**
	 * 
	 * @param encoding
	 */
	public void setEncoding(String encoding){
		this.encoding = encoding;
	}
	
	/**
	*	Public Method
	*	This method sets the URLs for the SWT icons.
	*	Only the help and feedback URLs are used.
	*	@params printURL - String that contains the print url.
	*	@params emailURL - String that contains the email url.
	*	@params bookmarksURL - String that contains the bookmarks url.
	*	@params glossaryURL - String that contains the glossary url.
	*	@params feedbackURL - String that contains the feedback url.
	*	@params helpURL - String that contains the help url.
	*/	
	public void setSWT(String printURL, String emailURL, String bookmarksURL, String glossaryURL, String feedbackURL, String helpURL) {
		// Only the help and feedback URLs are kept; the other four arguments are ignored.
		setSWT(helpURL, feedbackURL);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the URLs for the SWT icons.
	*	@params helpURL - String that contains the help url.
	*	@params feedbackURL - String that contains the feedback url.
	*/	
	public void setSWT(String helpURL, String feedbackURL) {
		// These go to swtGenerator and are lost if setAppTemplatesDir later replaces it.
		swtGenerator.setFeedbackURL(feedbackURL);
		swtGenerator.setHelpURL(helpURL);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the URL for the print icon.
	*	@params printURL - String that contains the print url.
	*/	
	public void setSWTPrintURL(String printURL) {
		this.printURLStr = printURL;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the URL for the email icon.
	*	@params emailURL - String that contains the email url.
	*/	
	public void setSWTEmailURL(String emailURL) {
		this.emailURLStr = emailURL;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the URL for the bookmarks icon.
	*	@params bookmarksURL - String that contains the bookmarks url.
	*/	
	public void setSWTBookmarksURL(String bookmarksURL) {
		this.bookmarksURLStr = bookmarksURL;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the URL for the glossary icon.
	*	@params glossaryURL - String that contains the glossary url.
	*/	
	public void setSWTGlossaryURL(String glossaryURL) {
		this.glossaryURLStr = glossaryURL;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the URL for the feedback icon.
	*	@params feedbackURL - String that contains the feedback url.
	*/
	public void setSWTFeedbackURL(String feedbackURL) {
		swtGenerator.setFeedbackURL(feedbackURL);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method hides the SWT icons.
	*/
	public void hideSWT() {
		swtGenerator.setVisible(false);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the text for the feedback icon.
	*	@params feedbackText - String that contains the text for the feedback icon.
	*/
	public void setSWTFeedbackText(String feedbackText) {
		swtGenerator.setFeedbackText(feedbackText);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the text for the help icon.
	*	@params helpText - String that contains the text for the help icon.
	*/
	public void setSWTHelpText(String helpText) {
		swtGenerator.setHelpText(helpText);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the URL for the help icon.
	*	@params helpURL - String that contains the help url.
	*/
	public void setSWTHelpURL(String helpURL) {
		swtGenerator.setHelpURL(helpURL);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method activates or deactivates the related tools module.
	*	@params activate - boolean that is true if -> related tools should be shown.
	*										is false if -> related tools should not be show.
	*/
	public void activateRelatedTools(boolean activate) {
		activateRelatedToolsBool = activate;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the type of related tools module.
	*	@params type - String that contains the type of related tools module - static or dynamic.
	*/
	public void setRelatedToolsType(String type) {
		relatedToolsTypeStr = type;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method adds a tool to the dynamic related tools module.
	*	@params tool - Link containing the tool information.
	*	@throws Exception
	*/
	public void addRelatedTool(Link tool)
	throws Exception {
		// The generator is created on the first tool, so the dynamic related tools type needs at
		// least one addRelatedTool before rendering.
		if(relatedTools!=null) {
			relatedTools.addTool(tool);
		} else {
			relatedTools = new RelatedToolsGenerator(propertyReader);
			relatedTools.addTool(tool);
		}
		return;
	}
	
	
	/**
	*	Public Method
	*	This method removes a tool from the dynamic related tools module.
	*	@params index - int that contains the index of the tool to be removed.
	*/
	public void removeRelatedTool(int index) {
		// Does nothing when no tool was ever added.
		if(relatedTools!=null) {
			relatedTools.removeTool(index);
		}
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the type of related links module.
	*	@params type - String that contains the type of related links module - static or dynamic.
	*/
	public void setRelatedLinksType(String type) {
		relatedLinksTypeStr = type;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the RelatedLinks for the dynamic related links module.
	*	@params relatedLinks - RelatedLinks object to be shown on the page.
	*	@throws Exception
	*/
	public void setRelatedLinks(RelatedLinks relatedLinks)
	throws Exception {
		// A new generator is built on every call.
		this.relatedLinksGenerator = new RelatedLinksGenerator(propertyReader);
		this.relatedLinks = relatedLinks;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method activates the ad banner module.
	*	@params activate - boolean that is true if -> ad banner module should be used.
	*										is false if -> ad banner module should not be used.
	*	@throws Exception
	*/
	public void activateAdBanners(boolean activate)
	throws Exception {
		activateAdBannersBool = activate;
		// adGenerator is built even when deactivating.
		adGenerator = new ABNGenerator(propertyReader);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method set the first ad banner to be shown on the page.
	*	@params adBannerOne - ABNData object for the ad banner.
	*/
	public void setAdBannerOne(ABNData adBannerOne) {
		this.adBannerOne = adBannerOne;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method set the second ad banner to be shown on the page.
	*	@params adBannerTwo - ABNData object for the ad banner.
	*/
	public void setAdBannerTwo(ABNData adBannerTwo) {
		this.adBannerTwo = adBannerTwo;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method activates the LeftHandNavGenerator module.
	*	@params activate - boolean that is true if -> LeftHandNavGenerator should be used.
	*										is false if -> LeftHandNavGenerator should not be used.
	*/
	public void activateLHNGenerator(boolean activate) {
		activateLHNGeneratorBool = activate;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the left hand navigation information to be used by LeftHandNavGenerator.
	*	@params leftHandNav - Hashtable containing the left hand navigation information.
	*/
	public void setLeftHandNav(Hashtable leftHandNav) {
		this.leftHandNav = leftHandNav;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the first html snippet to be inserted in the page.
	*	The code is inserted after the <title> tag, before the bottom header.
	*	@params insertOne - String that contains the html snippet.
	*/
	public void setHTMLInsertOne(String insertOne) {
		this.htmlInsertOneStr = insertOne;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the second html snippet to be inserted in the page.
	*	The code is inserted before the closing </BODY> tag.
	*	@params insertTwo - String that contains the html snippet.
	*/
	public void setHTMLInsertTwo(String insertTwo) {
		this.htmlInsertTwoStr = insertTwo;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method activates the AppNavGenerator module.
	*	@params activate - boolean that is true if -> AppNavGenerator should be used.
	*										is false if -> AppNavGenerator should not be used.
	*/
	public void activateAppNavGenerator(boolean activate) {
		activateAppNavGeneratorBool = activate;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the AppNav config file name.
	*	@params configFile - config file.
	*/
	public void setAppNavConfigFile(String configFile) {
		// Only records the name. No generator is built until setAppNav or setAppTemplatesDir runs.
		this.appNavConfigFile = configFile;		
	}
	
	
	/**
	*	Public Method
	*	This method loads and sets the AppNavGenerator config file.
	*	@params config file.
	*/
	public void setAppNav(String configFile, boolean refresh)
	throws FileNotFoundException, SecurityException, IOException, Exception {
		appNavConfigFile = configFile;
		// Replaces any existing generator, discarding tab and step changes made through the
		// delegating setters.
		appNavGenerator = new AppNavGenerator(propertyReader, appNavConfigFile, refresh);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the AppNav config.
	*	@params appNavProps - AppNav properties.
	*	@throws Exception
	*/
	public void setAppNav(Properties appNavProps)
	throws FileNotFoundException, SecurityException, IOException, Exception {
		// Requires an AppNavGenerator already built by setAppNav(String, boolean) or
		// setAppTemplatesDir.
		appNavGenerator.setAppNav(appNavProps);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the current tab being viewed by the user of the navigation system.
	*	@params currentTab - int containing the current tab.
	*/
	public void setAppNavCurrentTab(int currentTab) {
		this.appNavCurrentTabInt = currentTab;
	}
	
	public void setAppNavCurrentTab(String currentTab) {
		// A non-null string tab overrides the int tab and step when rendering.
		this.appNavCurrentTabStr = currentTab;
	}
	
	public void setAppNavCurrentStep(String currentStep) {
		this.appNavCurrentStepStr = currentStep;
	}
	
	/**
	*	Public Method
	*	This method sets the current step being viewed by the user of the navigation system.
	*	@params currentStep - int containing the current step.
	*/
	public void setAppNavCurrentStep(int currentStep) {
		this.appNavCurrentStepInt = currentStep;
	}
	
	
	/**
	*	Public Method
	*	This method sets the name of a tab.
	*	@params tab - int that contains the tab.
	*	@params name - String that contains the name of the tab.
	*/
	public void setAppNavTabName(int tab, String name) {
		// Like every AppNav delegate below, this requires appNavGenerator to exist.
		appNavGenerator.setTabName(tab, name);
	}
	
	
	/**
	*	Public Method
	*	This method sets the url of a tab.
	*	@params tab - int that contains the tab.
	*	@params url - String that contains the url of the tab.
	*/
	public void setAppNavTabURL(int tab, String url) {
		appNavGenerator.setTabURL(tab, url);
	}
	
	
	/**
	*	Public Method
	*	This method sets the name of a step.
	*	@params tab - int that contains the tab.
	*	@params step - int that contains the step.
	*	@params name - String that contains the name of the step.
	*/
	public void setAppNavStepName(int tab, int step, String name) {
		appNavGenerator.setStepName(tab, step, name);
	}
	
	
	/**
	*	Public Method
	*	This method sets the url of a step.
	*	@params tab - int that contains the tab.
	*	@params step - int that contains the step.
	*	@params url - String that contains the url of the step.
	*/
	public void setAppNavStepURL(int tab, int step, String url) {
		appNavGenerator.setStepURL(tab, step, url);
	}
	
	
	/**
	*	Public Method
	*	This method append a query string to all the tabs and steps of the app nav.
	*	@params queryString - query string to be appended.
	*/
	public void appendAppNavQueryString(String queryString) {
		appNavGenerator.appendQueryString(queryString);
	}
	
	
	/**
	*	Public Method
	*	This method set the type of all the tabs.
	*	@params tabType - type of the tabs.
	*/
	public void setAppNavTabType(String tabType) {
		appNavGenerator.setTabsType(tabType);
	}
	
	
	/**
	*	Public Method
	*	This method set the type of all the steps in a tab.
	*	@params tab - index of the tab
	*	@params stepType - type of the step.
	*/
	public void setAppNavStepType(int tab, String stepType) {
		appNavGenerator.setStepsType(tab, stepType);
	}
	
	
	
	public String getProperty(String propertyName) {
		return propertyReader.getProperty(propertyName);
	}
	
	/**
	*	Public Method
	*	This method set the query string type of all the tabs.
	*	@params history - boolean true if tabs use query string.
	*/
	public void setAppNavTabHistory(boolean history) {
		appNavGenerator.setAppNavTabHistory(history);
	}
	
	
	/**
	*	Public Method
	*	This method set the query string type of all the steps.
	*	@params history - boolean true if steps use query string.
	*/
	public void setAppNavStepHistory(boolean history) {
		appNavGenerator.setAppNavStepHistory(history);
	}
	
	
	/**
	*	Public Method
	*	This method activates the AppNavSteppedProcess module
	*	@params flag - boolean wheteher to activate or not to activate
	*/
	public void activateAppNavSteppedProcess(boolean flag) {
		activateAppNavSteppedProcessBool = flag;
	}
	
	
	/**
	*	Public Method
	*	This method sets the AppNavSteppedProcess configuration file
	*	@params configFile - config file.
	*/
	public void setAppNavSteppedProcessConfigFile(String configFile) {
		appNavSteppedProcessConfigFile = configFile;
	}
	
	
	/**
	*	Public Method
	*	This method loads the AppNavSteppedProcess from the given config file
	*	@params configFile - configFile
	*	@throws FileNotFoundException - FileNotFoundException
	*	@throws SecurityException - SecurityException
	*	@throws IOException - IOException
	*	@throws Exception - Exception
	*/
	public void setAppNavSteppedProcess(String configFile)
	throws FileNotFoundException, SecurityException, IOException, Exception {
	
		// reading in config file
		appNavSteppedProcessConfigFile = configFile;
		
		// Replaces any previous process, so steps added through the methods below are lost.
		appNavSteppedProcess = new AppNavSteppedProcess(propertyReader, appNavSteppedProcessConfigFile);
		
		return;
	}
	
	
	/**
	*	Public Method
	*	This method adds a step to the currently used config file/process.
	*	@params stepNumber - int that contains the number of the step inside the process.
	*	@params stepName - String that contains the name of the step.
	*	@throws Exception - Exception
	*/
	public void addAppNavSteppedProcessStep(int stepNumber, String stepName)
	throws Exception {
		// Requires setAppNavSteppedProcess to have run first, as do the step setters and removers
		// that follow.
		appNavSteppedProcess.addAppNavSteppedProcessStep(stepNumber, stepName);				
	}
	
	
	/**
	*	Public Method
	*	This method removes a step from the currently used config file/process.
	*	@params stepNumber - int that contains the number of the step inside the process.
	*	@throws Exception - Exception
	*/
	public void removeAppNavSteppedProcessStep(int stepNumber)
	throws Exception {
		appNavSteppedProcess.removeAppNavSteppedProcessStep(stepNumber);
	}
	
	
	/**
	*	Public Method
	*	This method removes a step from the currently used config file/process.
	*	@params stepName - String that contains the name of the step.
	*	@throws Exception - Exception
	*/
	public void removeAppNavSteppedProcessStep(String stepName)
	throws Exception {
		appNavSteppedProcess.removeAppNavSteppedProcessStep(stepName);
				
	}
	
	
	/**
	*	Public Method
	*	This method sets the current step.
	*	@params stepNumber - int that contains the number of the step that is current.
	*	@throws Exception - Exception
	*/
	public void setCurrentAppNavSteppedProcessStep(int stepNumber)
	throws Exception {
		appNavSteppedProcess.setCurrentAppNavSteppedProcessStep(stepNumber);	
	}
	
	
	/**
	*	Public Method
	*	This method activates the message box.
	*	@params flag - boolean whether to activate or not
	*	@throws FileNotFoundException - 
	*	@throws SecurityException - 
	*	@throws IOException - 
	*	@throws Exception - 
	*/
	public void activateMessageBox(boolean flag)
	throws FileNotFoundException, SecurityException, IOException, Exception{
		activateMessageBoxBool = flag;
		// The MessageBox is created once and kept. Deactivating leaves its messages in place for a
		// later activation.
		if (messageBox == null) {
			messageBox = new MessageBox(propertyReader);						
		}
		
	}
	
	
	/**
	*	Public Method
	*	This method adds a message to the message box
	*	@return int - index of the new message
	*/
	public int addMessage(){
		// Requires activateMessageBox to have been called at least once; the same holds for every
		// message setter below.
		return messageBox.addMessage();			
	}
	
	
	/**
	*	Public Method
	*	This method sets the type of the message.
	*	@params index - index of the message
	*	@params type - type of the message
	*	@throws Exception - Exception
	*/
	public void setMessageType(int index, String type)
	throws Exception {
		messageBox.setMessageType(index, type);
	}
	
	
	/**
	*	Public Method
	*	This method sets the header of the message.
	*	@params index - index of the message
	*	@params header - header of the message.
	*	@throws Exception - Exception
	*/
	public void setMessageHeader(int index, String header)
	throws Exception {
		messageBox.setMessageHeader(index, header);
	}
	
	
	/**
	*	Public Method
	*	This method sets the title of the message.
	*	@params index - index of the message
	*	@params title - title of the message.
	*	@throws Exception - Exception
	*/
	public void setMessageTitle(int index, String title)
	throws Exception {
		messageBox.setMessageTitle(index, title);
	}
	
	
	/**
	*	Public Method
	*	This method adds an element to the message.
	*	@params index - index of the message
	*	@params element - element of the message.
	*	@throws Exception - Exception
	*/
	public void addMessageElement(int index, String element)
	throws Exception {		
		messageBox.addMessageElement(index, element);
	}
	
	
	/**
	*	Public Method
	*	This method sets the footer of the message.
	*	@params index - index of the message
	*	@params footer - footer of the message.
	*	@throws Exception - Exception
	*/
	public void setMessageFooter(int index, String footer)
	throws Exception {
		messageBox.setMessageFooter(index, footer);
	}
	
	/**
	*	Public Method
	*	Not supported; does nothing.
	*	@params index - index of the message
	*	@params body - text of the message
	*	@throws Exception - Exception
	*/
	public void setMessageBody(int index, String body)
	throws Exception {
	}
	
	/**
	*	Public Method
	*	Not supported; does nothing.
	*	@params index - index of the message
	*	@params more - URL of the more message
	*	@throws Exception - Exception
	*/
	public void setMessageMoreURL(int index, String more)
	throws Exception {
	}
	
	/**
	*	Public Method
	*	Not supported; does nothing.
	*	@params index - index of the message
	*	@params popup - popup flag
	*	@throws Exception - Exception
	*/
	public void setP1alertPopup(int index, String popup)
	throws Exception {
	}
	
	
	/**
	*	Public Method
	*	Not supported; does nothing.
	*	@params index - index of the message to be displayed.
	*	@throws Exception - Exception
	*/
	public void displayMessage(int index)
	throws Exception {
	}
	
	
	/**
	*	Public Method
	*	Not supported; does nothing.
	*	@params index - index of the message
	*	@params msgType - type of the message
	*	@params msgHeader - header of the message.
	*	@params msgBody - body of the message.
	*	@params msgMoreURL - URL of the more
	*	@params popup - tru if you want to use a popup window
	*	@throws Exception - Exception
	*/
	public void setMessage(int index, String msgType, String msgHeader, String msgBody, String msgMoreURL, String popup)
	throws Exception {
	}
	
	/**
	*	Public Method
	*	This method sets all properties of a message, using the current message type.
	*	@params messageIndex - index of the message
	*	@params messageHeader - header of the message.
	*	@params messageTitle - title of the message.
	*	@params messageElementList - ArrayList of the message elements.
	*	@params messageFooter - footer of the message.
	*	@throws Exception - Exception
	*/
	public void setMessage(int messageIndex, String messageHeader, String messageTitle, ArrayList messageElementList, String messageFooter)
	throws Exception {
		// The type comes from the messageType field, which only loadConfig assigns, not from an
		// argument.
		messageBox.setMessage(messageIndex, messageType, messageHeader, messageTitle, messageElementList, messageFooter);		
	}
	
	/**
	*	Public Method
	*	This method sets the redirectlogout URL
	*	@param logoutRedirectURL
	*/
	public void setLogoutRedirectURL(String logoutRedirectURL){
		redirectLogoutURL = logoutRedirectURL;
	}
	
	/**
	*	Public Method
	*	This method sets the redirectlogout URL to the current location
	*/
	public void setLogoutRedirectURL(){
		// Stores location.href, which getEmbeddedFooter writes unquoted.
		redirectLogoutURL = "location.href";
	}
	
	
	/**
	*	Public Method
	*	This method removes a message.
	*	@params index - index of the message to be removed.
	*	@throws Exception - Exception
	*/
	public void removeMessage(int index)
	throws Exception {
		messageBox.removeMessage(index);
	}
	
	
	/**
	*	Public Method
	*	Application margin (child window only); currently has no effect.
	*	
	*/
	public void activateApplMargin(boolean activate){
		
		
	}
	
	/**
	*	Public Method
	*	This method activates the Performance Monitoring
	*	
	*/
	public void activatePerfMonitoring(boolean activate){
		activatePerfMonitoringBool = activate;
	}
	
	
	// these methods are for SWT in Active Content Pages
	
	/**
	*	Public Method
	*	This method activates or decativates the print button.
	*	
	*/
	public void activatePrint(boolean activate){
		swtGenerator.activatePrint(activate);
	}
	
	
	/**
	*	Public Method
	*	This method activates or decativates the email button.
	*	
	*/
	public void activateEmail(boolean activate){
		swtGenerator.activateEmail(activate);
	}
	
	
	/**
	*	Public Method
	*	This method activates or decativates the bookmark button.
	*	
	*/
	public void activateBookmark(boolean activate){
		swtGenerator.activateBookmark(activate);
	}
	
	
	/**
	*	Public Method
	*	This method activates or decativates the glossary button.
	*	
	*/
	public void activateGlossary(boolean activate){
		swtGenerator.activateGlossary(activate);
	}


	/**
	*	Public Method
	*	This method sets the status of the optional links.
	*	
	*/
	public void setAppNavOptionalLinksStatus(String optionalLinksStatus){
		appNavGenerator.setOptionalLinksStatus(optionalLinksStatus);
	}
	
	
	/**
	*	Public Method
	*	This method set the name of an optional link
	*	
	*/
	public void setAppNavOptionalLinkName(int optionalLink, String name){
		appNavGenerator.setOptionalLinkName(optionalLink, name);
	}


	/**
	*	Public Method
	*	This method set the url of an optional link
	*	
	*/
	public void setAppNavOptionalLinkURL(int optionalLink, String url){
		appNavGenerator.setOptionalLinkURL(optionalLink, url);
	}


	/**
	*	Public Method
	*	This method activates or deactivates an optional link
	*	
	*/
	public void activateAppNavOptionalLink(int optionalLink, boolean activate){
		appNavGenerator.activateOptionalLink(optionalLink, activate);
	}


	/**
	*	Public Method
	*	This method removes a tab from the navigation system.
	*	
	*/
	public void removeAppNavTab(String name){
		appNavGenerator.removeTab(name);
	}
	
	
	/**
	*	Public Method
	*	This method adds a tab to the navigation system.
	*	
	*/
	public void addAppNavTab(int tab, String name, String url){
		appNavGenerator.addTab(tab, name, url);
	}
	

	/**
	*	Public Method
	*	This method adds a tab to the navigation system.
	*	
	*/
	public void addAppNavTab(String name, String url){
		appNavGenerator.addTab(name, url);
	}	


	/**
	*	Public Method
	*	This method adds a step to the navigation system.
	*	
	*/
	public void addAppNavStep(int tab, int step, String name, String url){
		appNavGenerator.addStep(tab, step, name, url);
	}


	/**
	*	Public Method
	*	This method adds a step to the navigation system.
	*	
	*/
	public void addAppNavStep(int tab, String name, String url){
		appNavGenerator.addStep(tab, name, url);
	}


	/**
	*	Public Method
	*	This method removes a step from the navigation system.
	*	
	*/
	public void removeAppNavStep(int tab, String name){
		appNavGenerator.removeStep(tab, name);
	}

	
	/**
	*	Public Method
	*	This method activates or deactivates the ciscoLive 
	*	
	*/
	public void activateCiscoLive(boolean activate){
		activateCiscoLiveBool = activate;
	}
	
	
	/**
	*	Public Method
	*	This method sets the CiscoLive include
	*	
	*/
	public void setCiscoLiveInclude(String includeStr){
		getCiscoLive.setInclude(includeStr);
	}
	
	
	/**
	*	Public Method
	*	This method sets the CiscoLive team
	*	
	*/
	public void setCiscoLiveTeam(String teamStr){
		getCiscoLive.setTeam(teamStr);
	}
	
	
	/**
	*	Public Method
	*	This method sets the CiscoLive background 
	*	
	*/
	public void setCiscoLiveBackGround(String backgroundImage){
		getCiscoLive.setBackGround(backgroundImage);
	}
	
	
	/**
	*	Public Method
	*	This method sets the CiscoLive Popup flag
	*	
	*/
	public void setCiscoLivePopUp(String popupFlag){
		getCiscoLive.setPopUp(popupFlag);
	}
	
	
	/**
	*	Public Method
	*	This method sets the CiscoLive optionalText
	*	
	*/
	public void setCiscoLiveOptionalText(String optText){
		getCiscoLive.setOptionalText(optText);
	}
	
	
	
	/**
	*	Public Method
	*	This method activates the ChildLeftNavGenerator module.
	*	@params activate - boolean that is true if -> ChildLeftNavGenerator should be used.
	*										is false if -> ChildLeftNavGenerator should not be used.
	*/
	public void activateChildLeftNavGenerator(boolean activate) {
		activateChildLeftNavBool = activate;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the ChildLeftNav config.
	*	@params configFile - config file.
	*/
	public void setChildLeftNavConfigFile(String configFile, boolean refresh)
	throws FileNotFoundException, SecurityException, IOException, Exception {
		childLeftNavConfigFile = configFile;
		// Replaces any existing generator, losing changes made through the delegating setters.
		childLeftNav = new ChildLeftNavGenerator(propertyReader, childLeftNavConfigFile, refresh);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets whether the optional links are or are not shown.
	*	@params optionalLinksStatus - string that contains the status of the optional tlinks.
	*/
	public void setChildLeftNavOptionalLinksStatus(String optionalLinksStatus) {
		// Requires childLeftNav built by setChildLeftNavConfigFile or setAppTemplatesDir; the same
		// holds for every ChildLeftNav delegate below.
		childLeftNav.setOptionalLinksStatus(optionalLinksStatus);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the name of a specific optional link.
	*	@params optionalLink - number that contains the optional link.
	*	@params name - string that contains the name of the optional link.
	*/
	public void setChildLeftNavOptionalLinkName(int optionalLink, String name) {
		childLeftNav.setOptionalLinkName(optionalLink, name);		
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the URL of a specific optional link.
	*	@params optionalLink - number that contains the optional link.
	*	@params url - string that contains the URL of the optional link.
	*/
	public void setChildLeftNavOptionalLinkURL(int optionalLink, String url) {
		childLeftNav.setOptionalLinkURL(optionalLink, url);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method activates/deactivated a specific optional link.
	*	@params optionalLink - number that contains the optional link.
	*	@params activate - boolean that is true if the optional link is active, false if it is not.
	*/
	public void activateChildLeftNavOptionalLink(int optionalLink, boolean activate) {
		childLeftNav.activateOptionalLink(optionalLink, activate);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the current Group being viewed by the user of the navigation system.
	*	@params currentGroup - int containing the current Group.
	*/
	public void setChildLeftNavCurrentGroup(int currentGroup) {
		this.childLeftNavCurrentGroupInt = currentGroup;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the current Tab being viewed by the user of the navigation system.
	*	@params currentTab - int containing the current Tab.
	*/
	public void setChildLeftNavCurrentTab(int currentTab) {
		this.childLeftNavCurrentTabInt = currentTab;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the current Step being viewed by the user of the navigation system.
	*	@params currentStep - int containing the current Step.
	*/
	public void setChildLeftNavCurrentStep(int currentStep) {
		this.childLeftNavCurrentStepInt = currentStep;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the current Group, in String, being viewed by the user of the navigation system.
	*	@params currentGroup - String containing the current Group.
	*/
	public void setChildLeftNavCurrentGroup(String currentGroup) {
		this.childLeftNavCurrentGroupStr = currentGroup;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the current Tab, in String, being viewed by the user of the navigation system.
	*	@params currentTab - String containing the current Tab.
	*/
	public void setChildLeftNavCurrentTab(String currentTab) {
		this.childLeftNavCurrentTabStr = currentTab;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the current Step, in String, being viewed by the user of the navigation system.
	*	@params currentStep - String containing the current Step.
	*/
	public void setChildLeftNavCurrentStep(String currentStep) {
		this.childLeftNavCurrentStepStr = currentStep;
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the name of a group.
	*	@params group - int that contains the group.
	*	@params name - String that contains the name of the group.
	*/
	public void setChildLeftNavGroupName(int group, String name) {
		childLeftNav.setGroupName(group, name);		
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the url of a group.
	*	@params group - int that contains the group.
	*	@params url - String that contains the url of the group.
	*/
	public void setChildLeftNavGroupURL(int group, String url) {
		childLeftNav.setGroupURL(group, url);		
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the name of a tab.
	*	@params group - int that contains the group.
	*	@params tab - int that contains the tab.
	*	@params name - String that contains the name of the tab.
	*/
	public void setChildLeftNavTabName(int group, int tab, String name) {
		childLeftNav.setTabName(group, tab, name);		
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the url of a tab.
	*	@params group - int that contains the group.
	*	@params tab - int that contains the tab.
	*	@params url - String that contains the url of the tab.
	*/
	public void setChildLeftNavTabURL(int group, int tab, String url) {
		childLeftNav.setTabURL(group, tab, url);		
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the name of a step.
	*	@params group - int that contains the group.
	*	@params tab - int that contains the tab.
	*	@params step - int that contains the step.
	*	@params name - String that contains the name of the step.
	*/
	public void setChildLeftNavStepName(int group, int tab, int step, String name) {
		childLeftNav.setStepName(group, tab, step, name);		
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the url of a step.
	*	@params group - int that contains the group.
	*	@params tab - int that contains the tab.
	*	@params step - int that contains the step.
	*	@params url - String that contains the url of the step.
	*/
	public void setChildLeftNavStepURL(int group, int tab, int step, String url) {
		childLeftNav.setStepURL(group, tab, step, url);		
		return;
	}
	
	
	/**
	*	Public Method
	*	This method append a query string to all the groups, tabs and steps.
	*	@params queryString - query string to be appended.
	*/
	public void appendChildLeftNavQueryString(String queryString) {
		childLeftNav.appendQueryString(queryString);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method set the type of all the groups.
	*	@params groupType - type of the groups.
	*/
	public void setChildLeftNavGroupType(String groupType) {
		childLeftNav.setGroupsType(groupType);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method set the type of all the tabs in a group.
	*	@params group - index of the group
	*	@params tabType - type of the tab.
	*/
	public void setChildLeftNavTabType(int group, String tabType) {
		childLeftNav.setTabsType(group, tabType);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method set the type of all the steps in a tab.
	*	@params group - index of the group
	*	@params tab - index of the tab
	*	@params stepType - type of the step.
	*/
	public void setChildLeftNavStepType(int group, int tab, String stepType) {
		childLeftNav.setStepsType(group, tab, stepType);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method set the query string type of all the groups.
	*	@params history - boolean true if groups use query string.
	*/
	public void setChildLeftNavGroupHistory(boolean history) {
		childLeftNav.setChildLeftNavGroupHistory(history);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method set the query string type of all the tabs.
	*	@params history - boolean true if tabs use query string.
	*/
	public void setChildLeftNavTabHistory(boolean history) {
		childLeftNav.setChildLeftNavTabHistory(history);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method set the query string type of all the steps.
	*	@params history - boolean true if steps use query string.
	*/
	public void setChildLeftNavStepHistory(boolean history) {
		childLeftNav.setChildLeftNavStepHistory(history);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method adds a group to the navigation system.
	*	@params group - int where the group will be added.
	*	@params name - string that contains the name of the group.
	*	@params url - string that contains the url of the group.
	*/
	public void addChildLeftNavGroup(int group, String name, String url) {
		childLeftNav.addGroup(group, name, url);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method adds a group to the navigation system.
	*	@params name - string that contains the name of the group.
	*	@params url - string that contains the url of the group.
	*/
	public void addChildLeftNavGroup(String name, String url) {
		childLeftNav.addGroup(name, url);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method adds a tab to the navigation system.
	*	@params group - int where the group will be added.
	*	@params tab - int where the tab will be added.
	*	@params name - string that contains the name of the tab.
	*	@params url - string that contains the url of the tab.
	*/
	public void addChildLeftNavTab(int group, int tab, String name, String url) {
		childLeftNav.addTab(group, tab, name, url);		
		return;
	}
	
	
	/**
	*	Public Method
	*	This method adds a tab to the navigation system.
	*	@params group - int where the tab will be added.
	*	@params name - string that contains the name of the tab.
	*	@params url - string that contains the url of the tab.
	*/
	public void addChildLeftNavTab(int group, String name, String url) {
		childLeftNav.addTab(group, name, url);		
		return;
	}	
	
	
	/**
	*	Public Method
	*	This method adds a step to the navigation system.
	*	@params group - int where the group will be added.
	*	@params tab - int where the tab will be added.
	*	@params step - int where the step will be added.
	*	@params name - string that contains the name of the step.
	*	@params url - string that contains the url of the step.
	*/
	public void addChildLeftNavStep(int group, int tab, int step, String name, String url) {
		childLeftNav.addStep(group, tab, step, name, url);		
		return;
	}
	
	
	/**
	*	Public Method
	*	This method adds a step to the navigation system.
	*	@params group - int where the step will be added.
	*	@params tab - int where the step will be added.
	*	@params name - string that contains the name of the step.
	*	@params url - string that contains the url of the step.
	*/
	public void addChildLeftNavStep(int group, int tab, String name, String url) {
		childLeftNav.addStep(group, tab, name, url);		
		return;
	}	
	
	
	/**
	*	Public Method
	*	This method removes a group from the navigation system.
	*	@params name - string that contains the name of the group.
	*/
	public void removeChildLeftNavGroup(String name) {
			childLeftNav.removeGroup(name);			
		return;
	}
	
	
	/**
	*	Public Method
	*	This method removes a tab from the navigation system.
	*	@params group - int where the tab will be removed.
	*	@params name - string that contains the name of the tab.
	*/
	public void removeChildLeftNavTab(int group, String name) {
			childLeftNav.removeTab(group, name);			
		return;
	}	
	
	
	/**
	*	Public Method
	*	This method removes a step from the navigation system.
	*	@params group - int where the step will be removed.
	*	@params tab - int where the step will be removed.
	*	@params name - string that contains the name of the step.
	*/
	public void removeChildLeftNavStep(int group, int tab, String name) {
			childLeftNav.removeStep(group, tab, name);			
		return;
	}
	
	
	/**
	*	Public Method
	*	This method activates or deactivates a tab.
	*	@params tab - tab that will be activated or deactivated
	*	@params activate - boolean whether to activate or not
	*/
	public void activateAppNavTab(int tab, boolean activate) {
		appNavGenerator.activateTab(tab, activate);		
		return;
	}
	
	
	/**
	*	Public Method
	*	This method activates or deactivates a step.
	*	@params tab - tab where the step is
	*	@params step - step that will be activated or deactivated
	*	@params activate - boolean whether to activate or not
	*/
	public void activateAppNavStep(int tab, int step, boolean activate) {
		appNavGenerator.activateStep(tab, step, activate);		
		return;
	}
	
	
	/**
	*	Public Method
	*	This method activates or deactivates a group.
	*	@params group - group that will be activated or deactivated.
	*	@params activate - boolean whether to activate or not
	*/
	public void activateChildLeftNavGroup(int group, boolean activate) {
		childLeftNav.activateGroup(group, activate);
		return;
	}
	
	
	/**
	*	Public Method
	*	This method activates or deactivates a tab.
	*	@params group - group where the tab will be activated.
	*	@params tab - tab that will be activated or deactivated
	*	@params activate - boolean whether to activate or not
	*/
	public void activateChildLeftNavTab(int group, int tab, boolean activate) {
		childLeftNav.activateTab(group, tab, activate);		
		return;
	}
	
	
	/**
	*	Public Method
	*	This method activates or deactivates a step.
	*	@params group - group where the step is
	*	@params tab - tab where the step is
	*	@params step - step that will be activated or deactivated
	*	@params activate - boolean whether to activate or not
	*/
	public void activateChildLeftNavStep(int group, int tab, int step, boolean activate) {
		childLeftNav.activateStep(group, tab, step, activate);		
		return;
	}
	
	
	/**
	*	Public Method
	*	This method sets the current optional link.
	*	@params optLink - optional link number to be set.
	*/
	public void setCurrentOptionalLink(int optLink) {
		appNavGenerator.setCurrentOptionalLink(optLink);
	}
	
	/**
	*	Public Method
	*	This method sets the NR main page title.
	*/
	public void setNRMainPageTitle(String pageTitle){
		nrMainPageTitle = pageTitle;
	}
	
	public void setMainPageTitle(String mainPageTitle){
		this.mainPageTitle = mainPageTitle;
	}

	private String createBreadCrumbsMarkup()
	throws FileNotFoundException, SecurityException, IOException, Exception  {
		
		String breadCrumbs = null;		    		    		
		try{
			// Built as breadCrumbs_start, then for each item list_start, the anchor molds around
			// the URL only when linkURL is non-null, the name, and list_end, then breadCrumbs_end
			// at the end. An item without a URL renders as plain text.
			breadCrumbs = htmlReader.getHTMLMold("breadCrumbs_start.html");
			int NuOfBreadcrumb = this.brdCrumbsList.linkItemList.size();
			for(int i=0;i<NuOfBreadcrumb;i++){
				CAMPLinkList.CAMPLinkItem clo = this.brdCrumbsList.linkItemList.get(i);
				breadCrumbs +=htmlReader.getHTMLMold("list_start.html");
				if(clo.linkURL != null){
					breadCrumbs += htmlReader.getHTMLMold("anchor_start.html");
					breadCrumbs += clo.linkURL;
					breadCrumbs += htmlReader.getHTMLMold("anchor_close.html");
				}
				breadCrumbs += clo.linkName;
				if(clo.linkURL != null){
					breadCrumbs += htmlReader.getHTMLMold("anchor_end.html");
				}
				breadCrumbs += htmlReader.getHTMLMold("list_end.html");
			}
			breadCrumbs += htmlReader.getHTMLMold("breadCrumbs_end.html");
		}catch(FileNotFoundException f){
			// A missing mold is printed, and the markup built so far is returned. The result is
			// null if breadCrumbs_start itself is missing.
			f.printStackTrace();
		}

		return breadCrumbs;
	}
	
	/**
	 * findH1 needs non-empty content with no line break inside the element, because DOTALL is not
	 * set.
	 */
	private StringBuffer removeH1(StringBuffer temp) throws Exception{
		// create pattern & matcher object
		Pattern pattern = Pattern.compile(findH1, Pattern.MULTILINE);
		Matcher matcher = pattern.matcher(temp);
		while(matcher.find()){
			//the following object is <h1> and contents
			String Group1 = matcher.group(1) + matcher.group(2) + matcher.group(3);
			//remove the first h1 element together with its content
			temp = new StringBuffer(temp.toString().replaceAll(Pattern.quote(Group1), ""));
			// Returns after the first match. replaceAll still removes every occurrence textually
			// identical to that first h1, not only the first one.
			return temp;
		}  
		return temp;
	}
	
	/**
	 * The div must carry id="mb-title-nav-bar" in double quotes, preceded by whitespace, and the
	 * match is case-sensitive. With no such div the breadcrumbs are not inserted, although
	 * removeH1 has already taken out the h1.
	 */
	private StringBuffer appendToDivTitleNav(StringBuffer temp, String breadCrumbs) throws Exception{
	    // create pattern & matcher object
	    Pattern pattern = Pattern.compile(findDivTitleNav, Pattern.MULTILINE);
	    Matcher matcher = pattern.matcher(temp);

	    while(matcher.find()){
		 	//the following object is the opening tag of the title navigation bar div

		 	String Group1 = matcher.group(1);
			// Pattern.quote makes the matched tag literal. quoteReplacement stops any $ or \ in
			// the breadcrumb markup from being read as a group reference.
			temp = new StringBuffer(temp.toString().replaceAll(Pattern.quote(Group1), Matcher.quoteReplacement(breadCrumbs + Group1)));//insert bread crumb markup before the div
		}
		return temp;
	}
	
	/**
	 * Every h1 in the header is replaced by the same h1 molds wrapped around mainPageTitle.
	 */
	private StringBuffer replaceH1(StringBuffer temp) throws Exception{
	    // create pattern & matcher object
		Pattern pattern = Pattern.compile(findH1, Pattern.MULTILINE);
		Matcher matcher = pattern.matcher(temp);
		while(matcher.find()){
			//the following object is <h1> and contents
			String Group1 = matcher.group(1) + matcher.group(2) + matcher.group(3);
			//replace the h1 with own h1 markup holding the main page title
			temp = new StringBuffer(temp.toString().replaceAll(Pattern.quote(Group1), Matcher.quoteReplacement(htmlReader.getHTMLMold("h1_start.html") + mainPageTitle + htmlReader.getHTMLMold("h1_end.html"))));
		}  
		return temp;
	}
	
	
	private StringBuffer replaceH2(StringBuffer temp) throws Exception{
	    // create pattern & matcher object
	    Pattern pattern = Pattern.compile(findH2, Pattern.MULTILINE);
	    Matcher matcher = pattern.matcher(temp);
	    while(matcher.find()){
	   		//the following object is <h2> and contents
		 	String Group1 = matcher.group(1) + matcher.group(2) + matcher.group(3);
			//replace the h2 with own h2 markup holding the NR main page title
		 	temp = new StringBuffer(temp.toString().replaceAll(Pattern.quote(Group1), Matcher.quoteReplacement(htmlReader.getHTMLMold("h2_start.html") + nrMainPageTitle + htmlReader.getHTMLMold("h2_end.html"))));
	    }  
	    return temp;
	}
	
	private StringBuffer replaceBrowserTitle(StringBuffer temp)throws Exception{
	    // create pattern & matcher object
	    Pattern pattern = Pattern.compile(findTitle, Pattern.MULTILINE);
	    Matcher matcher = pattern.matcher(temp);
	    System.out.println("I am at replaceBrowserTitle ");
	    while(matcher.find()){
	   		//the following object is <title> and contents
		 	String Group1 = matcher.group(1) + matcher.group(2) + matcher.group(3);
		 	// The opening and closing tags are kept and only the text between them changes.
		 	// Example: <title>Old</title> with browser title New becomes <title>New</title>.
		 	temp = new StringBuffer(temp.toString().replaceAll(Pattern.quote(Group1), matcher.group(1) + Matcher.quoteReplacement(browserTitle ) + matcher.group(3)));//replace the title text with the configured browser title
		 	
		}  
		return temp;
	}
	
	public void setBreadCrumbs(CAMPLinkList brdCrumbsList) {
		this.brdCrumbsList = brdCrumbsList;
	 return;
	}
	
	
	/**
	*	Public Method
	*	This method allows you set the breadcrumb
	*	@params A completely marked up breadcrumb entry
	*/	
	public void setBreadCrumbs(String brdCrumbsStr){
		this.breadCrumbsStr = brdCrumbsStr;
	}
	
	
	/**
	 * Method to set the Browser Title.
	 * @param browserTitle
	 */
	public void setBrowserTitle(String browserTitle){
		this.browserTitle = browserTitle;
	}
	
	/**
	* This method activates or deactivates the fat footer.
	*/
	public void activateFatFooter(boolean activate){
		this.activateFatFooterBool = activate;
	}
	
	/**
	* main method for unit testing
	* @param arg
	*/
	public static void main(String[] args){
		System.out.println("IN MAIN");
		String configFilePath = "C:/Program Files/Apache Software Foundation/Tomcat 5.0/webapps/devPack/WEB-INF/data/PageComposer.properties";
		
		try {
	
			// The one-argument constructor re-reads the file rather than using the cache.
			PageComposer myPage = new PageComposer(configFilePath);
			myPage.activateLHNGenerator(false);
			myPage.setAppTemplatesDir("Cisco.comProfileManagerTemplates1.0");
			myPage.setEntitlementLevel("4");
			myPage.setCountry("ES");
			myPage.setLanguage("es");
			myPage.setPageTitle("Page Tite Added");
			myPage.setBreadCrumbs("Test h1");
			
			myPage.activateFatFooter(false);
			myPage.setNRMainPageTitle("Sample 2222 Main");
			System.out.println(myPage.renderPage("hello"));
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	
	}
}
