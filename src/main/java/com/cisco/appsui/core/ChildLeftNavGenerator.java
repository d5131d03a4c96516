/*
 * Builds an HTML left-navigation fragment from a properties file that describes up to eleven
 * groups, up to five tabs per group, up to five steps per tab, and up to three optional links. The
 * constructors load the Properties, either fresh or from a static cache keyed by file path.
 * setChildLeftNav then turns keys such as GROUP.TWO.TAB.ONE.STEP.THREE.NAME into a tree of Groups,
 * Group, Tabs, Tab, Steps and Step objects rooted in the groups field. Mutator methods edit names,
 * URLs, types, activation and membership by 1-based position. getChildLeftNav checks the current
 * group, tab and step, stores them for the link builders, and joins the groups table, optional
 * links and steps row into one string.
 */
package com.cisco.appsui.core;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Properties;

/**
 * Each instance owns its own navigation tree. Only the parsed Properties objects are shared
 * between instances, through the static cache.
 */
public class ChildLeftNavGenerator {
  /**
   * Root of the navigation tree. Every constructor fills it by calling setChildLeftNav, and every
   * mutator and renderer reads it.
   */
  private Groups groups = null;
  /**
   * Ordinal words used as key segments, so PROPNAMES[0] ("ONE") names the first item at any level.
   * Groups use all eleven entries, tabs and steps use the first five, and optional links use the
   * first three.
   */
  private static final String[] PROPNAMES = {
      "ONE",
      "TWO",
      "THREE",
      "FOUR",
      "FIVE",
      "SIX",
      "SEVEN",
      "EIGHT",
      "NINE",
      "TEN",
      "ELEVEN"
  };

  /**
   * Key segments joined with dots to form property names, for example GROUP + ".ONE." + TABS + "."
   * + TYPE gives GROUP.ONE.TABS.TYPE.
   */
  private static final String GROUPS = "GROUPS";
  private static final String GROUP = "GROUP";
  private static final String TABS = "TABS";
  private static final String STEPS = "STEPS";
  private static final String TAB = "TAB";
  private static final String STEP = "STEP";
  private static final String OPTIONALLINK = "OPTIONALLINK";
  private static final String NAME = "NAME";
  private static final String URL = "URL";
  /**
   * Type values compared with equals in getGroup, getTab and getStep. STANDARD makes every
   * activated item a link; STEPWISE links only the items before the current one.
   */
  private static final String STANDARD = "STANDARD";
  private static final String STEPWISE = "STEPWISE";
  private static final String TYPE = "TYPE";
  /**
   * Supplies the image path and spacer image name, and is also passed to the ToolBarGenerator.
   */
  private PropertyReader propertyReader = null;
  private String appImagePath = null;
  private String appSpacerImg = null;
  private String fileSeparator = null;
  /**
   * When a flag is true and that level's type is STEPWISE, links become
   * javascript:history.go(offset) instead of the configured URL. All three start false.
   */
  private boolean childLeftNavGroupHistory;
  private boolean childLeftNavTabHistory;
  private boolean childLeftNavStepHistory;
  /**
   * Written by getChildLeftNav(int,int,int) before any rendering helper runs. The link builders
   * read them to compute history offsets, so they must be set before those helpers are called.
   */
  private int childLeftNavCurrentGroup;
  private int childLeftNavCurrentTab;
  private int childLeftNavCurrentStep;
  /**
   * Only the exact, case-sensitive value "ON" turns on the optional links block and the extra
   * spacer in startGroups. Any other value, including this default, leaves both off.
   */
  private String optionalLinksStatus = "OFF";
  /**
   * Rebuilt on every setChildLeftNav call and handed to the ToolBarGenerator, which renders the
   * optional links.
   */
  private LinkedList optionalLinksList = null;
  private ToolBarGenerator toolBarGenerator = null;

  /**
   * Cache of parsed Properties keyed by file path and shared by all instances in the JVM. Entries
   * are added or replaced by readProps and are never removed in this class.
   */
  private static Hashtable childLeftNavPropertiesHashtable = null;
  static {
    childLeftNavPropertiesHashtable = new Hashtable();
  }

/**
 * ChildLeftNavGenerator constructor method uses the default PropertyReader
 * and the properties file indicated by filePath Parameter
 * @param filePath String
 * @throws FileNotFoundException
 * @throws SecurityException
 * @throws IOException
 * @throws Exception
 */
  public ChildLeftNavGenerator(String filePath) throws FileNotFoundException, SecurityException, IOException, Exception {
    // Always rereads the file, which also replaces any cached Properties for this path.
    propertyReader = new PropertyReader();
    fileSeparator = System.getProperty("file.separator");
    appImagePath = propertyReader.getAppImagePath();
    appSpacerImg = propertyReader.getAppSpacerImg();
    Properties childLeftNavProps = getChildLeftNavNewProps(filePath);
    // The ToolBarGenerator must exist before setChildLeftNav runs, because that method passes the
    // optional links to it.
    toolBarGenerator = new ToolBarGenerator(propertyReader);
    setChildLeftNav(childLeftNavProps);
  }

  /**
   * Same as the single-argument constructor, but uses the caller's PropertyReader instead of
   * creating a default one.
   */
  public ChildLeftNavGenerator(PropertyReader pReader, String filePath) throws FileNotFoundException, SecurityException, IOException {
    propertyReader = pReader;
    fileSeparator = System.getProperty("file.separator");
    appImagePath = propertyReader.getAppImagePath();
    appSpacerImg = propertyReader.getAppSpacerImg();
    Properties childLeftNavProps = getChildLeftNavNewProps(filePath);
    toolBarGenerator = new ToolBarGenerator(propertyReader);
    setChildLeftNav(childLeftNavProps);
  }

  /**
   * Lets callers skip the file read. With refresh false, Properties already cached for this exact
   * path string are reused; with refresh true, or on the first load of a path, the file is read
   * and the cache entry is replaced.
   */
  public ChildLeftNavGenerator(String filePath, boolean refresh) throws FileNotFoundException, SecurityException, IOException, Exception {
    Properties childLeftNavProps;
    propertyReader = new PropertyReader();
    fileSeparator = System.getProperty("file.separator");
    appImagePath = propertyReader.getAppImagePath();
    appSpacerImg = propertyReader.getAppSpacerImg();
    // Both conditions are needed: a missing key makes getChildLeftNavProps return null, and
    // refresh true forces a new read even when cached.
    if(childLeftNavPropertiesHashtable.containsKey(filePath) && refresh == false){
      childLeftNavProps = getChildLeftNavProps(filePath);
    }else
      childLeftNavProps = getChildLeftNavNewProps(filePath);
    toolBarGenerator = new ToolBarGenerator(propertyReader);
    setChildLeftNav(childLeftNavProps);
  }

  /**
   * Cache-aware variant that takes the caller's PropertyReader; otherwise it behaves like the
   * two-argument refresh constructor.
   */
  public ChildLeftNavGenerator(PropertyReader pReader, String filePath, boolean refresh) throws FileNotFoundException, SecurityException, IOException {
    Properties childLeftNavProps;
    propertyReader = pReader;
    fileSeparator = System.getProperty("file.separator");
    appImagePath = propertyReader.getAppImagePath();
    appSpacerImg = propertyReader.getAppSpacerImg();
    if(childLeftNavPropertiesHashtable.containsKey(filePath) && refresh == false){
      childLeftNavProps = getChildLeftNavProps(filePath);
    }else
      childLeftNavProps = getChildLeftNavNewProps(filePath);
    toolBarGenerator = new ToolBarGenerator(propertyReader);
    setChildLeftNav(childLeftNavProps);
  }

  /**
   * Parses the Properties into the navigation tree and replaces the groups field and the optional
   * links. At each level, reading stops at the first position whose NAME or URL key is missing, so
   * later numbered entries after a gap are ignored. For example, GROUP.ONE and GROUP.THREE without
   * GROUP.TWO yields only one group. Names, URLs and types are trimmed; a type stays null when its
   * key is absent.
   */
  protected void setChildLeftNav(Properties pr) throws FileNotFoundException, SecurityException, IOException {
    String tempGroupName = null;
    String tempGroupURL = null;
    String tempTabName = null;
    String tempTabURL = null;
    String tempStepName = null;
    String tempStepURL = null;
    String tempGroupsType = null;
    String tempStepsType = null;
    String tempTabsType = null;
    Group tempGroup = null;
    Tabs tempTabs = null;
    Tab tempTab = null;
    Steps tempSteps = null;
    Step tempStep = null;
    Link tempLink = null;
    LinkedList tempStepsList = null;
    LinkedList tempTabsList = null;
    LinkedList tempGroupsList = new LinkedList();
    boolean moreSteps = true;
    boolean moreTabs = true;
    boolean moreGroups = true;
    // Limits match PROPNAMES. Groups can use all eleven ordinals, while tabs and steps stop after
    // FIVE.
    int maxGroups = 11;
    int maxTabs = 5;
    int maxSteps = 5;
    // The status is changed only when the key is present, so without it the field keeps its
    // current value, "OFF" on a new instance.
    if(pr.getProperty("OptionalLinksStatus") != null){
      setOptionalLinksStatus(pr.getProperty("OptionalLinksStatus"));
    }
    optionalLinksList = new LinkedList();
    boolean moreLinks = true;
    String tempOptionalLinkName = null;
    String tempOptionalLinkURL = null;
    // Reads OPTIONALLINK.ONE through OPTIONALLINK.THREE. If ONE and TWO both have NAME and URL but
    // THREE does not, two links result. If ONE is missing, none are read, even when TWO exists.
    for(int i = 0; i < 3 && moreLinks == true; i++){
      tempOptionalLinkName = pr.getProperty(OPTIONALLINK + "." + PROPNAMES[i] +
                                            "." +
                                            NAME);
      tempOptionalLinkURL = pr.getProperty(OPTIONALLINK + "." + PROPNAMES[i] +
                                            "." +
                                            URL);
      // Unlike the other levels, optional link names and URLs are stored without trimming.
      if(tempOptionalLinkName != null && tempOptionalLinkURL != null){
        tempLink = new Link(tempOptionalLinkName, tempOptionalLinkURL);
        optionalLinksList.add(tempLink);
      }else
        moreLinks = false;
    }
    toolBarGenerator.setOptionalLinks(optionalLinksList);
    // Nested loops over group i, tab j and step k. Each innermost key holds all three ordinals,
    // for example GROUP.TWO.TAB.ONE.STEP.THREE.NAME for i=1, j=0, k=2.
    for(int i = 0; i < maxGroups  && moreGroups == true; i++){
      tempTabsList = new LinkedList();
      for(int j = 0; j < maxTabs  && moreTabs == true; j++){
        tempStepsList = new LinkedList();
        // Steps for tab j are read before the tab's own NAME and URL are checked. When the tab
        // turns out to be missing, these steps are built and then dropped.
        for(int k = 0; k < maxSteps  && moreSteps == true; k++){
          tempStepName = pr.getProperty(GROUP + "." + PROPNAMES[i] + "." + TAB + "." + PROPNAMES[j] +
                                                          "." + STEP + "." + PROPNAMES[k] + "." + NAME);
          tempStepURL = pr.getProperty(GROUP + "." + PROPNAMES[i] + "." + TAB + "." + PROPNAMES[j] +
                                                          "." + STEP + "." + PROPNAMES[k] + "." + URL);
          if(tempStepName != null && tempStepURL != null){
            tempStepName = tempStepName.trim();
            tempStepURL = tempStepURL.trim();
            tempLink = new Link(tempStepName, tempStepURL);
            // Every parsed step starts activated.
            tempStep = new Step(tempLink,true);
            tempStepsList.add(tempStep);
          }else
            moreSteps = false;
        }
        // Resets the flag for the next tab. Without this, one tab with fewer than five steps would
        // stop step reading for every later tab.
        moreSteps = true;
        // Per-tab steps type, read from GROUP.x.TAB.y.STEPS.TYPE.
        tempStepsType = pr.getProperty(GROUP + "." + PROPNAMES[i] +
                                       "." + TAB + "." + PROPNAMES[j] +
                                       "." + STEPS + "." + TYPE);
        if(tempStepsType != null)
          tempStepsType = tempStepsType.trim();
        // A Steps object is always built, possibly with an empty list. Parsed tabs therefore never
        // have null Steps, unlike tabs added by addTab.
        tempSteps = new Steps(tempStepsType,tempStepsList);
        tempTabName = pr.getProperty(GROUP + "." + PROPNAMES[i] + "." + TAB + "." + PROPNAMES[j] +
                                                        "." + NAME);
        tempTabURL = pr.getProperty(GROUP + "." + PROPNAMES[i] + "." + TAB + "." + PROPNAMES[j] +
                                                        "." + URL);
        // A tab is kept only when both NAME and URL exist; otherwise tab reading for this group
        // ends.
        if(tempTabName != null && tempTabURL != null){
          tempTabName = tempTabName.trim();
          tempTabURL = tempTabURL.trim();
          tempLink = new Link(tempTabName, tempTabURL);
          tempTab = new Tab(tempLink, tempSteps);
          tempTabsList.add(tempTab);
        }else
          moreTabs = false;
      }
      // Resets the tab flag so the next group starts reading tabs from TAB.ONE.
      moreTabs = true;
      tempTabsType = pr.getProperty(GROUP + "." + PROPNAMES[i] + "." + TABS + "." + TYPE);
      if(tempTabsType != null)
        tempTabsType = tempTabsType.trim();
      // Every parsed group gets a non-null Tabs, possibly empty, whereas addGroup creates groups
      // with null Tabs.
      tempTabs = new Tabs(tempTabsType,tempTabsList);
      tempGroupName = pr.getProperty(GROUP + "." + PROPNAMES[i] + "." + NAME);
      tempGroupURL = pr.getProperty(GROUP + "." + PROPNAMES[i] + "." + URL);
      // A group is kept only when both its NAME and URL exist; otherwise group reading ends.
      if(tempGroupName != null && tempGroupURL != null){
        tempGroupName = tempGroupName.trim();
        tempGroupURL = tempGroupURL.trim();
        tempLink = new Link(tempGroupName,tempGroupURL);
        tempGroup = new Group(tempLink,tempTabs);
        tempGroupsList.add(tempGroup);
      }else
        moreGroups = false;
    }
    moreGroups = true;
    // Single type shared by all groups, read from GROUPS.TYPE.
    tempGroupsType = pr.getProperty(GROUPS + "." + TYPE);
    if(tempGroupsType != null)
      tempGroupsType = tempGroupsType.trim();
    groups = new Groups(tempGroupsType,tempGroupsList);
  }

  /**
   * Returns the cached Properties for the path, or null when the path has never been loaded.
   */
  private Properties getChildLeftNavProps(String filePath) throws FileNotFoundException, SecurityException, IOException {
    return (Properties)childLeftNavPropertiesHashtable.get(filePath);
  }

  /**
   * Always reads from disk, unlike getChildLeftNavProps.
   */
  private Properties getChildLeftNavNewProps(String filePath) throws FileNotFoundException, IOException, SecurityException {
    return readProps(filePath);
  }

  /**
   * Loads the file, stores the result in the static cache under filePath, and returns it through
   * the cache lookup. The stream is opened outside the try, so a missing file throws
   * FileNotFoundException with nothing to close. Once the stream is open, finally closes it even
   * if load fails, and in that case the cache is not updated.
   */
  private Properties readProps(String filePath) throws FileNotFoundException, SecurityException, IOException {
    FileInputStream inFile = null;
    Properties props = new Properties();
    inFile = new FileInputStream(filePath);
    try {
      props.load(inFile);
    } finally {
      inFile.close();
    }
    setProps(filePath,props);
    return getChildLeftNavProps(filePath);
  }

  /**
   * Replaces any earlier entry for the same path, so all instances that later reuse this path see
   * the new Properties.
   */
  private void setProps(String filePath, Properties props){
    childLeftNavPropertiesHashtable.put(filePath, props);
  }

  /**
   * The history setters affect only output produced after they are called. The tree is not
   * rebuilt.
   */
  protected void setChildLeftNavGroupHistory(boolean history){
    childLeftNavGroupHistory = history;
  }

  protected void setChildLeftNavTabHistory(boolean history){
    childLeftNavTabHistory = history;
  }

  protected void setChildLeftNavStepHistory(boolean history){
    childLeftNavStepHistory = history;
  }

  /**
   * Position overloads pass 0 for any omitted tab or step, meaning nothing is current at that
   * level.
   */
  protected String getChildLeftNav(int currentGroup) throws IndexOutOfBoundsException, Exception{
    return getChildLeftNav(currentGroup,0,0);
  }

  protected String getChildLeftNav(int currentGroup, int currentTab) throws IndexOutOfBoundsException, Exception{
    return getChildLeftNav(currentGroup,currentTab,0);
  }

  /**
   * Name-based overloads pass null for an omitted tab or step, which skips the search at that
   * level.
   */
  protected String getChildLeftNav(String currentGroup) throws IndexOutOfBoundsException, Exception{
    return getChildLeftNav(currentGroup,null,null);
  }

  protected String getChildLeftNav(String currentGroup, String currentTab) throws IndexOutOfBoundsException, Exception{
    return getChildLeftNav(currentGroup,currentTab,null);
  }

  /**
   * Turns display names into 1-based positions and delegates to the integer overload. Matching
   * uses exact, case-sensitive equals. nextIndex() after next() gives the 1-based position: with
   * groups A, B, C and currentGroup "B", groupIndex becomes 2. The loops keep scanning after a
   * match, so with duplicate names the last match wins. Tabs are searched only inside a matching
   * group, and steps only inside a matching tab.
   */
  protected String getChildLeftNav(String currentGroup,String currentTab,String currentStep) throws IndexOutOfBoundsException, Exception{
    Group tempGroup = null;
    Tab tempTab = null;
    Tabs tempTabs = null;
    Steps tempSteps = null;
    Step tempStep = null;
    Link tempStepLink = null;
    ListIterator groupIterator = null;
    ListIterator tabIterator = null;
    ListIterator stepIterator = null;
    int groupIndex = 0;
    int tabIndex = 0;
    int stepIndex = 0;
    groupIterator = groups.groupsList.listIterator();
    while(groupIterator.hasNext()){
      tempGroup = (Group)groupIterator.next();
      if(tempGroup.link.getLinkDisplayName().equals(currentGroup)){
        groupIndex = groupIterator.nextIndex();
        if(currentTab != null){
          tempTabs = tempGroup.getTabs();
          // Groups added by addGroup have null Tabs, so their tabs cannot be matched and a tab
          // name given for them is reported as missing.
          if(tempTabs != null){
            tabIterator = tempTabs.tabsList.listIterator();
            while(tabIterator.hasNext()){
              tempTab = (Tab)tabIterator.next();
              if(tempTab.link.getLinkDisplayName().equals(currentTab)){
                tabIndex = tabIterator.nextIndex();
                if(currentStep != null){
                  tempSteps = tempTab.getSteps();
                  if(tempSteps != null){
                    stepIterator = tempSteps.stepsList.listIterator();
                    while(stepIterator.hasNext()){
                      tempStep = (Step)stepIterator.next();
                      tempStepLink = tempStep.getLink();
                      if(tempStepLink.getLinkDisplayName().equals(currentStep)){
                        stepIndex = stepIterator.nextIndex();
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // A value of 0 means no match. The group is checked first, then the tab and step, but only
    // when they were requested.
    if(groupIndex == 0){
      throw new IndexOutOfBoundsException("\n\nThe current Group you requested, doesn't exist.\n");
    }else if(currentTab != null && tabIndex == 0){
      throw new IndexOutOfBoundsException("\n\nThe current Tab you requested, doesn't exist.\n");
    }else if(currentStep != null && stepIndex == 0){
      throw new IndexOutOfBoundsException("\n\nThe current Step you requested, doesn't exist.\n");
    }
    return getChildLeftNav(groupIndex,tabIndex,stepIndex);
  }

  /**
   * Checks the positions, records them, and renders the fragment. Group must be 0 to the group
   * count; 0 renders every group with none current and skips the tab and step checks. For example,
   * getChildLeftNav(2,2,0), where group 2 has three tabs: group rows 1..n are emitted, rows for
   * tabs 1..3 follow directly under group 2, and if tab 2 has four steps a steps row 1..4 with
   * none current comes last.
   */
  protected String getChildLeftNav(int currentGroup, int currentTab, int currentStep) throws IndexOutOfBoundsException, Exception{
    StringBuffer childLeftNav = new StringBuffer();
    int numOfGroups = 0;
    int numOfTabs = 0;
    int numOfSteps = 0;
    // Stored before any rendering helper runs, because the history offsets and the steps-type
    // lookup in getCurrentStep and getActiveStep read these fields.
    childLeftNavCurrentGroup = currentGroup;
    childLeftNavCurrentTab = currentTab;
    childLeftNavCurrentStep = currentStep;
    numOfGroups = groups.getGroupsList().size();
    // The upper bound is inclusive because positions are 1-based. With 4 groups, 0 through 4 are
    // accepted.
    if(currentGroup < 0 || currentGroup > numOfGroups){
      throw new IndexOutOfBoundsException("\n\nThe current Group you requested, is out of bounds.\nThe group number must be 0 to " + numOfGroups +", your request was: " + currentGroup + "\n\n");
    }else{
      // Tab and step checks apply only when a group is current. With group 0, numOfTabs and
      // numOfSteps stay 0, so no tabs and no steps row are rendered.
      if(currentGroup > 0){
        if(groups.getGroup(currentGroup).getTabs() != null){
          numOfTabs = groups.getGroup(currentGroup).getTabs().getTabsList().size();
        }
        // Tab 0 is always accepted, even for a group with no tabs. Any other value for such a
        // group reports that no tabs exist.
        if(currentTab < 0 || currentTab > numOfTabs){
          if(numOfTabs > 0)
            throw new IndexOutOfBoundsException("\n\nThe current Tab you requested, is out of bounds.\nThe tab number must be 0 to " + numOfTabs +", your request was: " + currentTab + "\n\n");
          else
            throw new IndexOutOfBoundsException("\n\nNo Tabs exists for this group\n\n");
        }
        // The nested if has no braces; the steps count is read only when a tab is current.
        if(currentTab > 0)
          if(groups.getGroup(currentGroup).getTabs().getTab(currentTab).getSteps() != null){
            numOfSteps = groups.getGroup(currentGroup).getTabs().getTab(currentTab).getSteps().getStepsList().size();
          }
        // When no tab is current, numOfSteps is 0, so any nonzero step is rejected with the "No
        // Steps" message.
        if(currentStep < 0 || currentStep > numOfSteps){
          if(numOfSteps > 0){
            throw new IndexOutOfBoundsException("\n\nThe current Step you requested, is out of bounds.\n The step number must be 0 to " + numOfSteps + ", your request was: " + currentStep + "\n\n");
          }else
            throw new IndexOutOfBoundsException("\n\nNo Steps exists for this tab\n\n");
        }
      }
      // With an empty group list, neither startGroups nor endGroups is emitted, so the layout
      // table and content cell are also absent.
      if(numOfGroups > 0){
        childLeftNav.append(startGroups());
        for(int i = 1; i <= numOfGroups; i++){
          childLeftNav.append(getGroup(i,currentGroup));
          // Tab rows appear only under the current group, right after that group's own row.
          if( (numOfTabs > 0) && (currentGroup == i) ){
            for(int j = 1; j <= numOfTabs; j++){
              childLeftNav.append(getTab(j,currentTab,currentGroup));
            }
          }
        }
        childLeftNav.append(endGroups());
      }
      // The optional links sit between the groups table and the steps row. endGroups leaves a
      // content cell open, and both are written into it.
      if(getOptionalLinksStatus().equals("ON")){
        childLeftNav.append(getAppOptionalLinks());
      }
      // The steps row is emitted only for a current tab that has steps.
      if(numOfSteps > 0){
        childLeftNav.append(startSteps());
        for(int i = 1; i <= numOfSteps; i++){
          childLeftNav.append(getStep(i,currentStep,currentTab,currentGroup));
        }
        childLeftNav.append(endSteps());
      }
    }
    return childLeftNav.toString();
  }

  /**
   * Takes a 1-based position. Removing and reinserting at the same index keeps the order, because
   * the Link is changed in place. A position outside 1..size throws IndexOutOfBoundsException.
   */
  protected void setGroupName(int group, String name){
    int index = group - 1;
    Group tempGroup = null;
    tempGroup = (Group)groups.groupsList.remove(index);
    tempGroup.link.setLinkDisplayName(name);
    groups.groupsList.add(index,tempGroup);
  }

  /**
   * Compared with "ON" by startGroups and getChildLeftNav.
   */
  private String getOptionalLinksStatus(){
    return optionalLinksStatus;
  }

  /**
   * Takes effect on the next render. Only the exact value "ON" enables optional links.
   */
  protected void setOptionalLinksStatus(String optionalLinksStatus){
    this.optionalLinksStatus = optionalLinksStatus;
  }

  /**
   * Passes the position and value to the ToolBarGenerator unchanged; that class defines how the
   * position is interpreted.
   */
  protected void setOptionalLinkName(int optionalLink, String name){
    toolBarGenerator.setOptionalLinkName(optionalLink, name);
  }

  protected void setOptionalLinkURL(int optionalLink, String url){
    toolBarGenerator.setOptionalLinkURL(optionalLink, url);
  }

  protected void activateOptionalLink(int optionalLink, boolean activate){
    toolBarGenerator.activateOptionalLinks(optionalLink, activate);
  }

  /**
   * Wraps the toolbar's optional links with the "childleftnav" argument, then adds a one-row
   * spacer table in header style that closes off the block. The image path is read from the
   * PropertyReader on each call instead of from the cached appImagePath field.
   */
  protected String getAppOptionalLinks() throws Exception {
    StringBuffer temp = new StringBuffer();
    temp.append(toolBarGenerator.getAppOptionalLinks("childleftnav"));
    temp.append("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n\r");
    temp.append("\t<tr>\n\r");
    temp.append("\t\t<td width =\"100%\" class=\"appstableheader\"><img src=\"");
    temp.append(propertyReader.getAppImagePath() + "/" + appSpacerImg);
    temp.append("\" width=\"1\" height=\"7\" alt=\"\"></td>\n\r");
    temp.append("<td><img src=\"");
    temp.append(propertyReader.getAppImagePath() + "/" + appSpacerImg);
    temp.append("\" width=\"7\" height=\"7\" alt=\"\"></td>\n\r");
    temp.append("\t</tr>\n\r");
    temp.append("</table>\n\r");
    temp.append("<!-- // End app-specific optional links -->\n\r");
    return temp.toString();
  }

  /**
   * Same remove-and-reinsert pattern as setGroupName, changing the URL.
   */
  protected void setGroupURL(int group, String url){
    int index = group - 1;
    Group tempGroup = null;
    tempGroup = (Group)groups.groupsList.remove(index);
    tempGroup.link.setLinkURL(url);
    groups.groupsList.add(index,tempGroup);
  }

  /**
   * Requires the group to have non-null Tabs. A group created by addGroup has null Tabs until
   * addTab gives it some, so calling this first fails with a NullPointerException.
   */
  protected void setTabName(int group, int tab, String name){
    int groupIndex = group - 1;
    int tabIndex = tab -1;
    Group tempGroup = null;
    Link tempLink = null;
    Tabs tempTabs = null;
    Tab tempTab = null;
    tempGroup = (Group)groups.groupsList.remove(groupIndex);
    tempTabs = tempGroup.getTabs();
    tempTab = (Tab)tempTabs.tabsList.remove(tabIndex);
    tempLink = tempTab.getLink();
    tempLink.setLinkDisplayName(name);
    tempTab.setLink(tempLink);
    tempTabs.tabsList.add(tabIndex,tempTab);
    tempGroup.setTabs(tempTabs);
    groups.groupsList.add(groupIndex,tempGroup);
  }

  /**
   * Same pattern as setTabName, changing the tab URL. It has the same requirement that the group
   * already has tabs.
   */
  protected void setTabURL(int group, int tab, String url){
    int groupIndex = group - 1;
    int tabIndex = tab -1;
    Group tempGroup = null;
    Link tempLink = null;
    Tabs tempTabs = null;
    Tab tempTab = null;
    tempGroup = (Group)groups.groupsList.remove(groupIndex);
    tempTabs = tempGroup.getTabs();
    tempTab = (Tab)tempTabs.tabsList.remove(tabIndex);
    tempLink = tempTab.getLink();
    tempLink.setLinkURL(url);
    tempTab.setLink(tempLink);
    tempTabs.tabsList.add(tabIndex,tempTab);
    tempGroup.setTabs(tempTabs);
    groups.groupsList.add(groupIndex,tempGroup);
  }

  /**
   * Walks group, then tab, then step, removing each from its list and reinserting in reverse
   * order. The tab must have non-null Steps, which is not the case for a tab created by addTab
   * until addStep runs.
   */
  protected void setStepName(int group, int tab, int step, String name){
    int groupIndex = group - 1;
    int tabIndex = tab - 1;
    int stepIndex = step - 1;
    Group tempGroup = null;
    Tabs tempTabs = null;
    Tab tempTab = null;
    Link tempLink = null;
    Steps tempSteps = null;
    Step tempStep = null;
    tempGroup = (Group)groups.groupsList.remove(groupIndex);
    tempTabs = tempGroup.getTabs();
    tempTab = (Tab)tempTabs.tabsList.remove(tabIndex);
    tempSteps = tempTab.getSteps();
    tempStep = (Step)tempSteps.stepsList.remove(stepIndex);
    tempLink = tempStep.getLink();
    tempLink.setLinkDisplayName(name);
    tempStep.setLink(tempLink);
    tempSteps.stepsList.add(stepIndex,tempStep);
    tempTab.setSteps(tempSteps);
    tempTabs.tabsList.add(tabIndex,tempTab);
    tempGroup.setTabs(tempTabs);
    groups.groupsList.add(groupIndex,tempGroup);
  }

  /**
   * Same three-level remove-and-reinsert as setStepName, changing the step URL.
   */
  protected void setStepURL(int group, int tab, int step, String url){
    int groupIndex = group - 1;
    int tabIndex = tab - 1;
    int stepIndex = step - 1;
    Group tempGroup = null;
    Tabs tempTabs = null;
    Tab tempTab = null;
    Link tempLink = null;
    Steps tempSteps = null;
    Step tempStep = null;
    tempGroup = (Group)groups.groupsList.remove(groupIndex);
    tempTabs = tempGroup.getTabs();
    tempTab = (Tab)tempTabs.tabsList.remove(tabIndex);
    tempSteps = tempTab.getSteps();
    tempStep = (Step)tempSteps.stepsList.remove(stepIndex);
    tempLink = tempStep.getLink();
    tempLink.setLinkURL(url);
    tempStep.setLink(tempLink);
    tempSteps.stepsList.add(stepIndex,tempStep);
    tempTab.setSteps(tempSteps);
    tempTabs.tabsList.add(tabIndex,tempTab);
    tempGroup.setTabs(tempTabs);
    groups.groupsList.add(groupIndex,tempGroup);
  }

  /**
   * Appends the string as given to every group, tab and step URL. No "?" or "&" is added, so
   * "/a.jsp" with "?x=1" becomes "/a.jsp?x=1". Each call appends again, so calling twice
   * duplicates the suffix. Groups with null Tabs and tabs with null Steps are skipped at the lower
   * levels, but their own URLs are still extended.
   */
  protected void appendQueryString(String queryString){
    int numOfGroups = 0;
    int numOfTabs = 0;
    int numOfSteps = 0;
    int groupIndex = 0;
    int tabIndex = 0;
    int stepIndex = 0;
    Group tempGroup = null;
    Tabs tempTabs = null;
    Tab tempTab = null;
    Link tempTabLink = null;
    Link tempStepLink = null;
    Steps tempSteps = null;
    Step tempStep = null;
    numOfGroups = groups.getGroupsList().size();
    for(int i = 1; i <= numOfGroups; i++){
      groupIndex = i - 1;
      // Removing and reinserting at the same index in each pass keeps the list order. The loop
      // bound was read before the first removal.
      tempGroup = (Group)groups.groupsList.remove(groupIndex);
      if(tempGroup.getTabs() != null){
        numOfTabs = tempGroup.getTabs().getTabsList().size();
        for(int j = 1; j <= numOfTabs; j++){
          tabIndex = j - 1;
          tempTabs = tempGroup.getTabs();
          tempTab = (Tab)tempTabs.tabsList.remove(tabIndex);
          tempSteps = tempTab.getSteps();
          if(tempSteps != null){
            numOfSteps = tempSteps.getStepsList().size();
            for(int k = 1; k <= numOfSteps; k++){
              stepIndex = k - 1;
              tempStep = (Step)tempSteps.stepsList.remove(stepIndex);
              tempStepLink = tempStep.getLink();
              tempStepLink.setLinkURL(tempStepLink.getLinkURL() + queryString);
              tempStep.setLink(tempStepLink);
              tempSteps.stepsList.add(stepIndex,tempStep);
              tempTab.setSteps(tempSteps);
            }
          }
          tempTabLink = tempTab.getLink();
          tempTabLink.setLinkURL(tempTabLink.getLinkURL() + queryString);
          tempTab.setLink(tempTabLink);
          tempTabs.tabsList.add(tabIndex,tempTab);
          tempGroup.setTabs(tempTabs);
        }
      }
      tempGroup.link.setLinkURL(tempGroup.link.getLinkURL() + queryString);
      groups.groupsList.add(groupIndex,tempGroup);
    }
  }

  /**
   * Takes effect on the next render. Values other than STANDARD or STEPWISE make getGroup treat
   * activated groups before the current one as hidden.
   */
  protected void setGroupsType(String groupType){
    groups.setGroupsType(groupType);
  }

  /**
   * Requires the group to have non-null Tabs, which groups created by addGroup lack.
   */
  protected void setTabsType(int group, String tabType){
    int groupIndex = group - 1;
    Group tempGroup = null;
    Tabs tempTabs = null;
    tempGroup = (Group)groups.groupsList.remove(groupIndex);
    tempTabs = tempGroup.getTabs();
    tempTabs.setTabsType(tabType);
    tempGroup.setTabs(tempTabs);
    groups.groupsList.add(groupIndex,tempGroup);
  }

  /**
   * Requires both the group's Tabs and the tab's Steps to exist.
   */
  protected void setStepsType(int group, int tab, String stepType){
    int groupIndex = group - 1;
    int tabIndex = tab - 1;
    Group tempGroup = null;
    Tabs tempTabs = null;
    Tab tempTab = null;
    Steps tempSteps = null;
    tempGroup = (Group)groups.groupsList.remove(groupIndex);
    tempTabs = tempGroup.getTabs();
    tempTab = (Tab)tempTabs.tabsList.remove(tabIndex);
    tempSteps = tempTab.getSteps();
    tempSteps.setStepsType(stepType);
    tempTab.setSteps(tempSteps);
    tempTabs.tabsList.add(tabIndex,tempTab);
    tempGroup.setTabs(tempTabs);
    groups.groupsList.add(groupIndex,tempGroup);
  }

  /**
   * Removes the last group whose display name equals groupName exactly. No match leaves the list
   * unchanged. For example, with groups A, B, A, removing "A" deletes the third entry.
   */
  protected void removeGroup(String groupName){
    int index = 0;
    int groupIndex = 0;
    Group tempGroup = null;
    ListIterator iterator = null;
    iterator = groups.groupsList.listIterator();
    while(iterator.hasNext()){
      tempGroup = (Group)iterator.next();
      if(tempGroup.link.getLinkDisplayName().equals(groupName)){
        index = iterator.nextIndex();
      }
    }
    groupIndex = index - 1;
    if(index > 0){
      groups.groupsList.remove(groupIndex);
    }
  }

  /**
   * Uses get rather than remove on the group list, so the group keeps its position. Only the last
   * tab with a matching name is removed.
   */
  protected void removeTab(int group, String tabName){
    Group tempGroup = null;
    Tabs tempTabs = null;
    Tab tempTab = null;
    ListIterator iterator = null;
    int index = 0;
    int tabIndex = 0;
    int groupIndex = 0;
    groupIndex = group - 1;
    tempGroup = (Group)groups.groupsList.get(groupIndex);
    if(tempGroup.getTabs() != null){
      tempTabs = tempGroup.getTabs();
    }else{
      // A group without tabs, such as one added by addGroup, has nothing to remove.
      return;
    }
    iterator = tempTabs.getTabsList().listIterator();
    while(iterator.hasNext()){
      tempTab = (Tab)iterator.next();
      if(tempTab.link.getLinkDisplayName().equals(tabName)){
        index = iterator.nextIndex();
      }
    }
    tabIndex = index - 1;
    if(index > 0){
      tempGroup.getTabs().getTabsList().remove(tabIndex);
    }
  }

  /**
   * Only the last step with a matching name is removed. The group and tab are always reinserted,
   * whether or not a match was found.
   */
  protected void removeStep(int group, int tab, String stepName){
    int groupIndex = group - 1;
    int tabIndex = tab - 1;
    int index = 0;
    int stepIndex = 0;
    Group tempGroup = null;
    Tabs tempTabs = null;
    Tab tempTab = null;
    Link tempLink = null;
    Steps tempSteps = null;
    Step tempStep = null;
    tempGroup = (Group)groups.groupsList.remove(groupIndex);
    tempTabs = tempGroup.getTabs();
    tempTab = (Tab)tempTabs.tabsList.remove(tabIndex);
    tempSteps = tempTab.getSteps();
    // A tab without steps, such as one added by addTab, has none to match, and is put back as is.
    ListIterator iterator = (tempSteps == null ? new LinkedList() : tempSteps.stepsList).listIterator();
    while(iterator.hasNext()){
      tempStep = (Step)iterator.next();
      tempLink = tempStep.getLink();
      if(tempLink.getLinkDisplayName().equals(stepName)){
        index = iterator.nextIndex();
      }
    }
    stepIndex = index - 1;
    // A positive index only happens when the iterator came from a non-null Steps list, so
    // tempSteps is not null here.
    if(index > 0){
      tempSteps.getStepsList().remove(stepIndex);
    }
    tempTab.setSteps(tempSteps);
    tempTabs.tabsList.add(tabIndex,tempTab);
    tempGroup.setTabs(tempTabs);
    groups.groupsList.add(groupIndex,tempGroup);
  }

  /**
   * Position 0 means append at the end.
   */
  protected void addGroup(String name, String url){
    addGroup(0,name,url);
  }

  /**
   * Inserts at a 1-based position, shifting later groups down; 0 appends. With three groups,
   * addGroup(2, ...) makes the new group second and moves the old second group to third. The call
   * is silently ignored when the name or URL is null, or when eleven groups already exist. The new
   * group has null Tabs.
   */
  protected void addGroup(int group, String name, String url){
    int index = 0;
    int maxGroups = 11;
    Group tempGroup = null;
    String tempGroupName = name;
    String tempGroupURL = url;
    Link tempLink = null;
    index = group - 1;
    if(tempGroupName != null && tempGroupURL != null){
      tempLink = new Link(tempGroupName, tempGroupURL);
    }
    // The limit of eleven matches the number of groups the parser can read.
    if(tempLink != null && groups.groupsList.size() < maxGroups){
      tempGroup = new Group(tempLink,null);
      if(group == 0){
        groups.groupsList.add(tempGroup);
      }else{
        groups.groupsList.add(index,tempGroup);
      }
    }
  }

  /**
   * Tab position 0 means append.
   */
  protected void addTab(int group, String name, String url){
    addTab(group,0,name,url);
  }

  /**
   * Adds a tab at a 1-based position in the given group; 0 appends. It is ignored when the name or
   * URL is null or the group already has five tabs. A group with null Tabs gets a new Tabs of type
   * STANDARD; in that case only position 0 or 1 fits the empty list. The new tab has null Steps.
   */
  protected void addTab(int group,int tab,String name,String url){
    int tabIndex = 0;
    int maxTabs = 5;
    int numOfTabs = 0;
    int groupIndex = 0;
    Group tempGroup = null;
    Tab tempTab = null;
    Tabs tempTabs = null;
    String tempTabName = name;
    String tempTabURL = url;
    Link tempLink = null;
    LinkedList tempTabsList = null;
    tabIndex = tab - 1;
    groupIndex = group - 1;
    if(tempTabName != null && tempTabURL != null){
      tempLink = new Link(tempTabName, tempTabURL);
    }
    // The group is read with get first so the limit can be checked without touching the list. It
    // is removed only once the add will go ahead.
    tempGroup = (Group)groups.groupsList.get(groupIndex);
    if(tempGroup.getTabs() != null){
      numOfTabs = tempGroup.getTabs().getTabsList().size();
    }
    if(tempLink != null && numOfTabs < maxTabs){
      tempGroup = (Group)groups.groupsList.remove(groupIndex);
      tempTab = new Tab(tempLink,null);
      if(tempGroup.getTabs() != null){
        tempTabs = tempGroup.getTabs();
      }
      if(tempTabs!=null){
        if(tab == 0)
          tempTabs.tabsList.add(tempTab);
        else
          tempTabs.tabsList.add(tabIndex,tempTab);
      }else{
        tempTabsList = new LinkedList();
        if(tab == 0)
          tempTabsList.add(tempTab);
        else
          tempTabsList.add(tabIndex,tempTab);
        tempTabs = new Tabs("STANDARD",tempTabsList);
      }
      tempGroup.setTabs(tempTabs);
      groups.groupsList.add(groupIndex,tempGroup);
    }
  }

  /**
   * Step position 0 means append.
   */
  protected void addStep(int group, int tab, String name, String url){
    addStep(group,tab,0,name,url);
  }

  /**
   * Adds a step to a 1-based group and tab; position 0 appends. It is ignored when the name or URL
   * is null or the tab already has five steps. The group must have Tabs containing that tab. A tab
   * with null Steps gets a new Steps of type STANDARD, where only position 0 or 1 fits. New steps
   * start activated.
   */
  protected void addStep(int group,int tab, int step, String name, String url){
    int stepIndex = step - 1;
    int groupIndex = 0;
    int tabIndex = 0;
    Link tempLink = null;
    Group tempGroup = null;
    Tabs tempTabs = null;
    Tab tempTab = null;
    Steps tempSteps = null;
    Step tempStep = null;
    String tempStepName = name;
    String tempStepURL = url;
    LinkedList tempStepsList = null;
    int numOfSteps = 0;
    int maxSteps = 5;
    groupIndex = group - 1;
    tabIndex = tab - 1;
    if(tempStepName != null && tempStepURL != null)
      tempLink = new Link(tempStepName, tempStepURL);
    // Read-only look-ahead used only to count the existing steps for the limit check.
    Group tempGroup1 = (Group)groups.groupsList.get(groupIndex);
    Tabs tempTabs1 = null;
    Tab tempTab1 = null;
    if(tempGroup1.getTabs() != null){
      tempTabs1 = tempGroup1.getTabs();
      tempTab1 = (Tab)tempTabs1.getTabsList().get(tabIndex);
      if(tempTab1.getSteps() != null)
        numOfSteps = tempTab1.getSteps().getStepsList().size();
    }
    if(tempLink != null && numOfSteps < maxSteps){
      tempGroup = (Group)groups.groupsList.remove(groupIndex);
      tempTabs = tempGroup.getTabs();
      tempTab = (Tab)tempTabs.getTabsList().remove(tabIndex);
      tempSteps = tempTab.getSteps();
      if(tempSteps!=null){
        if(step == 0){
          tempStep = new Step(tempLink,true);
          tempSteps.stepsList.add(tempStep);
        }else{
          tempStep = new Step(tempLink,true);
          tempSteps.stepsList.add(stepIndex,tempStep);
        }
      }else{
        tempStepsList = new LinkedList();
        if(step == 0){
          tempStep = new Step(tempLink,true);
          tempStepsList.add(tempStep);
        }else{
          tempStep = new Step(tempLink,true);
          tempStepsList.add(stepIndex,tempStep);
        }
        tempSteps = new Steps("STANDARD",tempStepsList);
      }
      tempTab.setSteps(tempSteps);
      tempTabs.tabsList.add(tabIndex,tempTab);
      tempGroup.setTabs(tempTabs);
      groups.groupsList.add(groupIndex,tempGroup);
    }
  }
  /**
   * A deactivated group renders as plain text without a link, whatever the groups type. The remove
   * and reinsert run while holding the lock on the groups object.
   */
  public void activateGroup(int group, boolean flag){
    int index = group - 1;
    Group tempGroup = null;
    synchronized(groups){
      tempGroup = (Group)groups.groupsList.remove(index);
      tempGroup.setActivateGroup(flag);
      groups.groupsList.add(index,tempGroup);
    }
  }

  /**
   * A deactivated tab renders through getInActiveTab, as plain text.
   */
  public void activateTab(int group, int tab, boolean flag){
    int groupIndex = group - 1;
    int tabIndex = tab - 1;
    Group tempGroup = null;
    Tabs tempTabs = null;
    Tab tempTab = null;
    synchronized(groups){
      tempGroup = (Group)groups.groupsList.remove(groupIndex);
      tempTabs = tempGroup.getTabs();
      tempTab = (Tab)tempTabs.tabsList.remove(tabIndex);
      tempTab.setActivateTab(flag);
      tempTabs.tabsList.add(tabIndex,tempTab);
      tempGroup.setTabs(tempTabs);
      groups.groupsList.add(groupIndex,tempGroup);
    }
  }

  /**
   * A deactivated step renders as its bare display name.
   */
  public void activateStep(int group, int tab, int step, boolean flag){
    int groupIndex = group - 1;
    int tabIndex = tab - 1;
    int stepIndex = step - 1;
    Group tempGroup = null;
    Tabs tempTabs = null;
    Tab tempTab = null;
    Steps tempSteps = null;
    Step tempStep = null;
    synchronized(groups){
      tempGroup = (Group)groups.groupsList.remove(groupIndex);
      tempTabs = tempGroup.getTabs();
      tempTab = (Tab)tempTabs.tabsList.remove(tabIndex);
      tempSteps = tempTab.getSteps();
      tempStep = (Step)tempSteps.stepsList.remove(stepIndex);
      tempStep.setActivateStep(flag);
      tempSteps.stepsList.add(stepIndex,tempStep);
      tempTab.setSteps(tempSteps);
      tempTabs.tabsList.add(tabIndex,tempTab);
      tempGroup.setTabs(tempTabs);
      groups.groupsList.add(groupIndex,tempGroup);
    }
  }

  /**
   * Opens the outer layout table, its first row, and the navigation cell, then the fixed-width
   * inner table. A row of one-pixel spacers fixes the column widths, and a header row follows with
   * the upper-right corner image. An extra 8-pixel spacer goes first when optional links are on.
   * Only the inner table is closed later, by endGroups.
   */
  private String startGroups(){
    StringBuffer temp = new StringBuffer();
    temp.append("<!-- // start groups -->\n\r");
    temp.append("<table border=\"0\" ");
    temp.append("cellpadding=\"0\"  cellspacing=\"0\" width=\"100%\">");
    temp.append("\n\r\t<tr>\n\r");
    temp.append("\t\t<td valign=\"top\">");
    temp.append("<!-- // Hierarchical Navigation -->\n\r");
    if(getOptionalLinksStatus().equals("ON")){
      temp.append("<img src=\"" + appImagePath + "/" + appSpacerImg + "\"");
      temp.append(" alt=\"\" height=\"8\" width=\"1\"><br>\n\r");
    }
    temp.append("<table  width=\"177\" border=\"0\"");
    temp.append("cellpadding=\"0\" cellspacing=\"0\">\n\r");
    temp.append("\t\t<tr><td width=\"13\" nowrap><img src=\"");
    temp.append(appImagePath + "/" + appSpacerImg + "\"  alt=\"\"");
    temp.append(" border=\"0\" height=\"1\" width=\"13\"></td>");
    temp.append("\t\t<td width=\"8\" nowrap><img src=\"");
    temp.append(appImagePath + "/" + appSpacerImg + "\"  alt=\"\"");
    temp.append("border=\"0\" height=\"1\" width=\"8\"></td>");
    temp.append("\t\t<td width=\"139\" nowrap><img src=\"");
    temp.append(appImagePath + "/" + appSpacerImg + "\" alt=\"\"");
    temp.append("border=\"0\" height=\"1\" width=\"139\"></td>");
    temp.append("\t\t<td width=\"13\" nowrap><img src=\"");
    temp.append(appImagePath + "/" + appSpacerImg + "\" alt=\"\"");
    temp.append("border=\"0\" height=\"1\" width=\"13\"></td>");
    temp.append("\t</tr>\n\r");
    temp.append("<!--  First line - area link  -->\n\r");
    temp.append("\t<tr>\n\r");
      temp.append("<td class=\"appstableheader\"><img src=\"");
      temp.append(appImagePath + "/" + appSpacerImg + "\" alt=\"0\"");
      temp.append("border=\"0\" height=\"15\" width=\"13\"></td>");
    temp.append("<td colspan=\"2\" class=\"appstableheader\">&nbsp;</td>");
    temp.append("<td class=\"apps_tableheader\" valign=\"top\"");
    temp.append("align=\"right\"> <img src=\"");
    temp.append(appImagePath + "/" + "corner_ur_7.gif\" width=\"7\"");
    temp.append("height=\"7\" alt=\"\" border=\"0\"></td>");
    temp.append("\t</tr>\n\r");
    temp.append("\t<tr>\n\r");
    temp.append("<td colspan=\"4\" class=\"apps_button_btm\"><img src=\"");
    temp.append(appImagePath + "/" + appSpacerImg + "\" alt=\"\"");
    temp.append("border=\"0\"></td>");
    temp.append("\t</tr>\n\r");

    return temp.toString();
  }

  /**
   * Chooses how a group row renders. The current group always uses getCurrentGroup. An activated
   * group is a link when the type is STANDARD, or when it is STEPWISE and the group precedes the
   * current one. With STEPWISE and current 3, groups 1 and 2 are links and 4 onward are inactive
   * text. With any other type and current 3, groups 1 and 2 return "" and disappear. A deactivated
   * group is always inactive.
   */
  private String getGroup(int group, int currentGroup){
    String groupsType = null;
    boolean activateFlag = true;
    groupsType = groups.getGroupsType();
    activateFlag = groups.getGroup(group).getActivateGroup();
    if(group == currentGroup){
      return getCurrentGroup(group);
    }else if(activateFlag && (groupsType.equals(STANDARD)|| (group < currentGroup && groupsType.equals(STEPWISE))) ){
      return getActiveGroup(group);
    }else if(activateFlag && group <= currentGroup){
      return "";
    }else{
      return getInActiveGroup(group);
    }
  }

  /**
   * Only called for the current group, so groupCount is 0 and the history link becomes
   * history.go(0). The row is white when the group has no tabs and uses the inactive style when
   * its tabs follow below. The outer anchor always uses the configured URL; the inner one uses
   * linkURL.
   */
  private String getCurrentGroup(int group){
    StringBuffer temp = new StringBuffer();
    int numOfTabs = 0;
    int groupCount = 0;
    String linkURL = null;
    groupCount = group - childLeftNavCurrentGroup;
    if(groups.getGroup(group).getTabs() != null){
      numOfTabs = groups.getGroup(group).getTabs().getTabsList().size();
    }
    if(childLeftNavGroupHistory && groups.getGroupsType().equals(STEPWISE)){
      linkURL = "javascript:history.go(" + groupCount + ")";
    }else{
      linkURL = groups.getGroup(group).getLink().getLinkURL();
    }
    temp.append("<!--- // a current group -->");
    if(numOfTabs == 0)
      temp.append("\t\t<tr bgcolor=\"#ffffff\">\n\r");
    else
      temp.append("\t\t<tr class=\"appstablecolorinactive\">\n\r");
    temp.append("\t\t<a href=\"");
    temp.append(groups.getGroup(group).getLink().getLinkURL());
    temp.append("\">\n\r");
    temp.append("\t\t\t<td><img src=\"");
    temp.append(appImagePath + "/" + appSpacerImg + "\" alt=\"\" border=\"0\"");
    temp.append("height=\"15\" width=\"13\"></td>\n\r");
    temp.append("\t\t\t<td colspan=\"2\">");
    temp.append("<a href=\"" + linkURL);
    temp.append(" \" class=\"appnavbutton\" align=\"center\">");
    temp.append("<span class=\"hinavpeer\">");
    temp.append(groups.getGroup(group).getLink().getLinkDisplayName());
    temp.append("</span></a></td>\n\r");
    temp.append("\t\t\t<td><img src=\"");
    temp.append(appImagePath +"/" + appSpacerImg + "\" alt=\"\"");
    temp.append("border=\"0\"></td>\n\r\t\t</tr>");
    temp.append("\t<tr>\n\r");
    temp.append("<td colspan=\"4\" class=\"apps_button_btm\"><img src=\"");
    temp.append(appImagePath + "/" + appSpacerImg + "\" alt=\"\"");
    temp.append("border=\"0\"></td>");
    temp.append("\t</a></tr>\n\r");
    return temp.toString();
  }

  /**
   * The name is shown without a link. A plus icon marks groups that have tabs; otherwise a spacer
   * fills the cell.
   */
  private String getInActiveGroup(int group){
    StringBuffer temp = new StringBuffer();
    int numOfTabs = 0;
    if(groups.getGroup(group).getTabs() != null)
      numOfTabs = groups.getGroup(group).getTabs().getTabsList().size();
    temp.append("<!--- // a current group -->");
    temp.append("\t\t<tr>\n\r");
    temp.append("\t\t\t<td class=\"appstablecolorinactive\"><img src=\"");
    temp.append(appImagePath + "/" + appSpacerImg + "\" alt=\"\" border=\"0\"");
    temp.append("height=\"15\" width=\"13\"></td>\n\r");
    temp.append("\t\t\t<td colspan=\"2\" class=\"appstablecolorinactive\">");
    temp.append("<span class=\"apphinavinactive\">");
    temp.append(groups.getGroup(group).getLink().getLinkDisplayName());
    temp.append("</span></td>\n\r");
    temp.append("\t\t\t<td class=\"appstablecolorinactive\"><img src=\"");
    if(numOfTabs > 0)
      temp.append(appImagePath + "/" + "hinav_plus.gif\" alt=\"\"");
    else
      temp.append(appImagePath + "/" + appSpacerImg + "\" alt=\"\"");
    temp.append("border=\"0\"></td>\n\r\t\t</tr>");
    temp.append("\t<tr>\n\r");
    temp.append("<td colspan=\"4\" class=\"apps_button_btm\"><img src=\"");
    temp.append(appImagePath + "/" + appSpacerImg + "\" alt=\"\"");
    temp.append("border=\"0\"></td>");
    temp.append("\t</tr>\n\r");
    return temp.toString();
  }

  /**
   * Renders a group as a link. Under STEPWISE with group history on, only groups before the
   * current one reach this method, so the offset is negative: group 1 with current group 3 gives
   * history.go(-2). The plus icon is itself a link when the group has tabs.
   */
  private String getActiveGroup(int group){
    StringBuffer temp = new StringBuffer();
    int numOfTabs = 0;
    int groupCount = 0;
    String linkURL = null;
    groupCount = group - childLeftNavCurrentGroup;
    if(groups.getGroup(group).getTabs() != null){
      numOfTabs = groups.getGroup(group).getTabs().getTabsList().size();
    }
    if(childLeftNavGroupHistory && groups.getGroupsType().equals(STEPWISE)){
      linkURL = "javascript:history.go(" + groupCount + ")";
    }else{
      linkURL = groups.getGroup(group).getLink().getLinkURL();
    }
    temp.append("<!--- // a current group -->");
    temp.append("\t\t<tr>\n\r");
    temp.append("\t\t<a href=\"");
    temp.append(groups.getGroup(group).getLink().getLinkURL());
    temp.append("\">\n\r");
    temp.append("\t\t\t<td class=\"appstablecolorinactive\"><img src=\"");
    temp.append(appImagePath + "/" + appSpacerImg + "\" alt=\"\" border=\"0\"");
    temp.append("height=\"15\" width=\"13\"></td>\n\r");
    temp.append("\t\t\t<td colspan=\"2\" class=\"appstablecolorinactive\">");
    temp.append("<a href=\"" + linkURL);
    temp.append(" \" class=\"appnavbutton\" align=\"center\">");
    temp.append("<span class=\"hinavpeer\">");
    temp.append(groups.getGroup(group).getLink().getLinkDisplayName());
    temp.append("</span></a></td>\n\r");
    temp.append("\t\t\t<td class=\"appstablecolorinactive\">");
    temp.append("<a href=\"" + linkURL + "\"> <img src=\"");
    if(numOfTabs > 0)
      temp.append(appImagePath + "/" + "hinav_plus.gif\" alt=\"\"");
    else
      temp.append(appImagePath + "/" + appSpacerImg + "\" alt=\"\"");
    temp.append("border=\"0\"></a></td>\n\r\t\t</tr>");
    temp.append("\t<tr>\n\r");
    temp.append("<td colspan=\"4\" class=\"apps_button_btm\"><img src=\"");
    temp.append(appImagePath + "/" + appSpacerImg + "\" alt=\"\"");
    temp.append("border=\"0\"></td>");
    temp.append("\t</a></tr>\n\r");
    return temp.toString();

  }

  /**
   * Adds the bottom row with the lower-right image and closes the inner table and the navigation
   * cell. It then adds a 14-pixel gap cell and opens a full-width content cell that is left open
   * for the optional links and steps that follow.
   */
  private String endGroups(){
    StringBuffer temp = new StringBuffer();
    temp.append("<!-- Bottom line -->");
    temp.append("<tr><td colspan=\"3\" class=\"appstableheader\">");
    temp.append("<img src=\"" + appImagePath + "/" + appSpacerImg + "\"");
    temp.append("alt=\"\" border=\"0\"></td>");
    temp.append("<td class=\"appstableheader\" valign=\"bottom\"");
    temp.append(" align=\"right\"><img src=\"" + appImagePath);
    temp.append("/hinav_loright.gif\" alt=\"\" border=\"0\"></td>");
    temp.append("\t</tr>\n\r");
    temp.append(" </table><!-- End Hierarchical Navigation --></td>"  );
    temp.append("<td><img src=\"" + appImagePath + "/");
    temp.append(appSpacerImg + "\" width=\"14\" height=\"1\" alt=\"\"></td>");
    temp.append("<td valign=\"top\" width=\"100%\">");
    return temp.toString();
  }

  /**
   * Applies the same rules as getGroup, using the current group's tabs type. The current group's
   * Tabs is not null here, because tabs are rendered only when numOfTabs is positive.
   */
  private String getTab(int tab, int currentTab, int currentGroup){
    String tabsType = null;
    boolean activateFlag = true;
    tabsType		= groups.getGroup(currentGroup).getTabs().getTabsType();
    activateFlag	= groups.getGroup(currentGroup).getTabs().getTab(tab).getActivateTab();
    if( tab == currentTab ){
      return getCurrentTab(currentGroup,tab);
    }else if( activateFlag && (tabsType.equals(STANDARD) || (tab < currentTab && tabsType.equals(STEPWISE)) ) ){
      return getActiveTab(currentGroup,tab);
    }else if( activateFlag && tab <= currentTab){
      return "";
    }else{
      return getInActiveTab(currentGroup,tab);
    }
  }

  /**
   * Under STEPWISE with tab history on, only tabs before the current one are active, so the offset
   * is negative: tab 1 with current tab 3 gives history.go(-2).
   */
  private String getActiveTab(int group, int tab){
    StringBuffer temp = new StringBuffer();
    int tabCount = 0;
    String linkURL = null;
    tabCount = tab - childLeftNavCurrentTab;
    if(childLeftNavTabHistory && groups.getGroup(group).getTabs().getTabsType().equals(STEPWISE)){
      linkURL = "javascript:history.go(" + tabCount + ")";
    }else{
      linkURL = groups.getGroup(group).getTabs().getLink(tab).getLinkURL();
    }
    temp.append("<!--// tabs -->\n\r");
    temp.append("\t\t\t<tr class=\"apps_buttonnext\">\n\r\t\t\t\t<td>");
    temp.append("<img src=\"" + appImagePath + "/" + appSpacerImg + "\" ");
    temp.append(" width=\"1\" height=\"1\" alt=\"\">\n\r\t\t\t\t</td>");
    temp.append("\n\r\t\t\t\t<td><img src=\"" + appImagePath + "/");
    temp.append(appSpacerImg + "\" width=\"1\" height=\"1\" alt=\"\">");
    temp.append("\n\r\t\t\t\t</td>\n\r\t\t\t\t");
    temp.append("<td>");
    temp.append("<a href=\"" + linkURL);
    temp.append(" \" class=\"appnavbutton\" align=\"center\">");
    temp.append("<span class=\"hinavpeer\">");
    temp.append(groups.getGroup(group).getTabs().getLink(tab).getLinkDisplayName());
    temp.append("</span></a></td>\n\r");
    temp.append("\t\t\t\t<td><img src=\"" + appImagePath + "/" + appSpacerImg);
    temp.append("\" alt=\"\" border=\"0\">\n\r\t\t\t\t</td>\n\r");
    temp.append("\t\t\t</tr>\n\r\t\t\t<tr>\n\r\t\t\t\t<td colspan=\"4\"");
    temp.append("class=\"apps_button_btm\"><img src=\"" + appImagePath + "/");
    temp.append(appSpacerImg + "\" alt=\"\" border=\"0\"></td>\n\r\t\t\t</tr>");
    return temp.toString();
  }

  /**
   * Shows the tab name as unlinked text in the inactive style.
   */
  private String getInActiveTab(int group, int tab){
    StringBuffer temp = new StringBuffer();
    temp.append("<!--// tabs -->\n\r");
    temp.append("\t\t\t<tr class=\"apps_buttonnext\">\n\r\t\t\t\t<td>");
    temp.append("<img src=\"" + appImagePath + "/" + appSpacerImg + "\" ");
    temp.append(" width=\"1\" height=\"1\" alt=\"\">\n\r\t\t\t\t</td>");
    temp.append("\n\r\t\t\t\t<td><img src=\"" + appImagePath + "/");
    temp.append(appSpacerImg + "\" width=\"1\" height=\"1\" alt=\"\">");
    temp.append("\n\r\t\t\t\t</td>\n\r\t\t\t\t");
    temp.append("<td><span class=\"apphinavinactive\">");
    temp.append(groups.getGroup(group).getTabs().getLink(tab).getLinkDisplayName());
    temp.append("</span></td>\n\r\t\t\t\t<td><img src=\"" + appImagePath);
    temp.append("/" + appSpacerImg + "\" alt=\"\" border=\"0\">\n\r\t\t\t\t");
    temp.append("</td>\n\r\t\t\t</tr>\n\r\t\t\t<tr>\n\r\t\t\t\t");
    temp.append("<td colspan=\"4\"");
    temp.append("class=\"apps_button_btm\"><img src=\"" + appImagePath + "/");
    temp.append(appSpacerImg + "\" alt=\"\" border=\"0\"></td>\n\r\t\t\t</tr>");
    return temp.toString();
  }

  /**
   * The current tab gets a white row. Its history offset is always 0, since tab equals the current
   * tab.
   */
  private String getCurrentTab(int group, int tab){
    StringBuffer temp = new StringBuffer();
    int tabCount = 0;
    String linkURL = null;
    tabCount = tab - childLeftNavCurrentTab;
    if(childLeftNavTabHistory && groups.getGroup(group).getTabs().getTabsType().equals(STEPWISE)){
      linkURL = "javascript:history.go(" + tabCount + ")";
    }else{
      linkURL = groups.getGroup(group).getTabs().getLink(tab).getLinkURL();
    }
    temp.append("<!--// tabs -->\n\r");
    temp.append("\t\t\t<tr bgcolor=\"#ffffff\">\n\r\t\t\t\t<td>");
    temp.append("<img src=\"" + appImagePath + "/" + appSpacerImg + "\" ");
    temp.append(" width=\"1\" height=\"1\" alt=\"\">\n\r\t\t\t\t</td>");
    temp.append("\n\r\t\t\t\t<td><img src=\"" + appImagePath + "/");
    temp.append(appSpacerImg + "\" width=\"1\" height=\"1\" alt=\"\">");
    temp.append("\n\r\t\t\t\t</td>\n\r\t\t\t\t");
    temp.append("<td>");
    temp.append("<a href=\"" + linkURL);
    temp.append(" \" class=\"appnavbutton\" align=\"center\">");
    temp.append("<span class=\"hinavpeer\">");
    temp.append(groups.getGroup(group).getTabs().getLink(tab).getLinkDisplayName());
    temp.append("</span></a></td>\n\r");
    temp.append("\t\t\t\t<td><img src=\"" + appImagePath);
    temp.append("/" + appSpacerImg + "\" alt=\"\" border=\"0\">");
    temp.append("\n\r\t\t\t\t</td>\n\r\t\t\t</tr>\n\r\t\t\t<tr>\n\r");
    temp.append("\t\t\t\t<td colspan=\"4\" class=\"apps_button_btm\">");
    temp.append("<img src=\"" + appImagePath + "/");
    temp.append(appSpacerImg + "\" alt=\"\" border=\"0\">");
    temp.append("</td>\n\r\t\t\t</tr>");
    return temp.toString();
  }

  /**
   * Opens a table with a 5-pixel spacer row, then a cell and span into which the steps are written
   * inline. endSteps closes them.
   */
  private String startSteps(){
    StringBuffer temp = new StringBuffer();
    temp.append("<table border=\"0\" cellpadding=\"0\"  cellspacing=\"0\" valign=\"top\" width=\"100%\"><tr>");
    temp.append("<td><img src=\"" + appImagePath + "/" + appSpacerImg + "\" ");
    temp.append(" width=\"1\" height=\"5\" alt=\"\"></td></tr><tr>");
    temp.append("<td valign=\"top\" height=\"1\" width=\"100%\"><span class=\"");
    temp.append("appnavtext\">");
    return temp.toString();
  }

  /**
   * Every step after the first is preceded by a separator: " | " for STANDARD and " > " for any
   * other type. The current step uses getCurrentStep, activated earlier or STANDARD steps become
   * links, and later ones are plain text. The "" branch returns before the separator is used, so a
   * hidden step leaves no separator. With an unknown type and current step 3, steps 1 and 2 vanish
   * and the output begins with the separator before step 3.
   */
  private String getStep(int step, int currentStep, int currentTab, int currentGroup){
    StringBuffer temp = new StringBuffer();
    String stepsType = null;
    boolean activateFlag = true;
    stepsType 		= groups.getGroup(currentGroup).getTabs().getTab(currentTab).getSteps().getStepsType();
    activateFlag	= groups.getGroup(currentGroup).getTabs().getTab(currentTab).getSteps().getStep(step).getActivateStep();
    if(step > 1){
      if(stepsType.equals(STANDARD)){
        temp.append("&nbsp;&nbsp;|&nbsp;&nbsp;");
      }else{
        temp.append("&nbsp;&nbsp;&gt;&nbsp;&nbsp;");
      }
    }
    if(step == currentStep)
      temp.append(getCurrentStep(step,currentTab,currentGroup));
    else
      if( activateFlag && (stepsType.equals(STANDARD) || (step < currentStep && stepsType.equals(STEPWISE)) ) )
          temp.append(getActiveStep(step,currentTab,currentGroup));
      else if( activateFlag && step <= currentStep){
        return "";
      }else
          temp.append(getInActiveStep(step,currentTab,currentGroup));
    return temp.toString();
  }

  /**
   * The history check uses the recorded current group and tab rather than the parameters. In the
   * getChildLeftNav flow they hold the same values. The offset is 0 because this step is the
   * current one.
   */
  private String getCurrentStep(int step, int tab, int group){
    StringBuffer temp = new StringBuffer();
    String linkURL = null;
    int stepCount = 0;
    stepCount = step - childLeftNavCurrentStep;
    if(childLeftNavStepHistory && groups.getGroup(childLeftNavCurrentGroup).getTabs().getTab(childLeftNavCurrentTab).getSteps().getStepsType().equals(STEPWISE)){
      linkURL = "javascript:history.go(" + stepCount + ")";
    }else{
      linkURL = groups.getGroup(group).getTabs().getTab(tab).getSteps().getStep(step).getLink().getLinkURL();
    }
    temp.append("<a href=\"");
    temp.append(linkURL);
    temp.append(" \" class=\"appnavcurrent\">");
    temp.append(groups.getGroup(group).getTabs().getTab(tab).getSteps().getStep(step).getLink().getLinkDisplayName());
    temp.append("</a>");
    return temp.toString();
  }

  /**
   * Under STEPWISE with step history on, active steps precede the current one: step 1 with current
   * step 4 gives history.go(-3).
   */
  private String getActiveStep(int step, int tab, int group){
    StringBuffer temp = new StringBuffer();
    String linkURL = null;
    int stepCount = 0;
    stepCount = step - childLeftNavCurrentStep;
    if(childLeftNavStepHistory && groups.getGroup(childLeftNavCurrentGroup).getTabs().getTab(childLeftNavCurrentTab).getSteps().getStepsType().equals(STEPWISE)){
      linkURL = "javascript:history.go(" + stepCount + ")";
    }else{
      linkURL = groups.getGroup(group).getTabs().getTab(tab).getSteps().getStep(step).getLink().getLinkURL();
    }
    temp.append("<a href=\"");
    temp.append(linkURL);
    temp.append(" \" class=\"appnavlink\">");
    temp.append(groups.getGroup(group).getTabs().getTab(tab).getSteps().getStep(step).getLink().getLinkDisplayName());
    temp.append("</a>");
    return temp.toString();
  }

  /**
   * Outputs only the display name, with no link or markup.
   */
  private String getInActiveStep(int step, int tab, int group){
    StringBuffer temp = new StringBuffer();
    temp.append(groups.getGroup(group).getTabs().getTab(tab).getSteps().getStep(step).getLink().getLinkDisplayName());
    return temp.toString();
  }

  /**
   * Closes only the span, cell and table opened by startSteps. The content cell and outer table
   * opened earlier stay open in the returned fragment.
   */
  private String endSteps(){
    StringBuffer temp = new StringBuffer();
    temp.append("</span>");
    temp.append("</td></tr>\n\r");
    temp.append("</table>");
    temp.append("<!-- // END HORIZONTAL NAV WITH SECONDARY-->\n\r");
    return temp.toString();
  }

/**
 * A class that represents all of the groups in the left nav
 */
  private class Groups{
    /**
     * STANDARD, STEPWISE, some other value, or null when GROUPS.TYPE is absent.
     */
    private String groupsType = null;
    /**
     * Groups in display order; the group at 1-based position p is stored at index p-1.
     */
    private LinkedList groupsList = null;

    protected Groups(String groupsType, LinkedList groupsList){
      setGroupsList(groupsList);
      setGroupsType(groupsType);
    }

    protected void setGroupsList(LinkedList groupsList){
      this.groupsList = groupsList;
    }

    protected void setGroupsType(String groupsType){
      this.groupsType = groupsType;
    }

    /**
     * Converts a 1-based position: getGroup(1) returns the first group. Position 0 becomes get(-1)
     * and throws IndexOutOfBoundsException.
     */
    protected Group getGroup(int index){
      return (Group)groupsList.get(--index);
    }

    protected LinkedList getGroupsList(){
      return groupsList;
    }

    protected String getGroupsType(){
      return groupsType;
    }
  }

/**
 * A class that represents each group in the left nav
 */
  private class Group{
    /**
     * Display name and URL. The setters in the outer class change this object in place.
     */
    private Link link = null;
    /**
     * Null for groups created by addGroup until a tab is added. Parsed groups always have a Tabs,
     * possibly empty.
     */
    private Tabs tabs = null;
    /**
     * Starts true. activateGroup(…, false) makes getGroup render the group as inactive text.
     */
    private boolean activateGroup = true;

    protected Group( Link link,Tabs tabs ){
      setLink(link);
      setTabs(tabs);
    }

    protected void setLink( Link link ){
      this.link = link;
    }

    protected void setTabs( Tabs tabs ){
      this.tabs = tabs;
    }

    protected void setActivateGroup( boolean flag ){
      activateGroup = flag;
    }

    protected Link getLink(){
      return link;
    }

    protected Tabs getTabs(){
      return tabs;
    }

    protected boolean getActivateGroup(){
      return activateGroup;
    }
  }

/**
 * A class that represents all of the tabs within a given group for the left nav
 */
  private class Tabs{
    /**
     * Compared with STANDARD and STEPWISE in getTab and when building tab links.
     */
    private String tabsType = null;
    private LinkedList tabsList = null;

    protected Tabs(String tabsType, LinkedList tabsList){
      setTabsList(tabsList);
      setTabsType(tabsType);
    }

    protected void setTabsList(LinkedList tabsList){
      this.tabsList = tabsList;
    }

    protected void setTabsType(String tabsType){
      this.tabsType = tabsType;
    }

    /**
     * 1-based, like Groups.getGroup. Position 0 throws IndexOutOfBoundsException.
     */
    protected Tab getTab(int index){
      return (Tab)tabsList.get(--index);
    }

    protected LinkedList getTabsList(){
      return tabsList;
    }

    protected String getTabsType(){
      return tabsType;
    }

    /**
     * Shortcut for the Link of the tab at a 1-based position.
     */
    protected Link getLink(int index){
      return getTab(index).getLink();
    }
  }

/**
 * A class that represents each tab within the left nav
 */
  private class Tab{
    private Link link = null;
    /**
     * Null for tabs created by addTab until a step is added. Parsed tabs always have a Steps,
     * possibly empty.
     */
    private Steps steps = null;
    /**
     * Starts true. When false, getTab renders the tab as inactive text.
     */
    private boolean activateTab = true;

    protected Tab(Link link, Steps steps){
      setLink(link);
      setSteps(steps);
    }

    protected void setLink( Link link ){
      this.link = link;
    }

    protected void setSteps( Steps steps ){
      this.steps = steps;
    }

    protected void setActivateTab(boolean flag){
      activateTab = flag;
    }

    protected Link getLink(){
      return link;
    }

    protected Steps getSteps(){
      return steps;
    }

    protected boolean getActivateTab(){
      return activateTab;
    }
  }

/**
 * A class that represents all of the steps within a given tab for the left nav
 */
  private class Steps{
    /**
     * Steps in display order; position p is stored at index p-1.
     */
    private LinkedList stepsList = null;
    /**
     * STANDARD selects the " | " separator; anything else, including STEPWISE, selects " > ".
     */
    private String stepsType = null;

    /**
     * The private members are still reachable from the enclosing class, which is where every call
     * to them is made.
     */
    private Steps(String type, LinkedList stepsList){
      setStepsType(type);
      setStepsList(stepsList);
    }

    private void setStepsType(String type){
      stepsType = type;
    }

    private void setStepsList(LinkedList stepsList){
      this.stepsList = stepsList;
    }

    private LinkedList getStepsList(){
      return stepsList;
    }

    private String getStepsType(){
      return stepsType;
    }

    /**
     * 1-based, like the other getters. Position 0 throws IndexOutOfBoundsException.
     */
    private Step getStep(int index){
      return (Step)stepsList.get(--index);
    }
  }

/**
 * A class that represents each step within a given tab for the left nav
 */
  private class Step{
    private Link link = null;
    /**
     * Starts true. When false, getStep renders only the step's display name.
     */
    private boolean activateStep = true;

    protected Step(Link link,boolean flag){
      setLink(link);
      setActivateStep(true);
    }

    protected void setLink( Link link ){
      this.link = link;
    }

    protected void setActivateStep(boolean flag){
      activateStep = flag;
    }

    protected Link getLink(){
      return link;
    }

    protected boolean getActivateStep(){
      return activateStep;
    }
  }

  /**
   * Sample run: sets a root-path system property and builds the path to a tabs.properties file
   * under a sample templates folder. It creates a PropertyReader for that template set, then
   * prints the navigation for group 2, tab 2. Any exception, including an out-of-range position,
   * is printed as a stack trace.
   */
  public static void main(String[] args) {
      try{
          System.setProperty("com.cisco.appsui.rootPath", "E:/cisco/templates/");
          String rootPath = System.getProperty("com.cisco.appsui.rootPath");
          String appTemplates = "sampleAppInterimTemplates";
          String filePath = rootPath + "/" + appTemplates + "/properties/tabs.properties";
          PropertyReader pReader = new PropertyReader(appTemplates);
          ChildLeftNavGenerator childLeftNav = new ChildLeftNavGenerator(pReader,filePath);
          // The step defaults to 0, so the steps row, if any, shows no current step.
          System.out.println(childLeftNav.getChildLeftNav(2,2));
      }catch( Exception e){
          e.printStackTrace();
      }
  }
}
