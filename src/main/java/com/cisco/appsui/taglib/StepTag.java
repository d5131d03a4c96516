/*
 * JSP tag that adds one named step to the AppNavSteppedProcess of its nearest enclosing
 * SteppedProcessTag and writes nothing itself. It is allowed only when that parent built the
 * process itself, and steps are added in the order the tags appear in the body.
 */
package com.cisco.appsui.taglib;

import com.cisco.appsui.core.AppNavSteppedProcess;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class StepTag extends TagSupport {

  private String stepName;

  public String getStepName() {
    return stepName;
  }
  
  public void setStepName(String stepName) {
    this.stepName = stepName;
  }
  
  
  public int doStartTag() throws JspException {
    try {
	    pageContext.getOut();
      //is there an parent SteppedProcessTag ?
      SteppedProcessTag stepProcessTag = (SteppedProcessTag)findAncestorWithClass(this,SteppedProcessTag.class);
      if (stepProcessTag==null) {
	      throw new JspException("Tag Step should be used within the SteppedProcessTag only");
      }
      // includeStepTag is true only when the parent got no steppedProcess attribute and made a new
      // process.
      if (!stepProcessTag.includeStepTag) {
	      throw new JspException("Step tag should not be included in the SteppedProcessTag body when AppNavSteppedProcess instance is set to steppedProcess attribute");
      }
      
      //add step to the existing AppNavSteppedProcess instance
      AppNavSteppedProcess appNavSteppedProcess=stepProcessTag.getSteppedProcess();
      // stepName is passed on as is, null included.
      appNavSteppedProcess.addStep(stepName);
      
    }
    catch (Exception e) {
	    // The JspExceptions above are wrapped again here, so their message shows their class name
	    // first.
	    throw new JspException(e.toString());
    }
	  return SKIP_BODY;
  }

  public int doEndTag() throws JspException {
	  return EVAL_PAGE;
  }



}
