/*
 * Keeps an ordered list of step names for a multi-step process and renders it as HTML, marking one
 * step as current. The step limits, image path and spacer image come from a PropertyReader at
 * construction. The path-taking constructors also load step names from a properties file, which is
 * cached in a static table keyed by path and shared by all instances. Steps can then be inserted,
 * removed or made current by 1-based number or by name. getAppNavSteppedProcess checks the step
 * count, then fills HTML molds for the header, each step and the footer.
 */
package com.cisco.appsui.core;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;

public class AppNavSteppedProcess {

    private PropertyReader propertyReader = null;
    private int minimumStepLimit;
    private int maximumStepLimit;
    /**
     * This is 1-based and starts at the first step. It is not adjusted when steps are added or
     * removed, so it can point past the end; then no step is rendered as current.
     */
    private int currentStepNumber = 1;
    private String appImagePath = null;
    private String appSpacerImg = null;
    private String fileSeparator = null;
    private ArrayList stepsList = null;
    /**
     * Static and shared by every instance; maps a properties file path to the Properties last
     * loaded from it, replacing any earlier entry for that path.
     */
    private static Hashtable appNavPropertiesHashtable = null;

    static {
        appNavPropertiesHashtable = new Hashtable();
    }

    /**
     * Limits are read first because setAppNavSteppedProcess checks the maximum while loading steps
     * from filePath; a missing or unreadable file makes the constructor throw.
     */
    public AppNavSteppedProcess(PropertyReader pReader,
                                String filePath) throws FileNotFoundException,
            SecurityException, IOException, Exception {

        stepsList = new ArrayList();
        propertyReader = pReader;
        fileSeparator = System.getProperty("file.separator");
        appImagePath = propertyReader.getAppImagePath();
        appSpacerImg = propertyReader.getAppSpacerImg();
        maximumStepLimit =
                propertyReader.getSteppedProcessMaximumStepLimit();
        minimumStepLimit =
                propertyReader.getSteppedProcessMinimumStepLimit();

        Properties appNavSteppedProcessProps = getAppNewProps(filePath);
        setAppNavSteppedProcess(appNavSteppedProcessProps);
    }

    /**
     * Same as the two-argument constructor, but creates its own PropertyReader with the
     * no-argument constructor.
     */
    public AppNavSteppedProcess(String filePath) throws FileNotFoundException,
            SecurityException, IOException, Exception {
        stepsList = new ArrayList();
        propertyReader = new PropertyReader();
        fileSeparator = System.getProperty("file.separator");
        appImagePath = propertyReader.getAppImagePath();
        appSpacerImg = propertyReader.getAppSpacerImg();
        maximumStepLimit =
                propertyReader.getSteppedProcessMaximumStepLimit();
        minimumStepLimit =
                propertyReader.getSteppedProcessMinimumStepLimit();
        Properties appNavProps = getAppNewProps(filePath);
        setAppNavSteppedProcess(appNavProps);

    }

    /**
     * Starts with no steps; they must be added with addStep, addAppNavSteppedProcessStep or
     * setAppNavSteppedProcess before rendering.
     */
    public AppNavSteppedProcess() throws FileNotFoundException,
            SecurityException, IOException, Exception {

        if (stepsList != null) {
            stepsList.clear();
        } else {
            stepsList = new ArrayList();
        }
        propertyReader = new PropertyReader();
        fileSeparator = System.getProperty("file.separator");
        appImagePath = propertyReader.getAppImagePath();
        appSpacerImg = propertyReader.getAppSpacerImg();
        maximumStepLimit =
                propertyReader.getSteppedProcessMaximumStepLimit();
        minimumStepLimit =
                propertyReader.getSteppedProcessMinimumStepLimit();

    }

    public void addStep(String stepName) throws Exception{

        // Appends at the end, since number size+1 is always a valid position. It throws only for a
        // null or duplicate name or when the list is full.
        addAppNavSteppedProcessStep(stepsList.size()+1, stepName);

    }

    private Properties getAppNewProps(String filePath) throws FileNotFoundException,
            IOException, SecurityException, Exception {

        return readProps(filePath); //Holds the Properties of AppNavSteppedProcess
    }

    private Properties readProps(String filePath) throws FileNotFoundException,
            SecurityException, IOException, Exception {

        FileInputStream inFile = null;
        Properties props = new Properties();

        // The stream is opened outside the try, so a failed open leaves nothing to close; once it
        // is open, the finally closes it whether or not load fails.
        inFile = new FileInputStream(filePath);
        try {
            props.load(inFile);
        } finally {
            inFile.close();
        }

        // Cache the loaded Properties against the file name.
        this.setProps(filePath, props);

        // Reads back through the shared table, so the result is the object just stored unless
        // another instance replaced the entry for this path in between.
        return this.getAppNavSteppedProps(filePath);
    }

    private void setProps(String filePath, Properties props) {

        // Locks the shared table so that puts from concurrent instances do not interleave;
        // Hashtable methods are themselves synchronized on the same object.
        synchronized (appNavPropertiesHashtable) {

            appNavPropertiesHashtable.put(filePath, props);
        }
    }

    private Properties getAppNavSteppedProps(String filePath) throws Exception {

        return (Properties) appNavPropertiesHashtable.get(filePath);
    }

    public void setAppNavSteppedProcess(Properties pr) throws FileNotFoundException,
                                                                                 SecurityException,
                                                                                 IOException,
                                                                                 Exception {

        boolean more   = true;
        String stepName = null;
        int index = 0;

        // Reads STEPPEDPROCESS.STEP.<key>.NAME for each key of
        // CampConstants.APPNAVSTEPPEDPROCESSPROPNAMES in order. It stops at the first missing
        // name, so steps after a gap are never read, and after the last key at the latest.
        while(more && index < CampConstants.APPNAVSTEPPEDPROCESSPROPNAMES.length) {

            stepName = pr.getProperty("STEPPEDPROCESS.STEP." +
                                                 CampConstants.APPNAVSTEPPEDPROCESSPROPNAMES[index]+ "." +"NAME");

            // The trimmed name is compared, ignoring case, with every name already in the list,
            // including steps added before this call.
            if (stepName != null && checkForStepName(stepName.trim())) {

                throw new Exception("Duplicate step Name.");

            }
            else if (stepName != null) {

                stepName = stepName.trim();
                // Inserts at the loop position rather than the end, so steps already in the list
                // shift back: with [A] and file steps B and C, the list becomes [B, C, A].
                stepsList.add(index,stepName);
            }
            else {

                more = false;
            }
            index++;
        }

        // The maximum is checked only after all steps are added, against the whole list, so when
        // this throws the list already holds the extra steps. The minimum is not checked here.
        if (stepsList.size() > maximumStepLimit) {

            throw new Exception("Exceeding Maximum no of steps. The maximum limit is " +
                                maximumStepLimit);
        }
    }

    /**
     * Scans the whole list even after a match. Names are compared ignoring case but not trimmed,
     * so "Step" and "step" clash while "Step " and "Step" do not.
     */
    private boolean checkForStepName(String stepName) {
        boolean stepNameExists = false;

        if (stepsList.size() > 0) {

            for (int index=0;index < stepsList.size();index++) {

                if (stepName.equalsIgnoreCase(stepsList.get(index).toString())) {

                    stepNameExists = true;
                }
            }
        }
        return stepNameExists;
    }

    /**
     * Inserts at 1-based stepNumber and shifts later steps back. Valid numbers run from 1 to
     * size+1, so with three steps, 4 appends and 5 is rejected. The checks run in order: null,
     * duplicate, range against the maximum, position, then fullness.
     */
    public void addAppNavSteppedProcessStep(int stepNumber,
                                            String stepName) throws Exception {

        if (stepName == null) {

            throw new Exception("StepName is null");
        }

        if (checkForStepName(stepName)) {

            throw new Exception("Duplicate Step Name");
        }

        if (stepNumber > 0 && stepNumber <= maximumStepLimit) {

            if (stepNumber - 1 <= stepsList.size()) { //stepsList is 0 based array

                // Checked before inserting, so with a maximum of 5 a sixth step is refused even at
                // a valid position.
                if (stepsList.size() >= maximumStepLimit) {

                    throw new Exception("Exceeding Maximum no of steps. The maximum Step Limit is " +
                                        maximumStepLimit);

                }
                else {

                    stepsList.add(stepNumber - 1 , stepName);
                }
            }
            else {

                throw new Exception("Invalid Step Number");
            }
        }
        else {

            throw new Exception("Invalid Step number " + stepNumber +
                                ". Minimum Step Limit is " + minimumStepLimit +
                                " and Maximum Step Limit is " + maximumStepLimit +
                                ". And stepNumber should start from 1");
        }
    }

    /**
     * Later steps move up one place while currentStepNumber stays the same, so removing a step
     * before the current one moves the marker onto the following step.
     */
    public void removeAppNavSteppedProcessStep(int stepNumber) throws Exception {
        if (stepNumber > 0 && stepNumber <= stepsList.size()) {


            stepsList.remove(stepNumber - 1);
        }
        else {

            throw new Exception("Step number " + stepNumber + " does not exist");
        }
    }

    /**
     * An empty name always throws. Otherwise the loop below uses the same case-insensitive match
     * as checkForStepName, so it finds an entry; inserts refuse such duplicates, so that entry is
     * the only match.
     */
    public void removeAppNavSteppedProcessStep(String stepName) throws Exception {

        if (stepName == null || "".equals(stepName) || !checkForStepName(stepName)) {

            throw new Exception("Step Name " + stepName + " does not exist");
        }
        else {

            // Removes the step whose name matched, in whatever case it is stored.
            for (int index=0;index < stepsList.size();index++) {

                if (stepName.equalsIgnoreCase(stepsList.get(index).toString())) {

                    stepsList.remove(index);
                    break;
                }
            }
        }
    }

    /**
     * Only 1 to the current step count is accepted; with four steps, 5 throws.
     */
    public void setCurrentAppNavSteppedProcessStep(int stepNumber) throws Exception {

        if (stepNumber > 0 && stepNumber <= stepsList.size()) {


            currentStepNumber = stepNumber;
        }
        else {

            throw new Exception("You cannot set current step to " + stepNumber +
                                ". Step " + stepNumber + " does not exist.");
        }
    }

    public int getCurrentAppNavSteppedProcessStep() {

        return currentStepNumber;
    }

    /**
     * Fails on an empty list or on fewer than minimumStepLimit steps; the maximum is not checked
     * here. Each call reads every mold through a new HTMLMoldReader.
     */
    public String getAppNavSteppedProcess() throws Exception {

        if (stepsList.size() <= 0) {

            throw new Exception("There are no steps defined");
        }
        else {
            if (stepsList.size() < minimumStepLimit) {

                throw new Exception("Minimum " + minimumStepLimit +
                                    " steps are mandatory. Current no of steps are " +
                                     stepsList.size());
            }
        }

        HTMLMoldReader htmlReader = new HTMLMoldReader();

        StringBuffer steppedProcessBuffer = new StringBuffer();

        String stepName = "";

        //Getting The inactive Stepped process.
        String inactiveStepStr = htmlReader.getHTMLMold("stepped_process_inactive_step.html");
        // Getting The Active Stepped Process
        String currentStepStr = htmlReader.getHTMLMold("stepped_process_current_step.html");

        // Getting The Header For The Stepped Process
        String headerStr = htmlReader.getHTMLMold("stepped_process_header.html");

        // Getting The Footer For The Stepped Process
        String footerStr = htmlReader.getHTMLMold("stepped_process_footer.html");

        // Merging the Stepped Process With Header and Footer
        steppedProcessBuffer.append(headerStr);

        // Replacing the stepped Process name in the mold and combining it
        // together

        for( int index=0; index < stepsList.size(); index++) {

            stepName = stepsList.get(index).toString();

            // index is 0-based and currentStepNumber is 1-based: with current step 2 of 4, index 1
            // gets the current mold and indexes 0, 2 and 3 get the inactive one.
            if (index == (currentStepNumber - 1)) {

                // The step name is inserted literally, so a "$" or "\" in it is copied.
                String tempStr = currentStepStr.replace("%%STEPPEDPROCESSSTEPNAME%%",
                                                                          stepName);
                steppedProcessBuffer.append(tempStr);
            }
            else if (index < (currentStepNumber - 1))  {

                String tempStr = inactiveStepStr.replace("%%STEPPEDPROCESSSTEPNAME%%",
                                                                           stepName);
                steppedProcessBuffer.append(tempStr);

            }
            else if (index > (currentStepNumber - 1)){

                String tempStr = inactiveStepStr.replace("%%STEPPEDPROCESSSTEPNAME%%",
                                                                           stepName);
                steppedProcessBuffer.append(tempStr);
            }
        }


        // The output is the header, then one filled mold per step in list order, then the footer.
        steppedProcessBuffer.append(footerStr);

        return steppedProcessBuffer.toString();
    }


}
