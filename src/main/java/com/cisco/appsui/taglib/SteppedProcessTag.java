/*
 * JSP tag that prints a stepped-process display in one of two modes. With a steppedProcess
 * attribute it renders that process at once in doStartTag; without one it creates an empty
 * process, lets nested StepTags fill it, and renders it in doAfterBody. In both modes the current
 * step is set just before rendering.
 */
package com.cisco.appsui.taglib;

import com.cisco.appsui.core.AppNavSteppedProcess;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class SteppedProcessTag extends TagSupport {

  private AppNavSteppedProcess steppedProcess;
  private int currentStep=0;
  /**
   * Public so a nested StepTag can read it; true marks the mode where the body supplies the steps.
   */
  public boolean includeStepTag=false;


  public void setSteppedProcess(AppNavSteppedProcess steppedProcess) {
	  this.steppedProcess = steppedProcess;
  }

  public AppNavSteppedProcess getSteppedProcess() {
	  return steppedProcess;
  }

  public int getCurrentStep(){
    return currentStep;
  }
  
  public void setCurrentStep(int currentStep){
	  this.currentStep = currentStep;
  }

  public int doStartTag() throws JspException {
    try 
      {
		
      	//Create step instance if it is null
      	if (this.steppedProcess==null) {
        	this.includeStepTag=true;
	      	this.steppedProcess=new AppNavSteppedProcess();
      	}
      	else {
          this.includeStepTag=false;
	        JspWriter out = pageContext.getOut();
	        steppedProcess.setCurrentAppNavSteppedProcessStep(currentStep);
	        out.println(steppedProcess.getAppNavSteppedProcess());
          //can't include step tag here because we did add selected step here
      	}
    }
    catch (Exception e) {
	    throw new JspException(e.toString());
    }
    // The body is written straight to the page in both modes; in the attribute mode any StepTag
    // inside it throws.
    return EVAL_BODY_INCLUDE;
  }

  public int doAfterBody() throws JspException {
    try {
      // In the attribute mode the output was already written in doStartTag, so nothing more
      // happens.
      if (!includeStepTag) return SKIP_BODY;
      
	    JspWriter out = pageContext.getOut();
	    steppedProcess.setCurrentAppNavSteppedProcessStep(currentStep);
	    out.println(steppedProcess.getAppNavSteppedProcess());
	    // Cleared so a reused handler builds a new process from its step tags on the next request.
	    steppedProcess=null;
    }
    catch (Exception e) {
	    throw new JspException(e.toString());
    }
	  return SKIP_BODY;
  }

  public int doEndTag() throws JspException {
	  return EVAL_PAGE;
  }

}
