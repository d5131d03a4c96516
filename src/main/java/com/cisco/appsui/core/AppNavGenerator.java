/*
 * Builds an HTML navigation bar of up to five tabs, each with up to five steps, from a properties
 * file and a set of HTML template fragments. A constructor loads the properties, optionally
 * reusing a static cache keyed by file path. It passes the optional links to a ToolBarGenerator
 * and builds the Tabs, Tab, Steps and Step tree in setAppNav. Callers can then edit that tree by
 * 1-based position through the add, remove, set, activate and appendQueryString methods, most of
 * which lock on the tabs object. getAppNav renders by joining fragments and picks a current,
 * active, inactive or empty form for each tab and step from the type, the activation flag and the
 * requested position.
 */
package com.cisco.appsui.core;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Properties;

public class AppNavGenerator  {

	/**
	 * Root of the navigation tree, built by setAppNav and used as the lock by most methods that
	 * read or change tabs or steps.
	 */
	private Tabs tabs = null;

	/**
	 * Ordinal words used to build property keys such as TAB.TWO.STEP.THREE.NAME; the loops index
	 * this array directly, so appNavMaxTabs and appNavMaxSteps cannot exceed its five entries.
	 */
	private static final String PROPNAMES[]  = {"ONE", "TWO", "THREE", "FOUR", "FIVE"};
	private static final String TABS = "TABS";
	private static final String STEPS = "STEPS";
	private static final String TAB = "TAB";
	private static final String STEP = "STEP";
	private static final String OPTIONALLINK = "OPTIONALLINK";
	private static final String NAME = "NAME";
	private static final String URL = "URL";
	private static final String STANDARD = "STANDARD";
	private static final String STEPWISE = "STEPWISE";
	private static final String TYPE = "TYPE";
	/**
	 * Optional links are rendered only while this is exactly "ON"; the OptionalLinksStatus
	 * property or setOptionalLinksStatus can change it.
	 */
	private String optionalLinksStatus = "OFF";
	private String appLoginURL = null;
	private String whatsNewURL = null;
	private String editPrefURL = null;
	
	private PropertyReader propertyReader = null;
	private String appImagePath = null;
	private String appSpacerImg = null;
	private String fileSeparator = null;

	private String windowType = "embedded";
		
	private int cellWidth;
	private boolean appNavTabHistory;
	private boolean appNavStepHistory;

	private LinkedList optionalLinksList = null;
	
	/**
	 * Tab and step last passed to getAppNav(int, int), kept so the active-tab and active-step
	 * renderers can compute history offsets relative to them.
	 */
	private int appNavCurrentTab;
	private int appNavCurrentStep;
	/**
	 * Caps shared by parsing, rendering and the add methods: a tab bar with more than five tabs,
	 * or a step strip with more than five steps, is not rendered.
	 */
	private int appNavMaxTabs = 5;
	private int appNavMaxSteps = 5;
	
	private ToolBarGenerator toolBarGenerator = null;
	
	private int stepsCount;
	
	private HTMLMoldReader htmlMoldReader = null;
	
	/**
	 * Loaded properties cached by file path and shared by every instance, so constructors given
	 * refresh=false can skip reading the file again.
	 */
	private static Hashtable appNavPropertiesHashtable = null;
	
	static {
		appNavPropertiesHashtable = new Hashtable();
	}

	/**
	 * Always reads the file again and replaces its cached entry; toolBarGenerator must exist
	 * before setAppNav because setAppNav hands it the optional links.
	 */
	public AppNavGenerator(String filePath) throws FileNotFoundException, SecurityException, IOException, Exception{
		propertyReader = new PropertyReader();
		fileSeparator = System.getProperty("file.separator");
		appImagePath = propertyReader.getAppImagePath();
		appSpacerImg = propertyReader.getAppSpacerImg();
		Properties appNavProps = getAppNewProps( filePath);
		toolBarGenerator = new ToolBarGenerator(propertyReader);
		setAppNav( appNavProps );
		htmlMoldReader = new HTMLMoldReader();
	}
	/**
	 * Same as the path-only constructor, but uses the caller's PropertyReader for image paths and
	 * the toolbar instead of creating one.
	 */
	public AppNavGenerator(PropertyReader pReader,String filePath) throws FileNotFoundException, SecurityException, IOException, Exception{
		propertyReader = pReader;
		fileSeparator = System.getProperty("file.separator");
		appImagePath = propertyReader.getAppImagePath();
		appSpacerImg = propertyReader.getAppSpacerImg();
		Properties appNavProps = getAppNewProps( filePath);
		toolBarGenerator = new ToolBarGenerator(propertyReader);
		setAppNav( appNavProps );
		htmlMoldReader = new HTMLMoldReader();
	}	
	/**
	 * Uses the cached properties for this path when one exists and refresh is false; otherwise it
	 * reads the file and refreshes the cache.
	 */
	public AppNavGenerator(String filePath, boolean refresh) throws FileNotFoundException, SecurityException, IOException,Exception {
		Properties appNavProps;
		propertyReader = new PropertyReader();
		fileSeparator = System.getProperty("file.separator");
		appImagePath = propertyReader.getAppImagePath();
		appSpacerImg = propertyReader.getAppSpacerImg();
		// A path never loaded before is read even when refresh is false, so the first call for
		// each path always reaches the file.
		if( appNavPropertiesHashtable.containsKey(filePath)  && !refresh) {
			appNavProps = getAppNavProps( filePath );
		}
		else{
			appNavProps = getAppNewProps( filePath);
		}
		toolBarGenerator = new ToolBarGenerator(propertyReader);
		setAppNav( appNavProps );

		htmlMoldReader = new HTMLMoldReader();
	}

	/**
	 * Cache-aware variant that also takes the caller's PropertyReader.
	 */
	public AppNavGenerator(PropertyReader pReader,String filePath, boolean refresh) throws FileNotFoundException, SecurityException, IOException, Exception{

		Properties appNavProps;
		propertyReader = pReader;
		fileSeparator = System.getProperty("file.separator");
		appImagePath = propertyReader.getAppImagePath();
		appSpacerImg = propertyReader.getAppSpacerImg();
		if( appNavPropertiesHashtable.containsKey(filePath) && !refresh  ) {
			appNavProps = getAppNavProps( filePath );
		}
		else{
			appNavProps = getAppNewProps( filePath);
		}
		toolBarGenerator = new ToolBarGenerator(propertyReader);
		setAppNav( appNavProps );
		htmlMoldReader = new HTMLMoldReader();
	}	

	/**
	 * Turns flat properties into the navigation tree and optional-link list, replacing any earlier
	 * tabs. For example, TAB.ONE.NAME and TAB.ONE.URL make tab 1, and TAB.ONE.STEP.ONE.NAME and
	 * TAB.ONE.STEP.ONE.URL make its first step.
	 */
	public void setAppNav(Properties pr) throws FileNotFoundException, SecurityException, IOException, Exception{

		String tempTabName = null;
		String tempTabURL = null;
		String tempStepName = null;
		String tempStepURL = null;
		String tempStepsType = null;
		String tempTabsType = null;

		Tab tempTab = null;
		Steps tempSteps = null;
		Step tempStep = null;
		Link tempLink = null;

		LinkedList tempStepsList = null;
		LinkedList tempTabsList = new LinkedList();

		boolean more = true;

		// The status is changed only when the key is present, so a file without it leaves the
		// default "OFF".
		if( pr.getProperty("OptionalLinksStatus") != null ) {
			setOptionalLinksStatus(pr.getProperty("OptionalLinksStatus"));
		}
		setAppLoginURL(pr.getProperty("AppLoginURL")); 
		setWhatsNewURL(pr.getProperty("WhatsNewURL")); 
		setEditPrefURL(pr.getProperty("EditPrefURL"));

		optionalLinksList = new LinkedList();


		boolean moreLinks = true;
		String tempOptionalLinkName = null;
		String tempOptionalLinkURL = null;
		
		// Reads at most three optional links, OPTIONALLINK.ONE through OPTIONALLINK.THREE, and
		// stops at the first whose name or URL is missing; a later pair after a gap is never read.
		for( int i=0; i < 3 && moreLinks; i++ ){

			tempOptionalLinkName = pr.getProperty(OPTIONALLINK + '.' + PROPNAMES[i] + '.' + NAME); 
			tempOptionalLinkURL = pr.getProperty(OPTIONALLINK + '.' + PROPNAMES[i] + '.' + URL);

			if( tempOptionalLinkName != null && tempOptionalLinkURL != null ) {
				tempLink = new Link( tempOptionalLinkName, tempOptionalLinkURL );
				optionalLinksList.add(tempLink);
			} else 
				moreLinks = false;
		}
		toolBarGenerator.setOptionalLinks( optionalLinksList );


		// The single flag more ends both loops. A missing step pair stops that tab's steps, more
		// is then reset, and a missing tab name or URL stops all tabs. If TAB.TWO is absent,
		// TAB.THREE is never read.
		for( int i=0; i<appNavMaxTabs && more; i++ ){
			tempStepsList = new LinkedList();

			for( int j=0; j<appNavMaxSteps && more; j++ ){

				tempStepName = pr.getProperty(TAB + '.' + PROPNAMES[i] + '.' + STEP + '.' + PROPNAMES[j] + '.' + NAME );
				tempStepURL = pr.getProperty(TAB + '.' + PROPNAMES[i] + '.' + STEP + '.' + PROPNAMES[j] + '.' + URL );

				if( tempStepName != null && tempStepURL != null ) {
					// Step and tab names are trimmed because getAppNav(String, String) and the
					// remove methods find entries by exact display-name match; URLs are kept as
					// written.
					tempStepName = tempStepName.trim();
					tempLink = new Link( tempStepName, tempStepURL );
					tempStep = new Step( tempLink, true /*default true*/ );
					tempStepsList.add( tempStep);
				} else
				{
					more = false;
				}

			}
			// Reset here so that a tab whose steps ended early can still be read; only the tab
			// check below may end the outer loop.
			more = true;

			tempStepsType = pr.getProperty(TAB + '.' + PROPNAMES[i] + '.' + STEPS + '.' + TYPE );
			// Steps are built before the tab's own name and URL are checked, so steps read for a
			// missing tab are discarded with it.
			tempSteps = new Steps( tempStepsType,  tempStepsList );

			tempTabName = pr.getProperty(TAB + '.' + PROPNAMES[i] + '.' + NAME);
			tempTabURL = pr.getProperty(TAB + '.' + PROPNAMES[i] + '.' + URL );

			if( tempTabName != null && tempTabURL != null ) {
				tempTabName = tempTabName.trim();
				tempLink = new Link( tempTabName, tempTabURL );
				tempTab = new Tab( tempLink, tempSteps);
				tempTabsList.add(tempTab);
			} else
			{
				more = false;
			}
		}
		// The tabs type, expected to be STANDARD or STEPWISE, comes from TABS.TYPE; getTab refuses
		// to render when it is null or empty.
		tempTabsType = pr.getProperty( "TABS.TYPE" );
		tabs = new Tabs( tempTabsType, tempTabsList );
	}

	private Properties getAppNavProps( String filePath ) throws Exception {
		return (Properties)appNavPropertiesHashtable.get(filePath);
	}

	private Properties getAppNewProps( String filePath ) throws FileNotFoundException, IOException,SecurityException ,Exception{
		return readProps( filePath );
	}
	/**
	 * Loads the file, stores it in the shared cache, then returns the cached copy. A null or blank
	 * path throws before any file is opened, and the stream is closed even when loading fails.
	 */
	private Properties readProps(String filePath ) throws FileNotFoundException, SecurityException, IOException ,Exception{
		if( filePath != null && !"".equals(filePath.trim()) ){
			FileInputStream inFile = null;
			Properties props = new Properties();
			inFile = new FileInputStream(filePath );
			try {
				props.load(inFile);
			} finally {
				inFile.close();
			}
			setProps( filePath, props );
			return getAppNavProps( filePath );
		}else
		throw new Exception("AppNav.properties file path is null");
	}

	private void setProps( String filePath , Properties props ) {
		// Writes to the shared table lock on the table itself, so concurrent constructors cannot
		// interleave their puts.
		synchronized( appNavPropertiesHashtable ){
			appNavPropertiesHashtable.put( filePath, props );
		}
	}

	/**
	 * When on and the tabs type is STEPWISE, earlier active tabs link to a browser history jump
	 * instead of their URL.
	 */
	public void setAppNavTabHistory( boolean history){
		appNavTabHistory = history;
	}

	/**
	 * Step counterpart of the tab history flag; it takes effect only when the current tab's steps
	 * type is STEPWISE.
	 */
	public void setAppNavStepHistory( boolean history){
		appNavStepHistory = history;
	}

	/**
	 * Renders with the given tab current and no step selected (step 0).
	 */
	public String getAppNav( int currentTab) throws IndexOutOfBoundsException {
		return getAppNav( currentTab, 0 );
	}

	public String getAppNav( String currentTab) throws Exception {
		return getAppNav( currentTab, null );
	}


	/**
	 * Finds the tab, and optionally the step, by display name and renders them. nextIndex after a
	 * match is the 1-based position, so 0 means not found. With duplicate names the last match
	 * wins, and the step search runs only inside a matching tab.
	 */
	public String getAppNav( String currentTab, String currentStep ) throws Exception {
		Tab tempTab = null;
		Link tempLink = null;
		int tabIndex = 0;
		int stepIndex = 0;
		Steps tempSteps = null;
		Step tempStep = null;

		synchronized( tabs ){
			ListIterator tabIterator = tabs.tabsList.listIterator();
			while( tabIterator.hasNext() ){
				tempTab = (Tab)tabIterator.next();
				if( tempTab.link.getLinkDisplayName().equals( currentTab ) ){
					tabIndex = tabIterator.nextIndex();

					if( currentStep != null ){
						tempSteps = tempTab.getSteps();
						if( tempSteps != null ){
							ListIterator stepIterator = tempSteps.stepsList.listIterator();
							while( stepIterator.hasNext() ){
								tempStep = (Step)stepIterator.next();
								tempLink = tempStep.getLink();
								if( tempLink.getLinkDisplayName().equals( currentStep ) ){
									stepIndex = stepIterator.nextIndex();
								}
							}
						}
					}
				}
			}
		}
		// Both lookups are checked outside the lock, and either failure is a plain Exception
		// rather than an index exception.
		if( tabIndex == 0){
			throw new Exception( "\n\nThe Current Tab you have requested, doesn't exist \n\n" );
		}

		if( currentStep != null ){
			if( stepIndex == 0){
				throw new Exception( "\n\nThe Current Step you have requested, doesn't exist \n\n" );
			}
		}

		return getAppNav( tabIndex, stepIndex );
	}

	/**
	 * Checks the request, stores it for the history offsets, then joins the optional links, the
	 * header, one fragment per tab and the footer. Tab 0 is allowed and marks no tab as current.
	 */
	public String getAppNav( int currentTab, int currentStep) throws IndexOutOfBoundsException {

		StringBuffer appNav = new StringBuffer();
		int numOfTabs = 0;
		int numOfSteps = 0;
		
		appNavCurrentTab = currentTab;
		appNavCurrentStep = currentStep;

		numOfTabs = ( tabs.getTabsList() ).size();
		if( numOfTabs > 0 ){
			// Percentage width per tab, using integer division: three tabs give 100 / 3 = 33.
			cellWidth = 100 / numOfTabs;
		}

		// Valid tabs run from 0 to the tab count. For a current tab, the step must run from 0 to
		// its step count, so step 0 passes even for a tab that has no steps.
		if( currentTab < 0 || currentTab > numOfTabs ){
			throw new IndexOutOfBoundsException( "\n\nThe current Tab you requested, is out of bounds.\nThe tab number must be 0 to " + numOfTabs + ", your request was: " + currentTab + "\n\n" );
		} else if( currentTab > 0 ){
			if( tabs.getTab( currentTab ).getSteps() != null ){
				numOfSteps = tabs.getTab( currentTab ).getSteps().getStepsList().size();
			}
			if( currentStep < 0 || currentStep > numOfSteps ){
				// The message depends on whether the tab has steps: asking for step 2 on a tab
				// with none reports that no steps exist.
				if( numOfSteps > 0 ){
					throw new IndexOutOfBoundsException( "\n\nThe current Step you requested, is out of bounds.\nThe step number must be 0 to " + numOfSteps + ", your request was: " + currentStep + "\n\n" );
				}
				else{
					throw new IndexOutOfBoundsException( "\n\nNo Steps exists for this tab\n\n" );
				}
			}
		}

		appNav.append( getAppOptionalLinks() );  // optional link
		try{ 
			appNav.append( htmlMoldReader.getHTMLMold("appnav_header.html") );

			// With no tabs, or more than appNavMaxTabs, only the optional links, header and footer
			// are produced.
			if(numOfTabs > 0 && numOfTabs <= appNavMaxTabs){
				appNav.append( startTabs() );
				
				for( int i=1; i<=numOfTabs; i++ ) {
					appNav.append( getTab( i, currentTab, currentStep, numOfSteps ) );
				}
				appNav.append( endTabs() );
			}
			appNav.append( htmlMoldReader.getHTMLMold("appnav_footer.html") );

		}catch( IndexOutOfBoundsException ie ){
			throw ie;
		}catch( Exception e ) {
			System.err.println( "Exception while generating Tabs : " + e );
		}

		return appNav.toString();
	}

	/**
	 * Tab positions are 1-based. The tab is removed and reinserted at the same index, so order is
	 * unchanged; an out-of-range position throws IndexOutOfBoundsException from the list.
	 */
	public void setTabName( int tab, String name ){
		int index = tab - 1;
		Tab tempTab = null;

		synchronized( tabs ){
			tempTab = (Tab)tabs.tabsList.remove( index );
			tempTab.link.setLinkDisplayName( name );
			tabs.tabsList.add( index, tempTab );
		}
	}

	public void setTabURL( int tab, String url ){
		int index = tab - 1;
		Tab tempTab = null;

		synchronized( tabs ){
			tempTab = (Tab)tabs.tabsList.remove( index );
			tempTab.link.setLinkURL( url );
			tabs.tabsList.add( index, tempTab );
		}
	}

	/**
	 * Renames one step, addressing both tab and step by 1-based position. Both entries are removed
	 * and put back at their original indexes under the tabs lock.
	 */
	public void setStepName( int tab, int step, String name ){
		int tabIndex = tab - 1;
		int stepIndex = step - 1;

		Tab tempTab = null;
		Link tempLink = null;
		Steps tempSteps = null;
		Step tempStep = null;

		synchronized( tabs ){
			tempTab = (Tab)tabs.tabsList.remove( tabIndex );

			tempSteps = tempTab.getSteps();
			tempStep = (Step)tempSteps.stepsList.remove( stepIndex );

			tempLink = tempStep.getLink();
			tempLink.setLinkDisplayName( name );
			tempStep.setLink( tempLink );
			tempSteps.stepsList.add( stepIndex, tempStep );
			tempTab.setSteps( tempSteps );

			tabs.tabsList.add( tabIndex, tempTab );
		}
	}

	public void setStepURL( int tab, int step, String url ){
		int tabIndex = tab - 1;
		int stepIndex = step - 1;

		Tab tempTab = null;
		Link tempLink = null;
		Steps tempSteps = null;
		Step tempStep = null;

		synchronized( tabs ){
			tempTab = (Tab)tabs.tabsList.remove( tabIndex );

			tempSteps = tempTab.getSteps();
			tempStep = (Step)tempSteps.stepsList.remove( stepIndex );

			tempLink = tempStep.getLink();
			tempLink.setLinkURL( url );
			tempStep.setLink( tempLink );
			tempSteps.stepsList.add( stepIndex, tempStep );
			tempTab.setSteps( tempSteps );

			tabs.tabsList.add( tabIndex, tempTab );
		}
	}

	/**
	 * Adds the same suffix to every step URL and every tab URL. Each call adds it again, so
	 * calling twice with "?a=1" gives "?a=1?a=1".
	 */
	public void appendQueryString( String queryString ){
		int numOfTabs = 0;
		int numOfSteps = 0;
		int tabIndex = 0;
		int stepIndex = 0;

		Tab tempTab = null;
		Link tempStepLink = null;
		Steps tempSteps = null;
		Step tempStep = null;

		numOfTabs = ( tabs.getTabsList() ).size();
		for( int i = 1; i <= numOfTabs; i++){
			tabIndex = i-1;
			// The lock covers only the removal and the reinsertion of each tab, not the URL edits
			// between them.
			synchronized( tabs ){
				tempTab = (Tab)tabs.tabsList.remove( tabIndex );
			}
			// Tabs added through addTab have null steps, so only their own URL is extended.
			if( tempTab.getSteps() != null ){
				numOfSteps = tempTab.getSteps().getStepsList().size();
				for( int j=1; j<=numOfSteps; j++ ){
					stepIndex = j - 1;
					tempSteps = tempTab.getSteps();
					tempStep = (Step)tempSteps.stepsList.remove( stepIndex );
					tempStepLink = tempStep.getLink();
					tempStepLink.setLinkURL( tempStepLink.getLinkURL() + queryString);
					tempStep.setLink( tempStepLink );
					tempSteps.stepsList.add( stepIndex, tempStep );
					tempTab.setSteps( tempSteps );
				}
			}
			tempTab.link.setLinkURL( tempTab.link.getLinkURL() + queryString );
			synchronized( tabs ){
				tabs.tabsList.add( tabIndex, tempTab );
			}
		}
	}

	public void setTabsType( String tabType ){
		tabs.setTabsType( tabType );
	}

	/**
	 * Changes the steps type (STANDARD or STEPWISE) of the tab at the given 1-based position, in
	 * place in the list.
	 */
	public void setStepsType( int tab, String stepType ){
		int tabIndex = tab - 1;

		Tab tempTab = null;
		Steps tempSteps = null;

		tempTab = (Tab)tabs.tabsList.remove( tabIndex );
		tempSteps = tempTab.getSteps();
		tempSteps.setStepsType( stepType );
		tempTab.setSteps( tempSteps);
		tabs.tabsList.add( tabIndex, tempTab );
	}

	/**
	 * Stores the window type for getWindow; the default is "embedded".
	 */
	public void setWindow( String windowType ){
		this.windowType = windowType;
	}

	public void setOptionalLinksStatus( String optionalLinksStatus ) {
		this.optionalLinksStatus = optionalLinksStatus;
	}

	public void setOptionalLinkName( int optionalLink, String name ) {
		toolBarGenerator.setOptionalLinkName( optionalLink, name );
	}

	public void setOptionalLinkURL( int optionalLink, String url ) {
		toolBarGenerator.setOptionalLinkURL( optionalLink, url );
	}

	public void activateOptionalLink( int optionalLink, boolean activate ){
		toolBarGenerator.activateOptionalLinks( optionalLink, activate );
	}

	/**
	 * Passes the highlighted optional link to the toolbar generator, which renders the links.
	 */
	public void setCurrentOptionalLink(int optLink){
		toolBarGenerator.setCurrentOptionalLink(optLink);
	}

	private String getWindow(){
		return windowType;
	}

	/**
	 * Returns the toolbar's optional-link HTML only when the status is "ON". Otherwise, or if the
	 * toolbar throws, it returns an empty string and logs the failure.
	 */
	public String getAppOptionalLinks(){
		StringBuffer temp = new StringBuffer();
		try{
			if( getOptionalLinksStatus().equals("ON") )
				temp.append( toolBarGenerator.getAppOptionalLinks("appnav") );
		}catch( Exception e ){
			System.err.println("Exception while generating optional links : " + e );
		}
		return temp.toString();
	}


	/**
	 * Removes the tab whose display name matches exactly; with duplicates the last match is
	 * removed, and an unknown name changes nothing.
	 */
	public void removeTab( String tabName ){
		Tab tempTab = null;
		int index = 0;
		int tabIndex = 0;

		synchronized( tabs ){
			ListIterator iterator = tabs.tabsList.listIterator();
			while( iterator.hasNext() ){
				tempTab = (Tab)iterator.next();
				if( ( tempTab.link.getLinkDisplayName() ).equals( tabName ) ){
					index = iterator.nextIndex();
				}
			}
			tabIndex = index - 1;
			if( index > 0 )
				tabs.tabsList.remove( tabIndex );
		}
	}

	/**
	 * Adds the tab at the end, because position 0 means append.
	 */
	public void addTab( String name, String url ){
		addTab( 0, name, url );
	}

	/**
	 * Position 0 appends; any other value inserts at 1-based position pos. Nothing is added when
	 * the name or URL is null or the bar already has appNavMaxTabs tabs. New tabs start with no
	 * steps.
	 */
	public void addTab( int pos, String name, String url ){
		int index = pos - 1;

		Tab tempTab = null;
		String tempTabName = name;
		String tempTabURL = url;

		Link tempLink = null;

		if( tempTabName != null && tempTabURL != null ) {
			tempLink = new Link( tempTabName, tempTabURL );
		}

		synchronized( tabs ) {
			if( tempLink!= null && (tabs.tabsList).size() < appNavMaxTabs ){
				tempTab = new Tab( tempLink, null);
				if( pos == 0 ){
					tabs.tabsList.add( tempTab );
				} else{
					tabs.tabsList.add( index, tempTab );
				}
			}
		}
	}

	public void addStep( int tab, String name, String url ) {
		addStep( tab, 0, name, url );
	}

	/**
	 * Adds a step to the 1-based tab, appending when pos is 0 or inserting at pos otherwise. A tab
	 * without steps gets a new STANDARD step list, and the step is ignored when the name or URL is
	 * null or the tab already has appNavMaxSteps steps.
	 */
	public void addStep( int tab, int pos, String name, String url ) {

		int stepIndex = pos - 1;

		Step tempStep = null;
		Link tempLink = null;
		String tempStepName = name;
		String tempStepURL = url;
		int numOfSteps = 0;

		if( tempStepName != null && tempStepURL != null ) {
			tempLink = new Link( tempStepName, tempStepURL );
			tempStep = new Step( tempLink, true /*default true*/ );			
		}
		
		// The tab's current steps are read before taking the lock, and that count decides whether
		// the step fits.
		Steps tempSteps = tabs.getTab( tab ).getSteps();
		if( tempSteps != null ){
			numOfSteps = tempSteps.getStepsList().size();
		}

		synchronized( tabs ) {
			if( tempStep != null && numOfSteps < appNavMaxSteps ){
				int tabIndex = tab - 1;

				Tab tempTab = null;
				
				LinkedList tempStepsList = null;

				tempTab = (Tab)tabs.tabsList.remove( tabIndex );

				if( tempSteps != null ) {
					if( pos == 0 ){
						tempSteps.stepsList.add( tempStep );
					}else{
						tempSteps.stepsList.add( stepIndex, tempStep);
					}
				} else {
					tempStepsList = new LinkedList();
					if( pos == 0 ){
						tempStepsList.add( tempStep );						
					}else{
						tempStepsList.add( stepIndex, tempStep);
					}
					tempSteps = new Steps( STANDARD , tempStepsList );
				}				
				tempTab.setSteps( tempSteps);
				tabs.tabsList.add( tabIndex, tempTab );
			}
		}
	}

	/**
	 * Removes the last step in the given 1-based tab whose display name matches exactly; an
	 * unknown name changes nothing.
	 */
	public void removeStep( int tab, String stepName ){
		int tabIndex = tab - 1;
		int index = 0;
		int stepIndex = 0;
		Tab tempTab = null;
		Link tempLink = null;
		Steps tempSteps = null;
		Step tempStep = null;

		synchronized( tabs ){
			tempTab = (Tab)tabs.tabsList.get( tabIndex );
			tempSteps = tempTab.getSteps();
			// A tab without steps, such as one added by addTab, has nothing to remove.
			if( tempSteps == null )
				return;
			ListIterator iterator = tempSteps.stepsList.listIterator();
			while( iterator.hasNext() ){
				tempStep = (Step)iterator.next();

				tempLink = tempStep.getLink();
				if( tempLink.getLinkDisplayName().equals( stepName ) ){
					index = iterator.nextIndex();
				}
			}
			stepIndex = index - 1;
			if( index > 0 && tabIndex < tabs.tabsList.size() )
				( tabs.getTab( tab ).getSteps().getStepsList() ).remove(stepIndex );
		}
	}

	/**
	 * An inactive tab is never rendered as a link; getTab shows it in the inactive form unless it
	 * is the current tab.
	 */
	public void activateTab( int tab, boolean flag ){
		int index = tab - 1;
		Tab tempTab = null;

		synchronized( tabs ){
			tempTab = (Tab)tabs.tabsList.remove( index );
			tempTab.setActivateTab( flag );
			tabs.tabsList.add( index, tempTab );
		}
	}

	/**
	 * An inactive step is never rendered as a link; getStep shows it in the inactive form unless
	 * it is the current step.
	 */
	public void activateStep( int tab, int step, boolean flag ){
		int tabIndex = tab - 1;
		int stepIndex = step - 1;
		Tab tempTab = null;
		Steps tempSteps = null;
		Step tempStep = null;

		synchronized( tabs ){
			tempTab = (Tab)tabs.tabsList.remove( tabIndex );
			tempSteps = tempTab.getSteps();
			tempStep = (Step)tempSteps.stepsList.remove( stepIndex );
			tempStep.setActivateStep( flag );
			tempSteps.stepsList.add( stepIndex, tempStep );
			tempTab.setSteps( tempSteps );
			tabs.tabsList.add( tabIndex, tempTab );
		}
	}

	private String startTabs() throws Exception {
		String resultString = "";
		try{
			resultString = resultString + htmlMoldReader.getHTMLMold("tabs_header.html");
		}catch( Exception e ){
			throw new Exception( "Exception while reading the tabs_header.html file " + e );
		}
		return resultString;
	}

	/**
	 * Renders one tab. The current tab gets the current form plus its step strip. An activated tab
	 * is a link when the type is STANDARD, or when it is STEPWISE and the tab comes before the
	 * current one. Other activated tabs at or before the current tab render as nothing, and the
	 * rest render inactive.
	 */
	private String getTab( int tab, int currentTab, int currentStep, int numOfSteps ) throws Exception {
		String type = null;
		type = tabs.getTabsType();
		if( type == null || "".equals(type) )
			throw new Exception( "Tabs type is null. Specify tabs type" );

		boolean flag = tabs.getTab( tab ).getActivateTab();
		StringBuffer appNavTab = new StringBuffer();


		if( tab == currentTab ) {
			appNavTab.append( getCurrentTab( tab ) );
			// numOfSteps is the current tab's count from getAppNav; zero, or more than
			// appNavMaxSteps, leaves out the step strip.
			if( numOfSteps > 0 && numOfSteps <= appNavMaxSteps ){
				appNavTab.append( startSteps() );
				for( int i = 1; i <= numOfSteps; i++ ){
					appNavTab.append( getStep( i, currentStep, currentTab ) );
				}
				appNavTab.append ( endSteps() );
			}else if( numOfSteps == 0 )
				appNavTab.append( "" );
			return appNavTab.toString();
		}else if( flag && ( type.equals( STANDARD ) || ( tab < currentTab && type.equals( STEPWISE ) ) ) ) {
			return getActiveTab( tab );
		}else if( flag && tab <= currentTab  ){
			return "";
		}else{
			return getInActiveTab( tab );
		}
	}

	private String getCurrentTab( int tab ) throws Exception {
		String resultString = "";
		try{
			resultString = resultString + htmlMoldReader.getHTMLMold("tabs_current.html");
			resultString = htmlMoldReader.replaceAll(resultString,"%%TABS_NAME_REPLACE%%",tabs.getTab( tab ).getLink().getLinkDisplayName());
		}catch( Exception e ){
			throw new Exception( "Exception while reading the tabs_current.html file " + e );
		}
		return resultString;
	}

	/**
	 * tabCount is negative for earlier tabs: tab 1 with current tab 3 gives
	 * javascript:history.go(-2), which steps the browser back two pages instead of loading the
	 * URL.
	 */
	private String getActiveTab( int tab ) throws Exception {
		String resultString = "";
		int tabCount = tab - appNavCurrentTab;

		try{
			resultString = resultString + htmlMoldReader.getHTMLMold("tabs_active.html");
			
			resultString = htmlMoldReader.replaceAll(resultString,"%%TABS_NAME_REPLACE%%",tabs.getTab( tab ).getLink().getLinkDisplayName());
			if( appNavTabHistory && tabs.getTabsType().equals( STEPWISE ) ){
				resultString = htmlMoldReader.replaceAll(resultString,"%%TABS_URL_REPLACE%%","javascript:history.go(" + tabCount + ")");
			}
			else{
				resultString = htmlMoldReader.replaceAll(resultString,"%%TABS_URL_REPLACE%%",tabs.getTab( tab ).getLink().getLinkURL());
			}
		}catch( Exception e ){
			throw new Exception( "Exception while reading the tabs_active.html file " + e );
		}
		return resultString;
	}

	private String getInActiveTab( int tab ) throws Exception {
		String resultString = "";
		try{
			resultString = resultString + htmlMoldReader.getHTMLMold("tabs_inactive.html");
			resultString = htmlMoldReader.replaceAll(resultString,"%%TABS_NAME_REPLACE%%",tabs.getTab( tab ).getLink().getLinkDisplayName());
		}catch( Exception e ){
			throw new Exception( "Exception while reading the tabs_inactive.html file " + e );
		}
		return resultString;
	}
	
	private String endTabs()throws Exception {
		String resultString = "";
		try{
			resultString = resultString + htmlMoldReader.getHTMLMold("tabs_footer.html");
		}catch( Exception e ){
			throw new Exception( "Exception while reading the tabs_footer.html file " + e );
		}
		return resultString;
	}

	private String startSteps()throws Exception {
		String resultString = "";
		try{
			resultString = resultString + htmlMoldReader.getHTMLMold("subtabs_header.html");
		}catch( Exception e ){
			throw new Exception( "Exception while reading the subtabs_header.html file " + e );
		}
		return resultString;
	}

	/**
	 * Renders step number step of the current tab, using the same rules as getTab but based on
	 * that tab's steps type and each step's activation flag.
	 */
	private String getStep( int step, int currentStep, int currentTab ) throws Exception {
		StringBuffer temp = new StringBuffer();

		String type = null;
		// The tab and step lookups run before the null-type check, so a bad position throws from
		// the list before the type is checked.
		type = tabs.getTab( currentTab ).getSteps().getStepsType();
		boolean flag = tabs.getTab( currentTab ).getSteps().getStep( step ).getActivateStep();

		if( type == null || "".equals(type) )
			throw new Exception( "Steps type is null. Specify tabs type" );

		if( step == currentStep ){
			temp.append( getCurrentStep( step , currentTab ) );
			return temp.toString();
		}else if( flag && ( type.equals( STANDARD ) || ( step < currentStep && type.equals( STEPWISE ) ) ) ) {
			temp.append( getActiveStep( step, currentTab ) );
			return temp.toString();
		}else if( flag && step <= currentStep ){
			return "";
		}else{
			temp.append( getInActiveStep( step, currentTab ) );
			return temp.toString();
		}
	}

	private String getCurrentStep( int step, int tab ) throws Exception {
		String resultString = "";
		try{
			resultString = resultString + htmlMoldReader.getHTMLMold("subtabs_current.html");
			resultString = htmlMoldReader.replaceAll(resultString,"%%SUBTABS_NAME_REPLACE%%",tabs.getTab( tab ).getSteps().getStep( step ).getLink().getLinkDisplayName());
		}catch( Exception e ){
			throw new Exception( "Exception while reading the subtabs_current.html file " + e );
		}
		return resultString;
	}

	/**
	 * Example: step 1 with current step 4 under a STEPWISE current tab and step history on gives
	 * javascript:history.go(-3).
	 */
	private String getActiveStep( int step, int tab )throws Exception {
		int stepCount = step - appNavCurrentStep;

		String resultString = "";
		try{
			resultString = resultString + htmlMoldReader.getHTMLMold("subtabs_active.html");
			
			resultString = htmlMoldReader.replaceAll(resultString,"%%SUBTABS_NAME_REPLACE%%",tabs.getTab( tab ).getSteps().getStep( step ).getLink().getLinkDisplayName());
			
			
			if( appNavStepHistory && tabs.getTab( appNavCurrentTab ).getSteps().getStepsType().equals( STEPWISE ) ){
				resultString = htmlMoldReader.replaceAll(resultString,"%%SUBTABS_URL_REPLACE%%","javascript:history.go(" + stepCount + ")");
			}
			else{
				
				resultString = htmlMoldReader.replaceAll(resultString,"%%SUBTABS_URL_REPLACE%%",tabs.getTab( tab ).getSteps().getStep( step ).getLink().getLinkURL());
			}
		}catch( Exception e ){
			throw new Exception( "Exception while reading the subtabs_active.html file " + e );
		}
		return resultString;
	}

	private String getInActiveStep( int step, int tab) throws Exception {
		
		
		String resultString = "";
		
		try{
			resultString = resultString + htmlMoldReader.getHTMLMold("subtabs_inactive.html");
			resultString = htmlMoldReader.replaceAll(resultString,"%%SUBTABS_NAME_REPLACE%%",tabs.getTab( tab ).getSteps().getStep( step ).getLink().getLinkDisplayName());
		}catch( Exception e ){
			throw new Exception( "Exception while reading the subtabs_inactive.html file " + e );
		}
		return resultString;
	}

	private String endSteps() throws Exception {
		String resultString = "";
		try{
			resultString = resultString + htmlMoldReader.getHTMLMold("subtabs_footer.html");
		}catch( Exception e ){
			throw new Exception( "Exception while reading the subtabs_footer.html file " + e );
		}
		return resultString;
	}

	private void setAppLoginURL( String appLoginURL ) {
		this.appLoginURL = appLoginURL;
	}

	private void setWhatsNewURL( String whatsNewURL ) {
		this.whatsNewURL = whatsNewURL;
	}

	private void setEditPrefURL( String editPrefURL ) {
		this.editPrefURL = editPrefURL;
	}

	private String getOptionalLinksStatus() {
		return optionalLinksStatus;
	}

	private String getAppLoginURL() {
		return appLoginURL;
	}

	private String getWhatsNewURL() {
		return whatsNewURL;
	}

	private String getEditPrefURL() {
		return editPrefURL;
	}

	/**
	 * Holds the ordered tab list and the tabs type that decides which tabs render as links.
	 */
	private class Tabs{
		private String tabsType = null;
		private LinkedList tabsList = null;

		protected Tabs( String tabsType, LinkedList tabsList ){
			setTabsList( tabsList );
			setTabsType( tabsType );
		}

		protected void setTabsList( LinkedList tabsList ){
			this.tabsList = tabsList;
		}

		protected void setTabsType( String tabsType ){
			this.tabsType = tabsType;		
		}

		// index is 1-based
		protected Tab getTab( int index ) {
			return (Tab)tabsList.get(--index);
		}

		protected LinkedList getTabsList() {
			return tabsList;
		}

		protected String getTabsType(){
			return tabsType;
		}

	}

	/**
	 * One tab with its link and its step list, which is null for tabs added by addTab. Tabs start
	 * activated.
	 */
	private class Tab{
		private Link link = null;
		private Steps steps = null;
		private boolean activateTab = true;

		protected Tab( Link link, Steps steps ){
			setLink( link );			
			setSteps( steps );
			setActivateTab( true );
		}

		protected void setLink( Link link ) {
			this.link = link;
		}

		protected void setSteps( Steps steps ) {
			this.steps = steps;
		}

		protected void setActivateTab( boolean flag ) {
			activateTab = flag;
		}

		protected Link getLink() {
			return link;
		}

		protected Steps getSteps() {
			return steps;
		}

		protected boolean getActivateTab() {
			return activateTab;
		}

	}

	/**
	 * Ordered steps of one tab with a steps type that plays the same role for steps as the tabs
	 * type does for tabs.
	 */
	private class Steps{
		private LinkedList stepsList = null;
		private String stepsType = null;

		private Steps( String type, LinkedList setStepsList ){
			setStepsType( type );
			setStepsList( setStepsList );
		}

		private void setStepsType( String type ){
			stepsType = type;
		}

		private void setStepsList( LinkedList stepsList ){
			this.stepsList = stepsList;
		}

		private LinkedList getStepsList() {
			return stepsList;
		}

		private String getStepsType() {
			return stepsType;
		}

		// index is 1-based
		private Step getStep( int index ) {
			return (Step)stepsList.get(--index);
		}
	}

	/**
	 * One step with its link and activation flag; the constructor always starts the step
	 * activated.
	 */
	private class Step{
		private Link link = null;
		private boolean activateStep = true;

		protected Step( Link link, boolean activateFlag ){
			setLink( link );
			setActivateStep( true );
		}

		protected void setLink( Link link ) {
			this.link = link;
		}

		protected void setActivateStep( boolean flag ) {
			activateStep = flag;
		}

		protected Link getLink() {
			return link;
		}

		protected boolean getActivateStep() {
			return activateStep;
		}
	}

	/**
	 * Sample run: sets the root path system property, loads a template set by name, reads a
	 * properties file and prints the bar with tab 2 and step 2 current.
	 */
	public static void main(String[] args){
		try{
	        System.setProperty("com.cisco.appsui.rootPath", "C:/Program Files/Apache Software Foundation/Apache2.2/cgi-bin/CAMP/templates-modules/apps-ui/templates/");
			String appTemplates = "Cisco.comSampleApplication";
		
			PropertyReader pReader = new PropertyReader(appTemplates);
			AppNavGenerator appNav = new AppNavGenerator( pReader, "C:/Program Files/Apache Software Foundation/Apache2.2/cgi-bin/CAMP/config/AppNav.properties");
			System.out.println( appNav.getAppNav(2,2) );
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
